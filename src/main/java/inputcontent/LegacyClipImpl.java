/*
 * Stores the content URI, its clip description and the optional link URI in plain fields, with no
 * platform object behind them, so each read returns exactly what was passed.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Input content below API 25, kept here.
 */
public final class LegacyClipImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyClipImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
