/*
 * Runs MainActivity end to end under Robolectric, with every TextToSpeech shadowed by
 * TestTtsEngine. Before each test, PlaybackService is bound and the TextToSpeech it creates is
 * kept as the engine that speaks; then the activity is built and set up. After the test, the
 * activity is torn down first and the service second. Helpers write and read notes directly
 * through NoteDatabase, open a note in PlayerFragment, drain the main looper and find shown
 * dialogs by tag. The tests cover editing, saving, search, text and speech settings, playback,
 * voice choice, sharing, translation and deletion.
 */
package com.gardarix.talk.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import app.notes.db.NoteDatabase;
import app.tts.TalkNote;
import app.tts.TalkVoice;
import app.tts2.TestTtsEngine;
import app.voice.IxsaNorDialog;
import app.voice.IxsaNorListFragment;

import com.gardarix.talk.TTS.PlaybackHost;
import com.gardarix.talk.TTS.PlaybackService;
import com.gardarix.talk.TalkApp;

import events.ShareTextEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import res.IdRes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class MainActivityTest {
    private ServiceController<PlaybackService> service;
    /**
     * The service's TextToSpeech. Instances created later by dialogs do not replace this
     * reference.
     */
    private TextToSpeech serviceEngine;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs tasks that are already due, without advancing the simulated clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() {
        // The host's part: Android binds the activity's MediaController to the service by itself.
        service = PlaybackHost.bind();
        // Taken right after bind, before the activity or its dialogs can create another
        // TextToSpeech and change which instance is last.
        serviceEngine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        // The activity goes first and the service last, the reverse of setup.
        controller.pause().stop().destroy();
        service.destroy();
    }

    private EditText editor() {
        return activity.findViewById(IdRes.textEditor);
    }

    private TextToSpeech engine() {
        return serviceEngine;
    }

    /**
     * Writes straight to the database so the note exists before any screen opens it. The seek
     * position goes into the note's flags, and PlayerFragment reads it back from there.
     */
    private TalkNote storeNote(String text, int seekPosition) {
        NoteDatabase database = activity.getNoteDatabase();
        // Each helper opens and closes the database itself, so it can run between any two
        // lifecycle steps.
        database.open();
        TalkNote note = database.createNote(TalkNote.abbreviate(text), text);
        note.setFlags(seekPosition);
        database.updateNote(note);
        database.close();
        return note;
    }

    private TalkNote readNote(long id) {
        NoteDatabase database = activity.getNoteDatabase();
        database.open();
        // Null once the note is deleted, which the delete test checks.
        TalkNote note = database.getNote(id);
        database.close();
        return note;
    }

    private void open(TalkNote note) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(IdRes.container, PlayerFragment.newInstance(note.getNoteId())).commitNow();
        idle();
    }

    private PlayerFragment player() {
        return (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.container);
    }

    /**
     * Drains the looper first, because showing a DialogFragment commits its transaction
     * asynchronously.
     */
    private DialogFragment shownDialog(String tag) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * In these tests, pausing is what saves the editor text. Resuming brings the activity back for
     * the next step.
     */
    private void pauseAndResume() {
        controller.pause().resume();
        idle();
    }

    @Test
    public void storedNoteOpensWithItsTextAndSeekPosition() {
        TalkNote stored = storeNote("First. Second. Third.", 1);
        open(stored);

        assertEquals("First. Second. Third.", editor().getText().toString());
        assertEquals(1, player().getSeekProgress());
        pauseAndResume();
        assertEquals("opening and pausing keeps the date", stored.getDate(), readNote(stored.getNoteId()).getDate());
    }

    @Test
    public void typingThenPausingCreatesOnceThenUpdates() {
        editor().setText("Hello there.");
        // The first pause creates a note and gives the player its id.
        pauseAndResume();
        long id = player().getCurrentNote().getNoteId();
        assertEquals("Hello there.", readNote(id).getText());

        editor().setText("Hello again.");
        // The second pause writes into the same id. The title is recomputed from the new text,
        // which is short enough to equal it.
        pauseAndResume();
        assertEquals(id, player().getCurrentNote().getNoteId());
        assertEquals("Hello again.", readNote(id).getText());
        assertEquals("Hello again.", readNote(id).getTitle());
    }

    @Test
    public void clearThenRestoreTheText() {
        // The trailing space does not come back: restore yields "one two".
        editor().setText("one two ");
        activity.findViewById(IdRes.stashButton).performClick();
        assertEquals("", editor().getText().toString());

        activity.findViewById(IdRes.restoreButton).performClick();
        assertEquals("one two", editor().getText().toString());
    }

    private void search(String query) {
        // The search field is the action view of a menu item, so the item is expanded before the
        // query is set.
        MenuItem search = shadowOf(activity).getOptionsMenu().findItem(IdRes.actionSearch);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(query, false);
        // Advances the simulated clock by 300 ms, so a search posted with a delay of up to that
        // length runs. idle() alone would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void searchHighlightsMatchesOrSaysThereAreNone() {
        editor().setText("A cat. A dog. A cat.");

        search("cat");
        // Both occurrences of "cat" get a BackgroundColorSpan. The range 0–20 covers the whole
        // 20-character text.
        assertEquals(2, editor().getText().getSpans(0, 20, BackgroundColorSpan.class).length);

        search("zebra");
        // A new query clears the old highlights, and the no-match toast appears.
        assertEquals(0, editor().getText().getSpans(0, 20, BackgroundColorSpan.class).length);
        assertEquals(activity.getString(res.StringRes.noMatches), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textOptionsChangeAndKeepFontAndSize() {
        shadowOf(activity).clickMenuItem(IdRes.actionTextOptions);
        FontSettingsFragment options = (FontSettingsFragment) shownDialog("dialog_text_options");
        // The controls are found by position inside the dialog's first child: child 1 is the
        // family Spinner and child 3 is the size SeekBar. Spinner position 2 is expected to give
        // monospace.
        View view = options.requireView();
        ((Spinner) ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(1)).setSelection(2);
        ((SeekBar) ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(3)).setProgress(30 - FontSettingsFragment.MIN_SIZE);
        // button1 is the positive button, which saves both values to textPrefs.
        view.findViewById(android.R.id.button1).performClick();

        assertEquals("monospace", activity.getSharedPreferences("textPrefs", Context.MODE_PRIVATE).getString("family", null));
        assertEquals(30f, activity.getSharedPreferences("textPrefs", Context.MODE_PRIVATE).getFloat("size", 0), 0f);
        // The open player switches family at once, as well as storing it.
        assertEquals("monospace", player().getFontFamily());
    }

    @Test
    public void speechOptionsApplySpeedAndPitchAndKeepThem() {
        shadowOf(activity).clickMenuItem(IdRes.actionTtsOptions);
        AudioSettingsFragment options = (AudioSettingsFragment) shownDialog("dialog_tts_options");
        ViewGroup content = (ViewGroup) ((ViewGroup) options.requireView()).getChildAt(0);
        ((SeekBar) content.getChildAt(1)).setProgress(10);
        ((SeekBar) content.getChildAt(3)).setProgress(3);
        // Progress 10 on the first SeekBar is expected to become speed 1.5, and progress 3 on the
        // second is expected to become pitch 0.8.
        options.requireView().findViewById(android.R.id.button1).performClick();
        idle();

        assertEquals(1.5f, activity.getSharedPreferences("audioPrefs", Context.MODE_PRIVATE).getFloat("audioPrefsSpeed", 0), 0.001f);
        // Shadow.extract returns the TestTtsEngine of the service's engine, whose fields hold the
        // last pitch and rate set.
        TestTtsEngine shadow = Shadow.extract(engine());
        assertEquals(1.5f, shadow.speechRate, 0.001f);
        assertEquals(0.8f, shadow.pitch, 0.001f);
    }

    @Test
    public void playReadsTheNoteAndSelectsEachSentence() {
        editor().setText("One. Two. Three.");
        // After one idle, all three sentences have reached the engine.
        activity.findViewById(IdRes.playButton).performClick();
        idle();

        assertEquals(Arrays.asList("One.", "Two.", "Three."),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        // Progress is the index of the current sentence: 2 for the third of three. That sentence
        // is also what the editor selects.
        assertEquals(2, ((SeekBar) activity.findViewById(IdRes.progressSeekBar)).getProgress());
        assertEquals("Three.", editor().getText().subSequence(editor().getSelectionStart(), editor().getSelectionEnd()).toString());

        activity.findViewById(IdRes.backButton).performClick();
        idle();
        // Going back from sentence 2 restarts at "Two." and reads on to the end, appended to the
        // same spoken list.
        assertEquals(Arrays.asList("One.", "Two.", "Three.", "Two.", "Three."), shadowOf(engine()).getSpokenTextList());
    }

    @Test
    public void listeningTabShowsBackAndForwardOverTheTypedSentences() {
        editor().setText("One. Two. Three.");
        TabLayout tabs = activity.findViewById(IdRes.tabLayout);
        // Tab 1 shows the back and forward controls. Tab 0 hides them.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        View back = activity.findViewById(IdRes.backButton);
        View forward = activity.findViewById(IdRes.forwardButton);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, forward.getVisibility());
        // The maximum is the last sentence index, 2 for three sentences, computed from the typed
        // text without a pause to save it.
        assertEquals(2, ((SeekBar) activity.findViewById(IdRes.progressSeekBar)).getMax());

        forward.performClick();
        idle();
        // Forward from sentence 0 starts at "Two." and reads on to the end.
        assertEquals(Arrays.asList("Two.", "Three."), shadowOf(engine()).getSpokenTextList());

        tabs.selectTab(tabs.getTabAt(0));
        // INVISIBLE rather than GONE, so the layout keeps their space.
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(View.INVISIBLE, forward.getVisibility());
    }

    @Test
    public void languageActionOpensTheChooserThenTheSavedVoices() {
        shadowOf(activity).clickMenuItem(IdRes.actionLanguage);
        // With no saved voice, the language action opens the full chooser.
        assertTrue(shownDialog("dialog_locales") instanceof IxsaNorDialog);

        Voice german = new Voice("de-1", Locale.GERMANY, 400, 200, false, Collections.emptySet());
        ShadowTextToSpeech.addVoice(german);
        TalkVoice voice = new TalkVoice(german, TestTtsEngine.ENGINE, "Test engine", "German");
        ((TalkApp) activity.getApplication()).speechRecordStore.saveVoice(voice);
        // Once a voice is saved, the same action opens the saved-voices list instead.
        shadowOf(activity).clickMenuItem(IdRes.actionLanguage);
        IxsaNorListFragment list = (IxsaNorListFragment) shownDialog("dialog_fav_locales");
        // Row 0 is the only saved voice. Clicking it makes that voice current and sets it on the
        // service's engine.
        list.getListView().performItemClick(null, 0, 0);
        idle();

        assertEquals(voice, ((TalkApp) activity.getApplication()).speechRecordStore.getCurrentVoice());
        assertEquals(german, shadowOf(engine()).getCurrentVoice());
        // The label in the menu item's action view shows the current voice's language code.
        TextView label = shadowOf(activity).getOptionsMenu().findItem(IdRes.actionLanguage).getActionView().findViewById(IdRes.languageLabel);
        assertEquals("de", label.getText().toString());
    }

    @Test
    public void shareLeavesOutTheAppsOwnActivities() {
        editor().setText("Share me.");
        shadowOf(activity).clickMenuItem(IdRes.actionShare);

        // The share intent is wrapped in a chooser. Its text is the editor content, and the app's
        // own two activities are excluded so the text is not shared back into the app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share me.", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList(new ComponentName(activity, MainActivity.class), new ComponentName(activity, BackgroundSpeakActivity.class)),
                Arrays.asList(chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS)));
        // Screens post their events on TalkApp's bus; Analytics records them.
        assertTrue(((TalkApp) activity.getApplication()).analytics.getEvents().stream().anyMatch(e -> e instanceof ShareTextEvent));
    }

    /**
     * Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so the filter
     * needs that category to resolve.
     */
    private static IntentFilter translateFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TRANSLATE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void translateSendsTheSelection() {
        ComponentName translator = new ComponentName("org.example.translator", "Translate");
        // Registers an activity with the translate filter, so the package manager can resolve
        // ACTION_TRANSLATE when the menu is built.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(translator);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(translator, translateFilter());
        editor().setText("Hello world.");
        // Selects "world", offsets 6 to 11.
        editor().setSelection(6, 11);

        ActionMode.Callback callback = editor().getCustomSelectionActionModeCallback();
        ActionMode mode = editor().startActionMode(callback);
        Menu menu = mode.getMenu();
        // Called by hand so the callback adds its items. The translate item is expected last in
        // the menu.
        callback.onCreateActionMode(mode, menu);
        callback.onActionItemClicked(mode, menu.getItem(menu.size() - 1));

        Intent translate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_TRANSLATE, translate.getAction());
        // Only the selected range is sent, not the whole text.
        assertEquals("world", translate.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteAsksThenLeavesABlankNote() {
        TalkNote stored = storeNote("Delete me.", 0);
        open(stored);
        shadowOf(activity).clickMenuItem(IdRes.actionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation dialog deletes the note, and idle runs what
        // follows the deletion.
        idle();

        assertNull(readNote(stored.getNoteId()));
        assertEquals("", editor().getText().toString());
        // The player keeps a blank note with id -1 rather than having no note.
        assertEquals(-1, player().getCurrentNote().getNoteId());
    }
}
