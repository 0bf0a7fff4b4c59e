/*
 * Drives the notes drawer of MainActivity under Robolectric and checks what its list shows and
 * what opening, selecting and deleting notes do. Each test first writes notes straight into the
 * activity's NoteDatabase, opening and closing it around every use, then opens the drawer and
 * reads rows through their NoteHolder views. The playback service is bound before the activity is
 * built and destroyed after it. Row lookups only work once the RecyclerView has laid out its
 * holders, so opening the drawer and fragment changes are followed by idle() before anything is
 * read.
 */
package com.gardarix.talk.Navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.db.NoteDatabase;
import app.tts.TalkNote;
import app.tts2.TestTtsEngine;

import com.gardarix.talk.TTS.PlaybackHost;
import com.gardarix.talk.TTS.PlaybackService;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import notes.adapter.NoteAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import res.IdRes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestTtsEngine.class)
public class NotesListTest {
    private ServiceController<PlaybackService> service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Runs what is due within a second: layout passes and fragment changes. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Before
    public void start() {
        // The host's part.
        service = PlaybackHost.bind();
        // setup() takes the activity through create, start and resume, so its views exist when the
        // fields below are read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Flushes the tasks that setup posted, such as fragment transactions, before any test
        // touches the screen.
        idle();
    }

    @After
    public void stop() {
        // Teardown runs in the reverse of the start order: the activity goes first, then the
        // service it was bound to.
        controller.destroy();
        service.destroy();
    }

    /** Stores a note dated the given day of March 2024. */
    private void store(String title, String text, int day) {
        NoteDatabase database = activity.getNoteDatabase();
        database.open();
        TalkNote note = database.createNote(title, text);
        Calendar date = Calendar.getInstance();
        // Only year, month and day are set and the clock time is kept, so the notes in each test
        // are ordered by the day argument alone.
        date.set(2024, Calendar.MARCH, day);
        note.setDate(date);
        // setDate changes only the object in memory; updateNote writes the new date back to the
        // store.
        database.updateNote(note);
        database.close();
    }

    private RecyclerView openList() {
        // Without animation: Robolectric draws no frames, and the drawer slides in as they are drawn.
        ((DrawerLayout) activity.findViewById(IdRes.drawerLayout)).openDrawer(GravityCompat.START, false);
        idle();
        // The drawer fragment's root view is cast straight to RecyclerView, so these tests need
        // the list to be that fragment's whole view.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(IdRes.navigationDrawer).requireView();
    }

    private static NoteAdapter.NoteHolder row(RecyclerView list, int position) {
        // Returns null for a position that has no laid-out holder, so callers must open the list
        // and idle first.
        return (NoteAdapter.NoteHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Counts rows from the adapter, so every stored note must have a laid-out holder or row()
        // gives null and the loop throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(row(list, i).getTitleView().getText().toString());
        }
        return titles;
    }

    @Test
    public void listShowsStoredNotesNewestFirst() {
        store("Old", "Old\nfirst words", 4);
        store("Shopping", "Shopping\nmilk and eggs", 5);
        RecyclerView list = openList();

        // The notes are stored for days 4 and 5; the day 5 note must come first.
        assertEquals(Arrays.asList("Shopping", "Old"), titles(list));
        // The stored text starts with the title line, and the summary must show only what follows
        // it.
        assertEquals("milk and eggs", row(list, 0).getSummaryView().getText().toString());
        assertEquals("05/03", row(list, 0).getDateView().getText().toString());
    }

    @Test
    public void tapOpensTheNoteInPlayerFragment() {
        store("Hello", "Hello world.", 5);
        row(openList(), 0).itemView.performClick();
        idle();

        assertEquals("Hello world.", ((EditText) activity.findViewById(IdRes.textEditor)).getText().toString());
        // Opening a note must replace the editor content in place, without adding a back-stack
        // entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void deletingAnOpenedNoteLeavesABlankNoteAndTheTypedOneOnce() {
        store("Stored", "Stored note.", 1);
        EditText editor = activity.findViewById(IdRes.textEditor);
        // Typed but not yet saved when another note is opened from the list.
        editor.setText("Today's note. It rains.");
        row(openList(), 0).itemView.performClick();
        idle();
        shadowOf(activity).clickMenuItem(IdRes.actionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The pause and resume round trip is part of the scenario: after it, the typed note must
        // be stored exactly once and the deleted one gone.
        controller.pause().resume();
        idle();

        assertEquals("", ((EditText) activity.findViewById(IdRes.textEditor)).getText().toString());
        NoteDatabase database = activity.getNoteDatabase();
        database.open();
        List<String> stored = new ArrayList<>();
        for (TalkNote note : database.getAllNotes()) stored.add(note.getText());
        database.close();
        assertEquals(Arrays.asList("Today's note. It rains."), stored);
    }

    @Test
    public void deletingTwoLongPressedNotesLeavesTheOthers() {
        // Stores days 1 to 4; newest first, positions 0 to 3 hold Note 4 down to Note 1.
        for (int day = 1; day <= 4; day++) store("Note " + day, "Note " + day, day);
        RecyclerView list = openList();
        // Long-pressing positions 0 and 2 selects Note 4 and Note 2.
        row(list, 0).itemView.performLongClick();
        row(list, 2).itemView.performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the popup's first item, which this test expects to delete the selection.
        popup.getMenu().performIdentifierAction(popup.getMenu().getItem(0).getItemId(), 0);
        idle();

        assertEquals(Arrays.asList("Note 3", "Note 1"), titles(list));
        NoteDatabase database = activity.getNoteDatabase();
        database.open();
        List<String> stored = new ArrayList<>();
        for (TalkNote note : database.getAllNotes()) stored.add(note.getTitle());
        database.close();
        assertEquals(Arrays.asList("Note 3", "Note 1"), stored);
    }

    @Test
    public void deselectingTheLastSelectedNoteEndsSelection() {
        store("Only", "Only note", 1);
        View card = row(openList(), 0).itemView;
        View delete = activity.findViewById(IdRes.deleteNotes);
        card.performLongClick();
        // A long press starts selection mode and shows the delete control.
        assertEquals(View.VISIBLE, delete.getVisibility());

        // While selecting, a tap toggles the note's selection instead of opening it; removing the
        // last selected note must hide the control.
        card.performClick();
        assertEquals(View.GONE, delete.getVisibility());
    }
}
