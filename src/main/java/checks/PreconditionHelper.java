package checks;

public final class PreconditionHelper {
    private PreconditionHelper() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
