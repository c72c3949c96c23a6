package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Input content backed by the platform InputContentInfo (API 25 and up).
 */
public final class ApiClipImpl {
    public final InputContentInfo inputContentInfo;

    /**
     * The platform object is built here, so call this only on API 25 or later.
     */
    public ApiClipImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
}
