/*
 * Shows a speed bar and a pitch bar inside the base dialog's confirm and cancel frame.
 * onCreateView loads the stored values into the bars. onConfirm turns the bars back into values,
 * stores them, passes them to the listener when one is set, and dismisses; cancel only dismisses.
 */
package com.gardarix.talk.Navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.base.BaseDialogFragment;

import res.StringRes;

/**
 * Speech options: speed and pitch, from 0.5 to 2.5 in steps of 0.1, kept in "audioPrefs" as
 * audioPrefsSpeed and audioPrefsPitch. Confirming stores them and hands them to the listener.
 */
public class AudioSettingsFragment extends BaseDialogFragment {
    public interface SpeechSettingsListener {
        void onSettingsApplied(float speed, float pitch);
    }

    /**
     * Optional: when no listener is set, confirming still stores the values.
     */
    private SpeechSettingsListener listener;
    private SeekBar speedBar;
    private SeekBar pitchBar;

    public void setOnSettingsChangedListener(SpeechSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        SharedPreferences prefs = context.getSharedPreferences("audioPrefs", Context.MODE_PRIVATE);
        // A missing value reads as 1.0, which puts the bar at progress 5.
        speedBar = bar(context, prefs.getFloat("audioPrefsSpeed", 1f));
        pitchBar = bar(context, prefs.getFloat("audioPrefsPitch", 1f));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        content.addView(FontSettingsFragment.label(context, StringRes.speed));
        content.addView(speedBar);
        content.addView(FontSettingsFragment.label(context, StringRes.pitch));
        content.addView(pitchBar);
        return setView(content);
    }

    private static SeekBar bar(Context context, float value) {
        SeekBar bar = new SeekBar(context);
        // 21 positions, 0 to 20, stand for 0.5 to 2.5 in tenths.
        bar.setMax(20);
        // Example: 1.3 gives round(0.8 × 10) = 8. A stored value outside 0.5 to 2.5 gives a
        // progress outside 0 to 20, which the SeekBar clamps into range.
        bar.setProgress(Math.round((value - 0.5f) * 10));
        return bar;
    }

    private static float valueOf(SeekBar bar) {
        // Reverses bar(): progress 8 gives 0.5 + 0.8 = 1.3. Dividing by 10f keeps the tenths that
        // integer division would drop.
        return 0.5f + bar.getProgress() / 10f;
    }

    @Override
    public void onConfirm() {
        float speed = valueOf(speedBar);
        float pitch = valueOf(pitchBar);
        // apply writes in the background, so the listener is called without waiting for the disk.
        requireContext().getSharedPreferences("audioPrefs", Context.MODE_PRIVATE).edit()
                .putFloat("audioPrefsSpeed", speed)
                .putFloat("audioPrefsPitch", pitch)
                .apply();
        if (listener != null) {
            listener.onSettingsApplied(speed, pitch);
        }
        dismiss();
    }

    @Override
    public void onCancel() {
        dismiss();
    }
}
