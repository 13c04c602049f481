/*
 * Declares the CLIENT_TELEMETRY feature at version 1, alone in a one-element array.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryConstants {
	public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
	public static final Feature[] clientTelemetryFeatures = {clientTelemetryFeature};
}
