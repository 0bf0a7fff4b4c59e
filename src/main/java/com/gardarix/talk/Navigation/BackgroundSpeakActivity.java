package com.gardarix.talk.Navigation;

import android.app.Activity;

/**
 * One of the app's own activities; named so that sharing text leaves it out of the chooser.
 */
public class BackgroundSpeakActivity extends Activity {
}
