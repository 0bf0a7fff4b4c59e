/*
 * Runs one pass through the app and prints its state instead of asserting anything. After typing a
 * note and pressing play, it drains the main looper, then draws the window's decor view into a
 * bitmap and saves it as PNG. The options menu titles, the selected text, the seek bar position,
 * the play button's description and the text the engine received are then printed in turn.
 */
package com.gardarix.talk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;


import com.gardarix.talk.Navigation.MainActivity;
import com.gardarix.talk.TTS.PlaybackHost;
import com.gardarix.talk.TTS.PlaybackService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import res.IdRes;

/**
 * Starts the app under Robolectric, its Android host here, as Android would: TalkApp, then
 * MainActivity, with the PlaybackService binding registered as the host's part. Types a note,
 * plays it, writes target/screen.png and prints what the screen shows. Not part of the tests:
 * run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlaybackHost.bind();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs every task already posted to the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();

        EditText editor = activity.findViewById(IdRes.textEditor);
        editor.setText("Hello. This note is read aloud, sentence by sentence. The last one stays selected.");
        activity.findViewById(IdRes.playButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; Bitmap.createBitmap throws if the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels into the
        // bitmap.
        screen.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory; FileOutputStream throws if the
        // target folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Menu menu = shadowOf(activity).getOptionsMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // A separator goes before every title except the first: "A, B, C".
            items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        SeekBar seekBar = activity.findViewById(IdRes.progressSeekBar);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle() + " | menu: " + items);
        System.out.println("Note: " + editor.getText());
        System.out.println("Selected sentence: "
                + editor.getText().subSequence(editor.getSelectionStart(), editor.getSelectionEnd()));
        // Both values get one added; with three sentences and the first one playing, progress 0
        // and max 2 print sentence 1 of 3.
        System.out.println("Seek bar: sentence " + (seekBar.getProgress() + 1) + " of " + (seekBar.getMax() + 1));
        System.out.println("Play button: " + activity.findViewById(IdRes.playButton).getContentDescription());
        System.out.println("Spoken: " + shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
