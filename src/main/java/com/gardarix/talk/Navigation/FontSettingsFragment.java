/*
 * Shows a spinner of font families from a string array and a seek bar of text sizes, both set from
 * the fragment arguments, inside the base dialog frame. Confirming passes the chosen family and a
 * size from 12 to 48 to the listener when one is set, then dismisses; nothing is stored here.
 * label is also used by AudioSettingsFragment.
 */
package com.gardarix.talk.Navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseDialogFragment;

import java.util.Arrays;

import res.ArrayRes;
import res.StringRes;

/**
 * Text options: the editor's font family and size, from the arguments "fontFamily" and "textSize".
 * Confirming hands them to the listener.
 */
public class FontSettingsFragment extends BaseDialogFragment {
    public interface FontSettingsListener {
        void onFontApplied(String family, float sizeSp);
    }

    /**
     * Sizes are whole sp values; the bar's progress is the offset from MIN_SIZE, so its 37
     * positions cover 12 to 48.
     */
    static final int MIN_SIZE = 12;
    static final int MAX_SIZE = 48;
    private FontSettingsListener listener;
    private Spinner familySpinner;
    private SeekBar sizeBar;

    public void setOnFontChangedListener(FontSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        String[] families = getResources().getStringArray(ArrayRes.fontFamilies);
        familySpinner = new Spinner(context);
        familySpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, families));
        // indexOf gives -1 when fontFamily is missing or not in the array, and max turns that into
        // the first family.
        familySpinner.setSelection(Math.max(0, Arrays.asList(families).indexOf(requireArguments().getString("fontFamily"))));
        sizeBar = new SeekBar(context);
        sizeBar.setMax(MAX_SIZE - MIN_SIZE);
        // Example: a textSize of 16.4 rounds to 16, giving progress 4. requireArguments throws
        // when no arguments are set; a missing textSize reads as 0, giving progress -12, which the
        // bar clamps to 0, or size 12.
        sizeBar.setProgress(Math.round(requireArguments().getFloat("textSize")) - MIN_SIZE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        content.addView(label(context, StringRes.fontFamily));
        content.addView(familySpinner);
        content.addView(label(context, StringRes.textSize));
        content.addView(sizeBar);
        return setView(content);
    }

    static TextView label(Context context, int text) {
        TextView label = new TextView(context);
        label.setText(text);
        return label;
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            // Progress 4 gives size 16. The adapter holds only the array's strings, so the cast
            // holds.
            listener.onFontApplied((String) familySpinner.getSelectedItem(), MIN_SIZE + sizeBar.getProgress());
        }
        dismiss();
    }

    @Override
    public void onCancel() {
        dismiss();
    }
}
