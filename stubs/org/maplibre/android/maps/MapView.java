// Stand-in for MapLibre's MapView (the real one loads a native library; see README): a plain
// placeholder view that makes a map (MapLibreMap, kept under the R8 names n / k_2 / r / z the map
// picker reads) once started or attached, hands it to the waiting callbacks, and turns a drag on
// it into a camera move followed by an idle, so a pin can be picked.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.maps.renderer.MapRenderer;

public class MapView extends FrameLayout {
    /** The renderer, paused and resumed with the host. */
    public MapRenderer r = new MapRenderer();
    /** The map, null until it is ready. */
    public u_2 n;
    /** Callbacks waiting for the map. */
    public final MapCallback k_2 = new MapCallback();
    /** State saved by the host, if any. */
    public Bundle z;

    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8E4DC);
    }

    public static final class MapCallback {
        public final List<G_2> a = new ArrayList<>();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) z = savedInstanceState;
    }

    public void onStart() {
        makeReady();
    }

    public void onResume() {
        r.onResume();
    }

    public void onPause() {
        r.onPause();
    }

    /**
     * Does nothing here, while MapLibre's MapView stops its map in onStop.
     */
    public void onStop() {
    }

    /**
     * Only drops the waiting callbacks; MapLibre's onDestroy also tears down the map and its
     * renderer.
     */
    public void onDestroy() {
        k_2.a.clear();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        G_2 waiting = callback::onMapReady;
        if (n != null) {
            waiting.a(n);
        } else {
            k_2.a.add(waiting);
        }
    }

    private void makeReady() {
        if (n == null) {
            n = new u_2();
            n.setSize(getWidth(), getHeight());
        }
        List<G_2> waiting = new ArrayList<>(k_2.a);
        k_2.a.clear();
        for (G_2 callback : waiting) {
            callback.a(n);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::makeReady);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (n != null) n.setSize(w, h);
    }

    /**
     * Any drag pans, whatever UiSettings holds, and there is no pinch zoom, rotation or tilt;
     * MapLibre's MapView honours those switches and handles all these gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (n == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                n.panBy(event.getX() - lastX, event.getY() - lastY, !dragging);
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) n.notifyIdle();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
