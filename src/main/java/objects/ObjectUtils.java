package objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
