/*
 * Creates a fresh camera state from V4.c_2.a() and lets the stored MapConfigurer adjust it. It
 * then returns that same object, so callers receive the state already configured.
 */
package app.trip.map;

import app.util.sequence.MapConfigurer;

import kotlin.jvm.functions.Function0;

public final class MapStateInitializer implements Function0 {
    public final MapConfigurer configure;

    public MapStateInitializer(MapConfigurer configure) {
        this.configure = configure;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        H.u_2 saver = V4.i_2.h;
        V4.i_2 cameraState = V4.c_2.a();
        this.configure.invoke(cameraState);
        return cameraState;
    }
}
