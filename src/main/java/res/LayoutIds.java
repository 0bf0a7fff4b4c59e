/*
 * Names layout resource ids in package res; two fields use camelCase for snake_case files, such as
 * fragmentPlayer for fragment_player.
 */
package res;

import com.gardarix.talk.R;

/** Layout resources of the app. */
public final class LayoutIds {
    public static final int base_dialog = R.layout.base_dialog;
    public static final int base_list = R.layout.base_list;
    public static final int two_line_item = R.layout.two_line_item;
    public static final int fragmentPlayer = R.layout.fragment_player;
    public static final int activityMain = R.layout.activity_main;

    private LayoutIds() {
    }
}
