package com.gardarix.talk.Preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/**
 * Preference whose constructor passes a fixed string to setSummary; nothing in this class changes it
 * afterwards.
 */
public class VersionPreference extends Preference {

    public VersionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSummary("2.9.14");
    }
}
