/*
 * Moves the notes database between the app's own file and a user-chosen document URI, and runs
 * note deletion and search on the IO dispatcher. Export copies the database file straight to the
 * URI. Import stages the picked file in a temp file, checks it with DatabaseFile.isValid, and only
 * then writes it over the app's database file. Instance methods open dataSource before their work
 * and close it afterwards.
 */
package app.notes.db

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tts.TalkNote
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class NoteRepository(private val dataSource: NoteDatabase) {

    companion object {
        suspend fun exportDatabase(uri: Uri, appContext: Context) = withContext(Dispatchers.IO) {
            try {
                // A provider stream that is not a FileOutputStream fails this cast, and the catch
                // below turns that into DatabaseExportException.
                val os = appContext.contentResolver.openOutputStream(uri) as FileOutputStream
                val input = FileInputStream(DatabaseFile.dbFile(appContext)).channel
                os.channel.transferFrom(
                    input,
                    0,
                    input.size()
                )
                os.flush()
                os.close()
                input.close()
            } catch (e: Exception) {
                // The original exception and its message are not kept.
                throw DatabaseExportException()
            }
        }

        suspend fun importDatabase(uri: Uri, appContext: Context) = withContext(Dispatchers.IO) {
            // Only a name known not to end in ".db" is rejected; a null name or null DocumentFile
            // makes the comparison false, so the import goes on.
            if (DocumentFile.fromSingleUri(appContext, uri)?.name?.endsWith(".db") == false) {
                throw DatabaseImportException("File extension is not db")
            }

            // Staging in a temp file keeps an invalid source from ever overwriting the current
            // database.
            val tempFile: File = DatabaseFile.tempDbFile(appContext)
            try {
                val os = FileOutputStream(tempFile)
                val input = (appContext.contentResolver.openInputStream(uri) as FileInputStream).channel
                os.channel.transferFrom(
                    input,
                    0,
                    input.size()
                )
                os.flush()
                os.close()
                input.close()
            } catch (e: Exception) {
                throw DatabaseImportException("Temp file write error: ${e.message}")
            }

            val db = DatabaseFile(appContext, tempFile.name)
            if (!db.isValid()) {
                throw DatabaseImportException("Invalid or empty database")
            }
            // Reached only for a valid copy, which is closed before the file is copied again.
            db.close()

            try {
                // Opening without append truncates the existing database file before the copy.
                val os = FileOutputStream(DatabaseFile.dbFile(appContext))
                val input = FileInputStream(tempFile).channel
                os.channel.transferFrom(
                    input,
                    0,
                    input.size()
                )
                os.flush()
                os.close()
                input.close()
            } catch (e: Exception) {
                throw DatabaseImportException("Db file write error: ${e.message}")
            }
        }
    }

    suspend fun deleteNotes(ids: List<Number>) = withContext(Dispatchers.IO) {
        dataSource.open()
        // Each id goes through toLong, so a Double such as 3.7 deletes note 3.
        ids.forEach {
            dataSource.deleteNote(it.toLong())
        }
        dataSource.close()
    }

    suspend fun searchNotes(search: String): List<TalkNote> =
        withContext(Dispatchers.IO) {
            // Returns before open, so an empty query never touches the data source.
            if (search.isEmpty()) {
                return@withContext listOf()
            }
            dataSource.open()
            // A null cursor still closes the data source through also before returning the empty
            // list.
            val cursor = dataSource.query(search, null) ?: return@withContext listOf<TalkNote>().also { dataSource.close() }
            val list = mutableListOf<TalkNote>()
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                // Inserting at index 0 reverses cursor order: rows A, B, C give [C, B, A].
                list.add(0, NoteDatabase.cursorToNote(cursor))
                cursor.moveToNext()
            }
            cursor.close()
            dataSource.close()
            list
        }

}
