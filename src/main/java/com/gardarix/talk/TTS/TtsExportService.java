/*
 * Writes a block of text to a WAV file in the public Downloads directory with the platform
 * text-to-speech engine, and reports progress to the UI through local broadcasts. An
 * "action_synth" start command stores the text and voice settings and creates a new engine. The
 * engine then calls onInit on its own schedule, which applies the voice and calls startExport, and
 * that starts synthesis under the utterance id "synth". The progress listener reacts only to that
 * id and schedules a delayed end or error broadcast, whose timer task stops the service. onDestroy
 * then shuts the engine down and clears the static isExporting flag that onStartCommand set.
 */
package com.gardarix.talk.TTS;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import app.tts.TalkVoice;
import app.tts2.TextToSpeechKt;

import res.StringRes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.log.AppLog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TtsExportService extends Service implements TextToSpeech.OnInitListener {

    private static final String TAG = "TTS_EXPORT_SERVICE";

    /**
     * Static, so it is visible to the whole process; it is true from an accepted "action_synth"
     * command until onDestroy runs.
     */
    public static boolean isExporting;
    /**
     * Raw map passed to the HashMap overload of synthesizeToFile; onInit puts the utterance id
     * "synth" in it, and the progress listener filters on that same id.
     */
    private final HashMap utteranceParams = new HashMap();
    /**
     * Formats to the second, so an export started at 14:05:09 gets a file name ending in
     * _140509.wav after the date part.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private TextToSpeech tts;
    private String inputText;
    private TalkVoice voiceConfig;

	private static void onSynthDone(TtsExportService ttsExportService) {
		ttsExportService.scheduleEndBroadcast();
	}

	private static void onSynthFailed(TtsExportService ttsExportService) {
		ttsExportService.scheduleErrorBroadcast();
	}

	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startExport() {

        File exportDirectory = getExportDirectory();
        
        // The directory is created here only on API level 29 and below; on newer versions no
        // creation is attempted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && !exportDirectory.exists()) {
            exportDirectory.mkdirs();
        }

        String fileName = "TalkNotes_" + dateFormat.format(new Date()) + ".wav";
        String exportFilePath = exportDirectory.toString() + "/" + fileName;
        AppLog.log(TAG,"exportDirectory " + exportDirectory.toString());
        AppLog.log(TAG,"exportDirectory exists? " + exportDirectory.exists());

        // Text that is non-null but blank, such as only spaces, never reaches the engine; it ends
        // in the delayed error broadcast and stopSelf.
        if (inputText == null || inputText.isBlank()) {
            scheduleErrorBroadcast();
        } else {
            tts.synthesizeToFile(inputText, utteranceParams, exportFilePath);
            AppLog.log(TAG, "export started");
            // The start broadcast carries the target path and the text length in characters.
            Intent exportStarted = new Intent("action_ui_start_synth");
            exportStarted.putExtra("file_path", exportFilePath);
            exportStarted.putExtra("export_text_length", inputText.length());
            LocalBroadcastManager.getInstance(this).sendBroadcast(exportStarted);
        }
    }

    private File getExportDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private void scheduleEndBroadcast() {
        // A new Timer runs the task on its own thread 500 ms later; the broadcast goes out before
        // stopSelf, and stopping leads to onDestroy releasing the engine.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(TtsExportService.this).sendBroadcast(new Intent("action_ui_end_synth"));
                stopSelf();
            }
        }, 500);
    }

    private void scheduleErrorBroadcast() {
        //tell the UI that the export failed
        Intent intent = new Intent("action_ui_synth_error");
        intent.putExtra("export_error", getString(StringRes.export_failed));

        // Failures wait 1000 ms, not 500, before sending the localized failure message and
        // stopping the service.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(TtsExportService.this).sendBroadcast(intent);
                stopSelf();
            }
        }, 1000);
    }

    private void setUtteranceListener() {

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onStart(String utteranceId) {}

            @Override
            public void onDone(String utteranceId) {
                // Only the utterance id put into utteranceParams in onInit completes the export;
                // callbacks for any other id are ignored.
                if (utteranceId.equals("synth")) {
                    AppLog.log(TAG, "export complete");
                    onSynthDone(TtsExportService.this);
                }
            }

            // The one-argument error overload does nothing; failures are handled only through the
            // overload that carries an error code.
            @Override
            public void onError(String utteranceId) {}

            @Override
            public void onError(String utteranceId, int errorCode) {
                if (utteranceId.equals("synth")) {
                    Log.e(TAG, "Error exporting wav");
                    onSynthFailed(TtsExportService.this);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        
        stopForeground(true);

        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
            AppLog.log(TAG,"TTS Destroyed");
        }

        AppLog.log(TAG,"Synth service destroyed");
        // The flag is cleared on every destroy, whether the export finished, failed or never
        // started.
        isExporting = false;
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        AppLog.log(TAG,"TTS init. Status: " + status);
        if (status == TextToSpeech.SUCCESS) {
            utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "synth");
            // With no input text, init succeeds and the export ends with the error broadcast.
            if (inputText != null) {
                // A voice with a non-empty engine is applied whole through setVoice. A null or
                // empty engine sets only the locale's language code. With no voice config, the
                // engine keeps its defaults.
                if (voiceConfig != null && voiceConfig.getEngine() != null && !voiceConfig.getEngine().isEmpty()) {
                    tts.setVoice(voiceConfig.toVoice());
                } else if (voiceConfig != null) {
                    TextToSpeechKt.setLanguageFromTag(tts, voiceConfig.getLocale().getLanguage());
                }
                startExport();
            } else {
                scheduleErrorBroadcast();
            }
        } else {
            //tell ui that TTS could not be initialised
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_ui_setup"));
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as on a sticky restart, or one with no action changes nothing;
        // START_STICKY asks the system to recreate the service if it is killed.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        AppLog.log(TAG, "Received action " + action);

        if (action.equals("action_synth")) {

            // A missing "voice" extra defaults to "{}" before parsing; the code after this still
            // allows voiceConfig to be null.
            String json = intent.getExtras().getString("voice", "{}");
            voiceConfig = TalkVoice.Companion.fromJson(json);
            inputText = intent.getExtras().getString("input_text");
            
            // Any earlier engine is shut down before being replaced; the new engine reports
            // readiness to this service's onInit.
            if (tts != null) tts.shutdown();
            if (voiceConfig != null && voiceConfig.getEngine() != null) {
                tts = new TextToSpeech(this, this, voiceConfig.getEngine());
            } else {
                tts = new TextToSpeech(this, this);
            }

            SharedPreferences prefs = getSharedPreferences("audioPrefs", MODE_PRIVATE);
            float prefsPitch = prefs.getFloat("audioPrefsPitch", 1.0f);
            float prefsSpeed = prefs.getFloat("audioPrefsSpeed", 1.0f);

            // Pitch and rate come from the "audioPrefs" preferences, 1.0 when unset, and are set
            // right after construction, before onInit has run.
            tts.setPitch(prefsPitch);
            tts.setSpeechRate(prefsSpeed);

            // The listener is attached before init completes, so it is already in place when
            // startExport starts synthesis.
            setUtteranceListener();
            isExporting = true;
        }

        return START_STICKY;
    }
}
