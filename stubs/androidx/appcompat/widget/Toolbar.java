/* Stand-in for the minified androidx Toolbar: only its menu-provider list H. */
package androidx.appcompat.widget;

import app.core.TaggedHolder;

public class Toolbar {
    public final TaggedHolder H = new TaggedHolder(4);
}
