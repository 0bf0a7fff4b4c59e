/*
 * Saves two voices through separate SpeechRecordStore instances and reads them back with a third,
 * so the checks cover what is stored beyond each object. Both voices come back, the last one saved
 * is current, and the list puts it first, with the earlier German voice at index 1.
 */
package app.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tts.TalkVoice;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecordStoreTest {
    @Test
    public void savedVoicesOutliveTheInstance() {
        Context context = RuntimeEnvironment.getApplication();
        TalkVoice german = new TalkVoice("e", "Engine", "German", "de-1", Locale.GERMANY, 400, 200, false, Collections.emptySet());
        TalkVoice english = new TalkVoice("e", "Engine", "English", "en-1", Locale.US, 400, 200, false, Collections.emptySet());
        new SpeechRecordStore(context).saveVoice(german);
        new SpeechRecordStore(context).saveVoice(english);

        SpeechRecordStore store = new SpeechRecordStore(context);
        assertEquals(2, store.getVoices().size());
        assertEquals(english, store.getCurrentVoice());
        assertEquals(Locale.GERMANY, store.getVoices().get(1).getLocale());
    }
}
