package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.tts.TalkVoice;

/** The saved voices, newest first, kept in SharedPreferences as a JSON array of TalkVoice JSON. */
public class SpeechRecordStore {
    private static final String KEY = "voices";
    private final SharedPreferences prefs;

    public SpeechRecordStore(Context context) {
        prefs = context.getSharedPreferences("speechRecords", Context.MODE_PRIVATE);
    }

    public List<TalkVoice> getVoices() {
        List<TalkVoice> voices = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                TalkVoice voice = TalkVoice.Companion.fromJson(array.getString(i));
                if (voice != null) {
                    voices.add(voice);
                }
            }
        } catch (JSONException e) {
            // unreadable data counts as no saved voices
        }
        return voices;
    }

    /** Puts the voice first; a voice saved before (same engine and name) moves up. */
    public void saveVoice(TalkVoice voice) {
        List<TalkVoice> voices = getVoices();
        voices.remove(voice);
        voices.add(0, voice);
        JSONArray array = new JSONArray();
        for (TalkVoice saved : voices) {
            array.put(saved.toJson());
        }
        prefs.edit().putString(KEY, array.toString()).apply();
    }

    /** The voice saved last, or null. */
    public TalkVoice getCurrentVoice() {
        List<TalkVoice> voices = getVoices();
        return voices.isEmpty() ? null : voices.get(0);
    }
}
