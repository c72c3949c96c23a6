package consent;

/**
 * Where a purpose's consent came from; each code is the character written for it in a consent
 * string.
 */
public enum ConsentValue {
    UNSET('-'),
    MANIFEST('m'),
    INITIALIZATION('i'),
    API('a'),
    TCF('t');

    /**
     * The codes must stay distinct, or a parsed string could not be mapped back.
     */
    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
