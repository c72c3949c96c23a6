package views;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo unwrap();
}
