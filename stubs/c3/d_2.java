// R8 name of Play services' GoogleApiAvailabilityLight: d = the instance, b = isGooglePlayServicesAvailable.
// Hands on to the real play-services-basement.
package c3;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class d_2 {
    public static final d_2 d = new d_2();

    private d_2() {
    }

    public int b(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
