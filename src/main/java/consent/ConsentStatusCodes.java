/*
 * Maps a single consent code character to its status through a switch.
 */
package consent;

public final class ConsentStatusCodes {
    private ConsentStatusCodes() {
    }

    /** '0' is DENIED, '1' GRANTED; any other character UNINITIALIZED. */
    public static ConsentStatus fromCode(char code) {
        // An unknown character falls to the default branch instead of throwing, so a damaged code
        // still decodes.
        switch (code) {
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
