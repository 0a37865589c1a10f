// Plain stand-in for AMap's MapView; no map is rendered. A FrameLayout that takes the
// activity lifecycle calls and gives the AMap. Like the real view it holds one inner ViewGroup with
// a map surface and a logo, which the app hides through getChildAt(0).getChildAt(1).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout inner = new FrameLayout(context);
        inner.addView(new View(context));
        TextView logo = new TextView(context);
        logo.setText("AMap");
        inner.addView(logo);
        addView(inner);
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    /** Stops the my-location layer (deactivating its LocationSource) and drops the drawings. */
    public final void onDestroy() {
        map.destroy();
    }
}
