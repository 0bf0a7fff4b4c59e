/*
 * Names the app's array resource ids in package res; each field holds its R.array id unchanged.
 */
package res;

import com.gardarix.talk.R;

/** Array resources of the app. */
public final class ArrayRes {
    public static final int tts_demo_string_langs = R.array.tts_demo_string_langs;
    public static final int tts_demo_strings = R.array.tts_demo_strings;
    public static final int fontFamilies = R.array.fontFamilies;

    private ArrayRes() {
    }
}
