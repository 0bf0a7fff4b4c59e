/*
 * Builds a TalkVoice from a platform voice plus the engine's name and label. The display name is
 * the locale's display name, a comma and space, then the voice name.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

public abstract class VoiceMapper {

    public static final TalkVoice toTalkVoice(Voice voice, TextToSpeech.EngineInfo engineInfo) {
        return new TalkVoice(voice, engineInfo.name, engineInfo.label, voice.getLocale().getDisplayName() + ", " + voice.getName());
    }

}
