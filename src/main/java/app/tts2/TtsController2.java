/*
 * Operations a speech controller offers: callbacks, locale and voice lookup, voice settings,
 * engine switching, readiness check and a demo utterance.
 */
package app.tts2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.tts.TalkVoice;

import java.util.List;
import java.util.Set;

public interface TtsController2 {
    public void setCallback(Function0 cb);
    public List getAvailableLocales();
    public void setListener(Function2 listener);
    public void applyVoiceSettings(TalkVoice settings);
    public TalkVoice getVoiceSettings();
    public void speakDemo();
    public boolean isReady();
    public void setEngine(String engineName);
    public Set getVoices();
}
