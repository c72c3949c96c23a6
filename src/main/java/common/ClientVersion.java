package common;

/**
 * Constants only; the private constructor keeps it from being instantiated.
 */
public final class ClientVersion {
    /** The client version sent with each request. */
    public static final int version = 1;

    private ClientVersion() {
    }
}
