/*
 * Forwards lifecycle events from an androidx.lifecycle owner to a MapLibre map view, with d as the
 * callback. Case 1 calls the view's e, cases 2 and 3 resume or pause the view's renderer, and case
 * 4 calls the view's f. Events with any other ordinal are ignored. The kind field selects one of
 * two switch branches, and both branches run the same steps, so kind has no effect on behavior.
 */
package app.trip.map;

import org.maplibre.android.maps.renderer.MapRenderer;

public final class MapLifecycleObserver implements androidx.lifecycle.u_2 {
    /**
     * Set at construction; 0 takes the first branch and every other value takes the default
     * branch.
     */
    public final int kind;
    public final org.maplibre.android.maps.E_2 mapView;

    public MapLifecycleObserver(org.maplibre.android.maps.E_2 mapView, int kind) {
        this.kind = kind;
        this.mapView = mapView;
    }

    // Event ordinals: 1 start, 2 resume, 3 pause, 4 stop
    @Override // androidx.lifecycle.u_2
    public final void d(androidx.lifecycle.w_2 owner, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                {
                    // Switches on the raw enum ordinal, not through LifecycleEventOrdinals, so the
                    // case numbers depend on the declaration order of androidx.lifecycle.n_2.
                    int ordinal = event.ordinal();
                    org.maplibre.android.maps.E_2 view = this.mapView;
                    switch (ordinal) {
                        case 1:
                            view.e();
                            break;
                        case 2:
                            {
                                // The renderer field may be null, so resume is forwarded only when
                                // a renderer exists; otherwise the event is dropped without error.
                                MapRenderer renderer = view.r;
                                if (renderer != null) {
                                    renderer.onResume();
                                }
                                break;
                            }
                        case 3:
                            {
                                // Same null guard as resume: a pause that arrives while no
                                // renderer is attached is ignored.
                                MapRenderer renderer = view.r;
                                if (renderer != null) {
                                    renderer.onPause();
                                }
                                break;
                            }
                        case 4:
                            view.f();
                            break;
                        // Any ordinal outside 1 to 4 does nothing here.
                        default:
                            break;
                    }
                    return;
                }
            // Runs the same dispatch as case 0 for every non-zero kind.
            default:
                {
                    int ordinal = event.ordinal();
                    org.maplibre.android.maps.E_2 view = this.mapView;
                    switch (ordinal) {
                        case 1:
                            view.e();
                            break;
                        case 2:
                            {
                                MapRenderer renderer = view.r;
                                if (renderer != null) {
                                    renderer.onResume();
                                }
                                break;
                            }
                        case 3:
                            {
                                MapRenderer renderer = view.r;
                                if (renderer != null) {
                                    renderer.onPause();
                                }
                                break;
                            }
                        case 4:
                            view.f();
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }
}
