/*
 * Compares two objects for equality; two nulls are equal, and a null is never equal to a non-null
 * object.
 */
package objects;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
