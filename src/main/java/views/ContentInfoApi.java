/*
 * Static wrappers that create a platform ContentInfo.Builder from a clip and a source and then set
 * its extras, flags and link URI. Each one forwards straight to the builder method of the same
 * name.
 */
package views;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Calls of the platform ContentInfo.Builder.
 */
public final class ContentInfoApi {
    private ContentInfoApi() {
    }

    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Replaces the builder's flags instead of adding to them, so the last call wins.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
