/*
 * Checks the fallback of IxsaNorViewModel when no engine voice matches the device locale. The only
 * registered voice is German while the default locale is France. The view model therefore selects
 * a voice named "custom" that carries the French locale, and its filtered list stays empty.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.tts.TalkVoice;
import app.tts2.TestTtsEngine;
import app.tts2.TtsWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class IxsaNorViewModelTest {
    @Test
    public void noMatchingVoiceGivesACustomVoice() {
        ShadowTextToSpeech.addVoice(new Voice("de-1", Locale.GERMANY, 400, 200, false, Collections.emptySet()));
        // FRANCE matches none of the registered voices, which forces the fallback.
        Locale.setDefault(Locale.FRANCE);
        // The wrapper creates the TextToSpeech whose init listener the test fires below.
        IxsaNorViewModel viewModel = new IxsaNorViewModel(new TtsWrapper(RuntimeEnvironment.getApplication(), null));
        // Set up by the engine's onInit, the view model starts at the device locale.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        TalkVoice voice = viewModel.getSelectedVoice();
        assertEquals("custom", voice.getName());
        assertEquals(Locale.FRANCE, voice.getLocale());
        // Filtering by French leaves nothing, because the only voice is German.
        assertTrue(viewModel.getFilteredVoices().isEmpty());
    }
}
