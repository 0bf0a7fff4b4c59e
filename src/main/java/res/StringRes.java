/*
 * Names the app's string resource ids in package res. Each field holds an int id, not text: a
 * caller resolves it with Context.getString, as SelectionActionCallback does with translate. Field
 * names match the resource names exactly, in mixed snake_case and camelCase.
 */
package res;

import com.gardarix.talk.R;

/** String resources of the app. */
public final class StringRes {
    public static final int tts_default_demo = R.string.tts_default_demo;
    public static final int engineTitle = R.string.engineTitle;
    public static final int languageTitle = R.string.languageTitle;
    public static final int voiceTitle = R.string.voiceTitle;
    public static final int voice_button = R.string.voice_button;
    public static final int ttsStatus = R.string.ttsStatus;
    public static final int voice_list_title = R.string.voice_list_title;
    public static final int list_extra_item = R.string.list_extra_item;
    public static final int follow_up_message = R.string.follow_up_message;

    public static final int export_failed = R.string.export_failed;
    public static final int exportTitle = R.string.exportTitle;
    public static final int exportMessage = R.string.exportMessage;
    public static final int exportDoneTitle = R.string.exportDoneTitle;
    public static final int exportDoneMessage = R.string.exportDoneMessage;
    public static final int textHint = R.string.textHint;
    public static final int loadingText = R.string.loadingText;
    public static final int permissionDenied = R.string.permissionDenied;
    public static final int noTranslateApp = R.string.noTranslateApp;
    public static final int noMatches = R.string.noMatches;
    public static final int textTooLong = R.string.textTooLong;
    public static final int share = R.string.share;
    public static final int downloads = R.string.downloads;
    /**
     * The title of the item that SelectionActionCallback adds to the text selection menu.
     */
    public static final int translate = R.string.translate;
    public static final int deleteConfirm = R.string.deleteConfirm;
    /**
     * A string id; IdRes.deleteNotes is a different resource with the same name and another value.
     */
    public static final int deleteNotes = R.string.deleteNotes;
    public static final int play = R.string.play;
    public static final int pause = R.string.pause;
    public static final int fontFamily = R.string.fontFamily;
    public static final int textSize = R.string.textSize;
    public static final int speed = R.string.speed;
    public static final int pitch = R.string.pitch;

    /**
     * The private constructor leaves the class with constants only and no instances.
     */
    private StringRes() {
    }
}
