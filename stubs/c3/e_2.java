// R8 name of Play services' GooglePlayServicesUtilLight: a = GOOGLE_PLAY_SERVICES_VERSION_CODE (real value).
package c3;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class e_2 {
    public static final int a = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private e_2() {
    }
}
