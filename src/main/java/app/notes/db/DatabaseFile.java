/*
 * Opens and creates a notes database by file name through SQLiteOpenHelper, and finds the live and
 * import files in the app's database directory. onCreate builds the one notes table that
 * NoteDatabase reads by these column names. isValid opens the file directly and read-only, without
 * the helper, so a file can be checked without being created or upgraded.
 */
package app.notes.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Open helper of a notes database file: the live one (notes.db) or an import's temporary copy.
 */
public class DatabaseFile extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "notes.db";
    static final String TEMP_DATABASE_NAME = "notes_import.db";
    static final String TABLE_NOTES = "notes";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_TITLE = "title";
    static final String COLUMN_TEXT = "text";
    static final String COLUMN_DATE = "date";
    static final String COLUMN_FLAGS = "flags";
    private static final int DATABASE_VERSION = 1;
    private final File file;

    public DatabaseFile(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
        // The helper keeps only the name, while isValid needs a full path, so the path is resolved
        // here from the same name.
        file = context.getDatabasePath(name);
    }

    public static File dbFile(Context context) {
        return context.getDatabasePath(DATABASE_NAME);
    }

    public static File tempDbFile(Context context) {
        File file = context.getDatabasePath(TEMP_DATABASE_NAME);
        // Makes sure the database directory exists before anything is written to the temporary
        // file; it has no effect when the directory is already there.
        file.getParentFile().mkdirs();
        return file;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is AUTOINCREMENT, so a deleted note's id is not handed out again; date holds epoch
        // milliseconds and flags an integer.
        db.execSQL("CREATE TABLE " + TABLE_NOTES + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TITLE + " TEXT, " + COLUMN_TEXT + " TEXT, " + COLUMN_DATE + " INTEGER, "
                + COLUMN_FLAGS + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when the file is a SQLite database that holds the notes table. The file is only read.
     */
    public boolean isValid() {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                     new String[]{TABLE_NOTES})) {
            // True only when the query found a table named notes. A missing or unreadable file
            // makes the open or the query throw SQLiteException, which is reported as false.
            return cursor.moveToFirst();
        } catch (SQLiteException e) {
            return false;
        }
    }
}
