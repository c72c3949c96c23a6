/*
 * Collects extras, flags and a link URI, then builds content from them.
 */
package views;

import android.net.Uri;
import android.os.Bundle;

public interface ContentSource {
    ContentInfoWrapper buildContent();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri linkUri);
}
