/*
 * Robolectric tests of NoteRepository over a NoteDatabase in the test application's storage. They
 * cover search order and deletion, export of the database file to a content Uri in Downloads,
 * import that replaces the stored notes, and refused imports that leave the notes as they were.
 * Notes are created directly through the database, which is opened and closed around the writes.
 */
package app.notes.db

import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NoteRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = NoteDatabase(context)
    private val repository = NoteRepository(database)

    private fun create(vararg texts: String): List<Long> {
        database.open()
        // Each title is the text's first five characters, such as apple for apple pie;
        // createNote's result carries the new id.
        val ids = texts.map { database.createNote(it.take(5), it).noteId }
        database.close()
        return ids
    }

    private fun downloadsUri(name: String): Pair<File, android.net.Uri> {
        // As on a device, the public Downloads folder lies inside external storage (one folder for
        // all tests: FileProvider keeps the first root it sees).
        val storage = File("target/external-storage").absoluteFile.toPath()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        val file = File(dir, name)
        // The Uri uses the package name as its authority; getUriForFile throws
        // IllegalArgumentException unless the provider's configured paths cover this folder.
        return file to FileProvider.getUriForFile(context, context.packageName, file)
    }

    @Test
    fun searchAndReplaceNotes() = runBlocking {
        val ids = create("apple pie", "banana", "apple tart")

        // Search returns newer notes first: apple tart was created after apple pie, and banana has
        // no match.
        assertEquals(listOf("apple tart", "apple pie"), repository.searchNotes("apple").map { it.text })
        // An empty query yields no notes rather than all of them.
        assertEquals(emptyList<Any>(), repository.searchNotes(""))

        repository.deleteNotes(listOf(ids[0], ids[1]))
        assertEquals(listOf("apple tart"), repository.searchNotes("a").map { it.text })
    }

    @Test
    fun exportThenImportRestoresTheNotes() = runBlocking {
        create("kept note")
        val (exported, exportUri) = downloadsUri("backup.db")
        NoteRepository.exportDatabase(exportUri, context)
        // Equal lengths show that the whole file was written.
        assertEquals(DatabaseFile.dbFile(context).length(), exported.length())

        create("added after export")
        // Import replaces the database as a whole, so the note created after the export
        // disappears.
        NoteRepository.importDatabase(exportUri, context)

        assertEquals(listOf("kept note"), repository.searchNotes("note").map { it.text })
        assertEquals(emptyList<Any>(), repository.searchNotes("added"))
    }

    @Test
    fun importRefusesOtherNamesAndInvalidFiles() = runBlocking {
        create("live note")
        val (text, textUri) = downloadsUri("notes.txt")
        text.writeText("not a database")
        val (broken, brokenUri) = downloadsUri("broken.db")
        broken.writeText("not a database either")

        assertEquals("File extension is not db",
            assertThrows(DatabaseImportException::class.java) { runBlocking { NoteRepository.importDatabase(textUri, context) } }.message)
        assertEquals("Invalid or empty database",
            assertThrows(DatabaseImportException::class.java) { runBlocking { NoteRepository.importDatabase(brokenUri, context) } }.message)
        // Refused imports leave the live notes untouched.
        assertEquals(listOf("live note"), repository.searchNotes("live").map { it.text })
    }
}
