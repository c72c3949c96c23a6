/*
 * Checks that the content-builder role carries the clip, source, flags, link URI and extras into
 * the built content. It also checks that, under the test runtime, input content is backed by the
 * platform InputContentInfo.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import inputcontent.ApiClipImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import views.ContentInfoProvider;

@RunWith(RobolectricTestRunner.class)
public class ContentInfoTest {
    @Test
    public void builtContentCarriesWhatWasSet() {
        ClipData clip = ClipData.newPlainText("label", "text");
        Uri link = Uri.parse("https://example.com/a");
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        // The holder built from a clip and a source acts as the content builder, and the setters
        // below fill it before buildContent.
        TaggedHolder builder = new TaggedHolder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(extras);
        // compat exposes the built content through ContentInfoProvider, and unwrap returns the
        // platform ContentInfo that holds the link and the extras.
        ContentInfoProvider built = builder.buildContent().compat;
        // assertSame checks that the clip is the very instance passed in, not an equal copy.
        assertSame(clip, built.getClip());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, built.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, built.getFlags());
        assertEquals(link, built.unwrap().getLinkUri());
        assertEquals("value", built.unwrap().getExtras().getString("key"));
        // toString wraps the platform object's own text in "ContentInfoCompat{" and "}".
        assertEquals("ContentInfoCompat{" + built.unwrap() + "}", built.toString());
    }

    @Test
    public void inputContentIsPlatformBacked() {
        Uri uri = Uri.parse("content://app.core/image");
        TaggedHolder holder = new TaggedHolder(uri, new ClipDescription("image", new String[] {"image/png"}), null);
        // The cast throws ClassCastException if the holder chose any other backing, so passing
        // shows the platform-backed one.
        assertEquals(uri, ((ApiClipImpl) holder.value).inputContentInfo.getContentUri());
    }
}
