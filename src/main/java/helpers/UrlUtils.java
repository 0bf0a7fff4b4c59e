package helpers;

import android.content.Context;

/** Unit conversions. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** Pixels to scaled pixels on this context's display. */
    public static float toSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
