package res;

import com.gardarix.talk.R;

/** Menus of the app. */
public final class MenuRes {
    public static final int menuPlayer = R.menu.menu_player;

    private MenuRes() {
    }
}
