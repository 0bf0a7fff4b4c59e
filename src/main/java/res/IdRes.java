/*
 * Gives view and menu ids short names in package res. Each field holds the same int as its R.id
 * entry, so it can be compared directly with a View's or a MenuItem's id.
 */
package res;

import com.gardarix.talk.R;

/** View and menu item ids of the app. */
public final class IdRes {
    public static final int actionDelete = R.id.actionDelete;
    public static final int actionExport = R.id.actionExport;
    public static final int actionLanguage = R.id.actionLanguage;
    public static final int actionSearch = R.id.actionSearch;
    public static final int actionShare = R.id.actionShare;
    public static final int actionTextOptions = R.id.actionTextOptions;
    public static final int actionTtsOptions = R.id.actionTtsOptions;
    public static final int backButton = R.id.backButton;
    public static final int forwardButton = R.id.forwardButton;
    public static final int languageLabel = R.id.languageLabel;
    public static final int menuGroupOptions = R.id.menuGroupOptions;
    public static final int playerBar = R.id.playerBar;
    public static final int progressBar = R.id.progressBar;
    public static final int progressSeekBar = R.id.progressSeekBar;
    public static final int restoreButton = R.id.restoreButton;
    public static final int scrollView = R.id.scrollView;
    public static final int searchPanel = R.id.searchPanel;
    public static final int stashButton = R.id.stashButton;
    public static final int textEditor = R.id.textEditor;
    public static final int container = R.id.container;
    public static final int playButton = R.id.playButton;
    public static final int drawerLayout = R.id.drawerLayout;
    /**
     * This is a separate resource from StringRes.deleteNotes: this one is an id and that one a
     * string, so their values differ.
     */
    public static final int deleteNotes = R.id.deleteNotes;
    public static final int navigationDrawer = R.id.navigationDrawer;
    public static final int tabLayout = R.id.tabLayout;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private IdRes() {
    }
}
