/*
 * Names one drawable resource id in package res, copied from R.drawable.
 */
package res;

import com.gardarix.talk.R;

/** Drawables of the app. */
public final class DrawableRes {
    public static final int playerBarBackground = R.drawable.playerBarBackground;

    private DrawableRes() {
    }
}
