package res;

import com.gardarix.talk.R;

/** String resources of the app. */
public final class StringRes {
    public static final int tts_default_demo = R.string.tts_default_demo;

    private StringRes() {
    }
}
