/*
 * Derives a version string from an Android context.
 */
package provider;

import android.content.Context;

public interface ContextProvider {
    String extractVersion(Context context);
}
