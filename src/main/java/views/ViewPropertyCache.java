package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewPropertyCache {
    /** Per-view properties, dropped with their view. */
    public static final WeakHashMap<View, Object> map = new WeakHashMap<>();

    private ViewPropertyCache() {
    }
}
