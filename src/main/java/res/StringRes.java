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

    private StringRes() {
    }
}
