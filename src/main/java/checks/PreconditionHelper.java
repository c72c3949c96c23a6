/*
 * Returns the reference unchanged, or throws NullPointerException carrying the caller's message
 * when it is null.
 */
package checks;

import java.util.Objects;

public final class PreconditionHelper {
    private PreconditionHelper() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }
}
