/*
 * Read access to built content: its clip, flags, source and platform ContentInfo.
 */
package views;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo unwrap();
}
