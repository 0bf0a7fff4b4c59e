/*
 * Drives TtsWrapper against the TestTtsEngine shadow and inspects the TextToSpeech the wrapper
 * creates. Each test fetches that engine as the last TextToSpeech instance right after
 * constructing the wrapper. applyVoiceSettings then takes one of three paths: it sets the voice on
 * the current engine, replaces the engine when the voice names a different one, or sets only a
 * locale. speakDemo picks its sentence from resources according to the current voice's language.
 */
package app.tts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import org.robolectric.RuntimeEnvironment;

import app.tts.TalkVoice;

import com.gardarix.talk.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class TtsWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void speakDemoFollowsTheVoiceLanguage() {
        TtsWrapper wrapper = new TtsWrapper(context, null);
        // Fetched right after construction, because switching engines would make a different
        // instance the last one.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        wrapper.speakDemo();
        assertEquals(context.getString(R.string.tts_default_demo), engine.getLastSpokenText());

        Voice german = new Voice("de-1", Locale.GERMANY, 400, 200, false, Collections.emptySet());
        // addVoice adds it to the engine's voice list, which is why getVoices later returns
        // exactly one voice.
        ShadowTextToSpeech.addVoice(german);
        wrapper.applyVoiceSettings(new TalkVoice(german, TestTtsEngine.ENGINE, "Test engine", "German"));
        assertEquals(german, engine.getCurrentVoice());

        wrapper.speakDemo();
        // Before any voice is set, the default demo string is spoken. After the German voice is
        // applied, element 1 of tts_demo_strings is spoken instead.
        assertEquals(context.getResources().getStringArray(R.array.tts_demo_strings)[1], engine.getLastSpokenText());
        assertEquals(1, wrapper.getVoices().size());
    }

    @Test
    public void voiceOfAnotherEngineSwitchesEngineThenApplies() {
        TtsWrapper wrapper = new TtsWrapper(context, null);
        // The wrapper's engine before the switch, kept so the test can check that it is shut down.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Voice other = new Voice("o-1", Locale.US, 400, 200, false, Collections.emptySet());

        wrapper.applyVoiceSettings(new TalkVoice(other, TestTtsEngine.OTHER_ENGINE, "Other engine", "Other"));
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A voice from another engine makes the wrapper build a new TextToSpeech and shut down the
        // old one.
        assertNotSame(first, second);
        assertTrue(shadowOf(first).isShutdown());

        // The test delivers SUCCESS to the new engine's init listener itself, and only then
        // expects the voice on it.
        shadowOf(second).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(other, shadowOf(second).getCurrentVoice());
    }

    @Test
    public void withoutReadyEngineOnlyTheLanguageIsSet() {
        // No onInit is delivered in this test, so the engine never reports itself ready.
        TtsWrapper wrapper = new TtsWrapper(context, null);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        TalkVoice custom = new TalkVoice(null, null, "French", "custom", Locale.FRANCE, 4, 200, false,
                Collections.emptySet());

        // A TalkVoice with null for its first two arguments and a French locale. The wrapper still
        // sets the language but sets no voice.
        wrapper.applyVoiceSettings(custom);

        assertEquals(Locale.FRANCE, engine.getCurrentLanguage());
        assertEquals(null, engine.getCurrentVoice());
    }
}
