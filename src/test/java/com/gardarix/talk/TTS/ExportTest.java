/*
 * Drives the Export menu action end to end. The activity checks the text and asks for
 * TtsExportService; the test starts that service by hand from the recorded intent, then makes the
 * shadowed engine report synthesis and init success. The outcome shows up as an AlertDialog, and
 * failures also as a local broadcast that errorReceiver collects into errors. export() must run
 * before awaitDialog() and before engine is read, since it sets that field.
 */
package com.gardarix.talk.TTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tts.TalkVoice;
import app.tts2.TestTtsEngine;

import com.gardarix.talk.Navigation.MainActivity;
import com.gardarix.talk.TalkApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import res.IdRes;
import res.StringRes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class ExportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by errorReceiver with each action_ui_synth_error broadcast; start() registers it and
     * stop() unregisters it.
     */
    private final List<Intent> errors = new ArrayList<>();
    private final BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            errors.add(intent);
        }
    };
    private ActivityController<MainActivity> screen;
    private ServiceController<PlaybackService> playback;
    private MainActivity activity;
    private TestTtsEngine engine;

    @Before
    public void start() {
        // As on a device, Downloads lies inside external storage (one folder for all tests:
        // FileProvider keeps the first root it sees).
        File storage = new File("target/external-storage").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Creates the Downloads folder so the export has a place to write its file.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // The host's part: Android binds the activity's MediaController to PlaybackService itself.
        playback = PlaybackHost.bind();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // Registered after setup, so only broadcasts sent during the test itself are collected.
        LocalBroadcastManager.getInstance(app).registerReceiver(errorReceiver, new IntentFilter("action_ui_synth_error"));
        idle();
        // Drops the services started while the activity was being set up, so export() reads the
        // intent sent by the Export action.
        shadowOf(app).clearStartedServices();
    }

    @After
    public void stop() {
        // LocalBroadcastManager outlives each test: its receivers go with the screen.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(errorReceiver);
        // Takes the activity through its whole shutdown before the service it was bound to is
        // destroyed.
        screen.pause().stop().destroy();
        playback.destroy();
    }

    /**
     * Unlike a timed idle, this runs only tasks already due and never advances the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses Export with this text; the host starts the service and the engine reports init. */
    private void export(String text) {
        ((EditText) activity.findViewById(IdRes.textEditor)).setText(text);
        shadowOf(activity).clickMenuItem(IdRes.actionExport);
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Stands in for the host: the recorded intent is delivered with flags 0 and start id 1.
        Robolectric.buildService(TtsExportService.class, started).create().startCommand(0, 1);
        // Reads the test engine shadow from the newest TextToSpeech instance, which the service
        // has just created.
        engine = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Sets the result before init, so the service's synthesizeToFile call sees success once
        // init arrives.
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // Robolectric does not call the init listener on its own, so the test reports init by
        // hand.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** The service reports the end or the error from a timer thread. */
    private AlertDialog awaitDialog() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
        // a dialog posted from the timer thread can appear. If none appears in time, the latest
        // dialog is returned anyway, which may be null.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the platform's message view inside an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void shortNoteIsSavedToDownloadsWithTheSavedVoice() throws Exception {
        TalkVoice voice = new TalkVoice(TestTtsEngine.ENGINE, "Test engine", "German", "de-1", Locale.GERMANY, 400, 200, false, Collections.emptySet());
        ((TalkApp) app).speechRecordStore.saveVoice(voice);
        // commit() writes synchronously, so the speed and pitch are stored before the export reads
        // them.
        app.getSharedPreferences("audioPrefs", 0).edit().putFloat("audioPrefsSpeed", 1.5f).putFloat("audioPrefsPitch", 0.8f).commit();

        export("Hello there.");
        String message = message(awaitDialog());

        File file = engine.getLastSynthesizeToFile();
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        // Expected name: TalkNotes_, eight digits, an underscore, six digits, then .wav.
        assertTrue(file.getName().matches("TalkNotes_\\d{8}_\\d{6}\\.wav") && file.exists());
        assertEquals("Hello there.", engine.getLastSynthesizeToFileText());
        assertEquals(voice.toVoice(), engine.getCurrentVoice());
        // A delta of 0 means the speed and pitch must be passed on exactly.
        assertEquals(1.5f, engine.speechRate, 0f);
        assertEquals(0.8f, engine.pitch, 0f);
        assertEquals(activity.getString(StringRes.exportDoneMessage, file.toString()), message);
    }

    @Test
    public void blankNoteGivesTheErrorAndNoFile() throws Exception {
        export("   ");
        AlertDialog dialog = awaitDialog();

        // The first broadcast must carry the failure text in its export_error extra.
        assertEquals(activity.getString(StringRes.export_failed), errors.get(0).getStringExtra("export_error"));
        assertEquals(activity.getString(StringRes.export_failed), message(dialog));
        // A blank note must never reach synthesizeToFile.
        assertNull(engine.getLastSynthesizeToFile());
    }

    @Test
    public void textOverTheLimitIsNotExported() {
        ((EditText) activity.findViewById(IdRes.textEditor)).setText("a".repeat(49001));
        shadowOf(activity).clickMenuItem(IdRes.actionExport);
        idle();

        assertEquals(activity.getString(StringRes.textTooLong), ShadowToast.getTextOfLatestToast());
        // A null result means the activity showed the toast and never asked for the export
        // service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void shareSendsTheFileAsAudio() throws Exception {
        export("Share me.");
        // The neutral button of the done dialog is the share action.
        awaitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("audio/wav", share.getType());
        // The expected URI uses the package name as the FileProvider authority.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), engine.getLastSynthesizeToFile()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
