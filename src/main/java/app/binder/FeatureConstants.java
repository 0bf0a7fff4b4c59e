package app.binder;

/**
 * Known client feature constants.
 */
public abstract class FeatureConstants {

    public static final y5.d_2 clientTelemetry = new y5.d_2("CLIENT_TELEMETRY", 1L);

    /**
     * Every feature constant must also be listed in this array.
     */
    public static final y5.d_2[] features = new y5.d_2[]{clientTelemetry};
}
