/* Stand-in for Play services' minified S1, the helper of an EditText. */
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

public final class S1 {
    public final EditText editText;

    public S1(EditText editText) {
        this.editText = editText;
    }
}
