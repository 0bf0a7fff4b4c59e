/*
 * Runs the main screen: the drawer of saved notes, the editing and listening tabs, and the play
 * button, with a PlayerFragment for note id -1 added to the container on first creation.
 * startPlayback splits the shown text into sentences and hands them to TtsController with the
 * saved voice, speed and pitch, seeking to the seek bar's sentence. The controller reports back
 * through the SpeechCallback methods, which switch the play button and move the seek bar. The
 * drawer reports through NavigationDrawerCallbacks.
 */
package com.gardarix.talk.Navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardarix.talk.TalkApp;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import app.notes.db.NoteDatabase;
import app.store.SpeechRecordStore;
import app.tts.TalkNote;
import app.tts.TalkVoice;
import app.tts2.SpeechCallback;
import app.tts2.TextSegmenter;
import app.tts2.TtsController;

import java.util.ArrayList;

import res.IdRes;
import res.LayoutIds;
import res.StringRes;

/**
 * The app's screen: hosts PlayerFragment, starts with a blank note, and plays the note's
 * sentences through TtsController with its play/pause button.
 */
public class MainActivity extends AppCompatActivity implements SpeechCallback,
        NavigationFragment.NavigationDrawerCallbacks {
    /**
     * Handed to confirmDelete; the yes button calls onConfirmPositive and the no button
     * onConfirmNegative.
     */
    public interface ConfirmCallback {
        void onConfirmPositive();

        void onConfirmNegative();
    }

    private NoteDatabase noteDatabase;
    private TtsController ttsController;
    private ArrayList sentences = new ArrayList();
    private ImageButton playButton;
    /**
     * Set only from TtsController's callbacks; the play button reads it to choose between pausing
     * and starting.
     */
    private boolean playing;
    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    // The video ad is an ad service and is not rebuilt: no ad is shown, and the export starts at
    // once, as the ad's end would start it.
    private final BroadcastReceiver videoAdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is ignored when the container holds no PlayerFragment.
            PlayerFragment player = getPlayerFragment();
            if (player != null) {
                player.startTtsExport();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMain);
        noteDatabase = new NoteDatabase(this);
        ttsController = new TtsController(this, this);
        // The controller connected here is released in onDestroy, and the receiver registered here
        // is unregistered there.
        ttsController.connect();
        LocalBroadcastManager.getInstance(this).registerReceiver(videoAdReceiver, new IntentFilter("showVideoAd"));
        playButton = findViewById(IdRes.playButton);
        playButton.setOnClickListener(v -> {
            if (playing) {
                ttsController.pause();
            } else {
                startPlayback();
            }
        });
        drawerLayout = findViewById(IdRes.drawerLayout);
        // The list is read again each time the drawer opens, so newly saved notes show.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                getNavigationFragment().loadNotes();
            }
        });
        tabLayout = findViewById(IdRes.tabLayout);
        // The second tab is for listening: it shows the seek bar with back and forward over the
        // shown note's sentences; the first tab returns to editing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PlayerFragment player = getPlayerFragment();
                if (tab.getPosition() == 1 && player != null) {
                    // Sentences are parsed again on entering the listening tab, so the list
                    // matches the text as edited in the first tab.
                    parseSentences(player.getText());
                    player.onTabSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PlayerFragment player = getPlayerFragment();
                if (tab.getPosition() == 1 && player != null) {
                    player.resetSearchState();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(IdRes.deleteNotes).setOnClickListener(v -> getNavigationFragment().deleteSelectedNotes());
        // On recreation the fragment manager restores the previous PlayerFragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(IdRes.container, PlayerFragment.newInstance(-1))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, LocalBroadcastManager would keep a reference to the destroyed activity
        // through its receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoAdReceiver);
        ttsController.release();
        super.onDestroy();
    }

    private PlayerFragment getPlayerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdRes.container);
        return fragment instanceof PlayerFragment ? (PlayerFragment) fragment : null;
    }

    private NavigationFragment getNavigationFragment() {
        return (NavigationFragment) getSupportFragmentManager().findFragmentById(IdRes.navigationDrawer);
    }

    public NoteDatabase getNoteDatabase() {
        return noteDatabase;
    }

    public ArrayList parseSentences(String text) {
        // Stores the list as well as returning it, so getSentences returns the same list the
        // controller was given.
        sentences = TextSegmenter.splitIntoSegments(text);
        return sentences;
    }

    public ArrayList getSentences() {
        return sentences;
    }

    /** Reads the note aloud from the seek bar's sentence, with the saved voice, speed and pitch. */
    public void startPlayback() {
        PlayerFragment player = getPlayerFragment();
        if (player == null || !player.hasText()) return;

        SpeechRecordStore voices = ((TalkApp) getApplication()).speechRecordStore;
        // A voice is applied only when one has been saved; otherwise the controller keeps its
        // current voice.
        if (!voices.getVoices().isEmpty()) {
            ttsController.setVoice(voices.getCurrentVoice());
        }
        SharedPreferences audioPrefs = getSharedPreferences("audioPrefs", MODE_PRIVATE);
        // Read from the prefs on each start, with 1.0 when unset, so values saved by
        // AudioSettingsFragment take effect at the next playback.
        ttsController.setVoiceParams(audioPrefs.getFloat("audioPrefsSpeed", 1f), audioPrefs.getFloat("audioPrefsPitch", 1f));
        ttsController.enqueueSentences(parseSentences(player.getText()), player.getCurrentNote().getNoteId());
        // The seek bar's max becomes the sentence count, for example 3 for a note of three
        // sentences, and its current position picks the sentence to seek to.
        player.setProgressMax(sentences.size());
        ttsController.seekToItem(player.getSeekProgress());
    }

    public void resetPlayback() {
        ttsController.stop();
    }

    public void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void navigateBack() {
        moveBy(-1);
    }

    public void navigateForward() {
        moveBy(1);
    }

    /**
     * The parameter is a step count and hides the sentences field. Example: from sentence 4,
     * navigateBack sets 3 and restarts playback there, whether or not speech was on.
     */
    private void moveBy(int sentences) {
        PlayerFragment player = getPlayerFragment();
        if (player == null) return;
        // The seek bar keeps the position within the note's sentences.
        player.setProgressValue(player.getSeekProgress() + sentences);
        startPlayback();
    }

    /**
     * Changes only the controller and stores nothing; the next startPlayback reads the stored
     * speed and pitch again.
     */
    public void setVoiceParams(float speed, float pitch) {
        ttsController.setVoiceParams(speed, pitch);
    }

    /**
     * Not saved to the store either, so startPlayback replaces it with the store's current voice
     * when one is saved.
     */
    public void applyVoice(TalkVoice voice) {
        ttsController.setVoice(voice);
    }

    public void confirmDelete(ConfirmCallback callback) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(StringRes.deleteConfirm)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> callback.onConfirmPositive())
                .setNegativeButton(android.R.string.no, (dialog, which) -> callback.onConfirmNegative())
                .show();
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        // The icon shows what a tap will do: pause while playing, play otherwise.
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playButton.setContentDescription(getString(playing ? StringRes.pause : StringRes.play));
    }

    @Override
    public void onSpeakState(boolean speaking, Integer speechSegment) {
        setPlaying(speaking);
        // A null segment means only the speaking state changed, and the seek bar stays where it
        // is.
        if (speechSegment != null) {
            onIndex(speechSegment);
        }
    }

    @Override
    public void onIndex(int index) {
        // The seek bar follows; its listener selects the spoken sentence.
        PlayerFragment player = getPlayerFragment();
        if (player != null) {
            player.setProgressValue(index);
        }
    }

    @Override
    public void onFlagsChanged(boolean playing, boolean allDone) {
        setPlaying(playing);
    }

    /** Opens the note in the editing tab in place of the shown one, which saves itself as it pauses. */
    @Override
    public void onNoteSelected(TalkNote note) {
        // When the listening tab was selected, this runs its unselect handler, which resets the
        // player's search state.
        tabLayout.selectTab(tabLayout.getTabAt(0));
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.container, PlayerFragment.newInstance(note.getNoteId()))
                .commit();
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onNoteMenuClick(View view, int selectedCount) {
        // With no notes selected, no menu is shown.
        if (selectedCount == 0) return;
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenu().add(StringRes.deleteNotes);
        popup.setOnMenuItemClickListener(item -> {
            getNavigationFragment().deleteSelectedNotes();
            return true;
        });
        popup.show();
    }

    @Override
    public void onSelectionModeChanged(boolean selecting) {
        findViewById(IdRes.deleteNotes).setVisibility(selecting ? View.VISIBLE : View.GONE);
    }
}
