package app.tts2;

import da.p_2;

import app.tts.TalkVoice;

import java.util.List;
import java.util.Set;

/**
 * Implemented by TtsWrapper, whose voice and locale queries fall back when isReady() is false.
 */
public interface TtsController2 {
    public void setCallback(da.a_2 cb);
    public List getAvailableLocales2();
    public void setListener(p_2 listener);
    public void applyVoiceSettings(TalkVoice settings);
    public TalkVoice getVoiceSettings();
    public void speakDemo();
    public boolean isReady();
    public void setEngine(String engineName);
    public Set getVoices();
}
