package res;

import com.gardarix.talk.R;

/** Styles of the app. */
public final class StyleRes {
    public static final int progressDialog = R.style.ProgressDialog;

    private StyleRes() {
    }
}
