/*
 * Declares the CLIENT_TELEMETRY feature with version 1, and an array holding only that feature.
 */
package app.binder;

import com.google.android.gms.common.Feature;

/**
 * Known client feature constants.
 */
public abstract class FeatureConstants {

    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] features = new Feature[]{clientTelemetry};
}
