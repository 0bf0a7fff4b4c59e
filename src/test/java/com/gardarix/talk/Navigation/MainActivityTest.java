package com.gardarix.talk.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.media3.session.MediaSessionService;

import app.tts2.TestTtsEngine;

import com.gardarix.talk.TTS.PlaybackService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import res.IdRes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class MainActivityTest {
    private ServiceController<PlaybackService> service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() {
        // The host's part: Android binds the activity's MediaController to the service by itself.
        service = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class),
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Ends the service's MediaSession: the next test's service makes one with the same id. */
    @After
    public void stop() {
        controller.destroy();
        service.destroy();
    }

    private EditText editor() {
        return activity.findViewById(IdRes.textEditor);
    }

    @Test
    public void playReadsTheNoteAndSelectsEachSentence() {
        editor().setText("One. Two. Three.");
        activity.findViewById(IdRes.playButton).performClick();
        idle();

        assertEquals(Arrays.asList("One.", "Two.", "Three."),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        assertEquals(2, ((SeekBar) activity.findViewById(IdRes.progressSeekBar)).getProgress());
        assertEquals("Three.", editor().getText().subSequence(editor().getSelectionStart(), editor().getSelectionEnd()).toString());
    }
}
