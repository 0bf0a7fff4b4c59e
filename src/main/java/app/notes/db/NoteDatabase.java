/*
 * Creates, updates, deletes, searches and reads notes in notes.db, turning rows into TalkNote
 * objects. open must run before any other call, since every method uses the handle it sets. Every
 * read selects COLUMNS, so cursorToNote can read the fields by position.
 */
package app.notes.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.tts.TalkNote;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The stored notes. Calls between open() and close() reach the live database file.
 */
public class NoteDatabase {
    /**
     * This order is what cursorToNote relies on: id, title, text, date and flags at indexes 0 to
     * 4, in the cursors from query too.
     */
    private static final String[] COLUMNS = {DatabaseFile.COLUMN_ID, DatabaseFile.COLUMN_TITLE,
            DatabaseFile.COLUMN_TEXT, DatabaseFile.COLUMN_DATE, DatabaseFile.COLUMN_FLAGS};
    private final DatabaseFile helper;
    private SQLiteDatabase database;

    public NoteDatabase(Context context) {
        helper = new DatabaseFile(context, DatabaseFile.DATABASE_NAME);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public TalkNote createNote(String title, String text) {
        ContentValues values = new ContentValues();
        values.put(DatabaseFile.COLUMN_TITLE, title);
        values.put(DatabaseFile.COLUMN_TEXT, text);
        // A new note is dated now, in epoch milliseconds, and starts with flags 0.
        values.put(DatabaseFile.COLUMN_DATE, Calendar.getInstance().getTimeInMillis());
        values.put(DatabaseFile.COLUMN_FLAGS, 0);
        // insert returns the new row id, or -1 when the insert fails; getNote(-1) finds no row and
        // so returns null.
        return getNote(database.insert(DatabaseFile.TABLE_NOTES, null, values));
    }

    public void updateNote(TalkNote note) {
        ContentValues values = new ContentValues();
        values.put(DatabaseFile.COLUMN_TITLE, note.getTitle());
        values.put(DatabaseFile.COLUMN_TEXT, note.getText());
        values.put(DatabaseFile.COLUMN_DATE, note.getDate().getTimeInMillis());
        values.put(DatabaseFile.COLUMN_FLAGS, note.getFlags());
        // Overwrites all four fields of the row with the note's id; a note with no stored row
        // changes nothing.
        database.update(DatabaseFile.TABLE_NOTES, values, DatabaseFile.COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getNoteId())});
    }

    public void deleteNote(TalkNote note) {
        deleteNote(note.getNoteId());
    }

    public void deleteNote(long id) {
        database.delete(DatabaseFile.TABLE_NOTES, DatabaseFile.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** The note with this id, or null when none is stored. */
    public TalkNote getNote(long id) {
        try (Cursor cursor = database.query(DatabaseFile.TABLE_NOTES, COLUMNS, DatabaseFile.COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst() ? cursorToNote(cursor) : null;
        }
    }

    /** The notes whose title or text contains search, in the given order. */
    public Cursor query(String search, String orderBy) {
        // The % on each side lets the search match anywhere; % or _ typed into the search still
        // act as wildcards. An empty search gives %%, which matches every row whose title or text
        // is not null.
        String pattern = "%" + search + "%";
        // The caller must close the returned cursor. A null orderBy leaves the order to SQLite.
        return database.query(DatabaseFile.TABLE_NOTES, COLUMNS,
                DatabaseFile.COLUMN_TITLE + " LIKE ? OR " + DatabaseFile.COLUMN_TEXT + " LIKE ?",
                new String[]{pattern, pattern}, null, null, orderBy);
    }

    /** All stored notes, newest first. */
    public List<TalkNote> getAllNotes() {
        List<TalkNote> notes = new ArrayList<>();
        try (Cursor cursor = database.query(DatabaseFile.TABLE_NOTES, COLUMNS, null, null, null, null,
                DatabaseFile.COLUMN_DATE + " DESC")) {
            // A fresh cursor sits before the first row, so the loop visits each row once and
            // returns an empty list for an empty table.
            while (cursor.moveToNext()) {
                notes.add(cursorToNote(cursor));
            }
        }
        return notes;
    }

    public static TalkNote cursorToNote(Cursor cursor) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(cursor.getLong(3));
        // The id is not passed to the constructor used here, so it is set afterwards from column
        // 0.
        TalkNote note = new TalkNote(cursor.getString(1), cursor.getString(2), date, cursor.getInt(4));
        note.setNoteId(cursor.getLong(0));
        return note;
    }
}
