/*
 * Robolectric tests of speaking a note through PlaybackService, with TestTtsEngine as the
 * TextToSpeech shadow. Before each test the service is bound through PlaybackHost, a TtsController
 * connects with a callback that records states and sentence indexes, and three sentences are
 * queued under session 7. The main looper is idled after each step because the controller's
 * connection, commands and callbacks arrive as posted tasks. The tests cover sentence order,
 * system next and previous recorded in analytics, speed, pitch and the volume hint on seek, and an
 * utterance error stopping playback.
 */
package app.tts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.ErrorEvent;
import analytics.NextEvent;
import analytics.PreviousEvent;

import android.app.Application;
import android.content.ComponentName;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.gardarix.talk.R;
import com.gardarix.talk.TalkApp;
import com.google.common.util.concurrent.ListenableFuture;
import com.gardarix.talk.TTS.PlaybackHost;
import com.gardarix.talk.TTS.PlaybackService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Sentence indexes reported through onIndex, in the order they arrive.
     */
    private final List<Integer> indexes = new ArrayList<>();
    /**
     * Speaking and flag changes recorded as strings, so the tests can match exact reports.
     */
    private final List<String> states = new ArrayList<>();
    private ServiceController<PlaybackService> serviceController;
    private PlaybackService service;
    private TtsController controller;

    private final SpeechCallback callback = new SpeechCallback() {
        @Override
        public void onSpeakState(boolean speaking, Integer speechSegment) {
            states.add("speaking=" + speaking);
        }

        @Override
        public void onIndex(int index) {
            indexes.add(index);
        }

        @Override
        public void onFlagsChanged(boolean playing, boolean allDone) {
            states.add("playing=" + playing + ",done=" + allDone);
        }
    };

    private static void idle() {
        // Runs every task queued on the main looper, letting asynchronous media session work
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void connect() {
        // The host's part: Android binds a MediaController to the service by itself.
        serviceController = PlaybackHost.bind();
        service = serviceController.get();
        controller = new TtsController(app, callback);
        controller.connect();
        idle();
        // 7 is the session id, which getSessionId later returns.
        controller.enqueueSentences(TextSegmenter.splitIntoSegments("One. Two. Three."), 7);
        idle();
    }

    @After
    public void release() {
        // The controller is released before the service is destroyed.
        controller.release();
        serviceController.destroy();
    }

    private ShadowTextToSpeech engine() {
        // The TextToSpeech instance created last, which is the one the service speaks through in
        // this test.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void playsTheSentencesInOrder() {
        // Queueing alone already reports not speaking.
        assertTrue(states.contains("speaking=false"));
        assertEquals(Long.valueOf(7), controller.getSessionId());

        // Seeking to the first sentence starts speech, and the run goes through all three
        // sentences.
        controller.seekToItem(0);
        idle();

        assertEquals(Arrays.asList("One.", "Two.", "Three."), engine().getSpokenTextList());
        // Playback starts at sentence 0; each move to the next sentence is reported.
        assertEquals(Arrays.asList(1, 2), indexes);
        assertEquals("playing=false,done=false", states.get(states.size() - 1));
    }

    @Test
    public void seekAppliesSpeedAndPitchAndSystemControlsAreRecorded() throws Exception {
        // A second controller stands for the system's media controls.
        ListenableFuture<MediaController> connecting = new MediaController.Builder(app,
                new SessionToken(app, new ComponentName(app, PlaybackService.class))).buildAsync();
        idle();
        // get does not block here, because idle has already completed the connection.
        MediaController system = connecting.get();
        system.seekToNextMediaItem();
        idle();
        system.seekToPreviousMediaItem();
        idle();
        // Commands from the second controller reach analytics as NextEvent and PreviousEvent.
        List<Object> events = ((TalkApp) app).analytics.getEvents();
        assertTrue(events.stream().anyMatch(e -> e instanceof NextEvent));
        assertTrue(events.stream().anyMatch(e -> e instanceof PreviousEvent));

        ((AudioManager) app.getSystemService(AudioManager.class)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        controller.setVoiceParams(1.5f, 0.8f);
        controller.seekToItem(2);
        idle();

        List<String> spoken = engine().getSpokenTextList();
        assertEquals("Three.", spoken.get(spoken.size() - 1));
        // Shadow.extract returns the custom shadow type, whose speechRate and pitch fields record
        // what the player set.
        TestTtsEngine shadow = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(1.5f, shadow.speechRate, 0f);
        assertEquals(0.8f, shadow.pitch, 0f);
        assertEquals(app.getString(R.string.tts_volume_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUtteranceErrorStopsPlayback() {
        controller.play();
        idle();
        // Calling the engine's progress listener directly reports a synthesis error for the
        // current utterance.
        engine().getUtteranceProgressListener().onError("utteranceId", TextToSpeech.ERROR_SYNTHESIS);
        idle();

        assertFalse(controller.isPlaying());
        ErrorEvent error = (ErrorEvent) ((TalkApp) app).analytics.getEvents().stream()
                .filter(e -> e instanceof ErrorEvent).findFirst().get();
        // The error code reaches analytics unchanged.
        assertEquals(TextToSpeech.ERROR_SYNTHESIS, error.code);
    }
}
