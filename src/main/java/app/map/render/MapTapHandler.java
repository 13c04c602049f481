/*
 * Abstract tap handler: subclasses implement onTap and release, while the view is held through a
 * weak reference alongside the last point.
 */
package app.map.render;

import android.graphics.PointF;
import android.view.View;

import java.lang.ref.WeakReference;

import org.maplibre.android.maps.u_2;

public abstract class MapTapHandler {

    public WeakReference viewRef;

    public PointF lastPoint;

    public abstract void release();

    public abstract void onTap(View view, u_2 map);
}
