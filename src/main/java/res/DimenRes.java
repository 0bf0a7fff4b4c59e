package res;

import com.gardarix.talk.R;

/** Dimensions of the app. */
public final class DimenRes {
    public static final int searchPanelHeight = R.dimen.searchPanelHeight;

    private DimenRes() {
    }
}
