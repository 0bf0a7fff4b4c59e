/*
 * Unit tests of TalkNote's text helpers and its equality, run without Android.
 */
package app.tts;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TalkNoteTest {
    @Test
    public void abbreviateCutsAtNewlineOrLength() {
        // A newline ends the abbreviation before any length limit applies.
        assertEquals("First line", TalkNote.abbreviate("First line\nsecond line"));
        // Forty characters become the first thirty plus an ellipsis, while thirty-one characters
        // stay whole.
        assertEquals("a".repeat(30) + "...", TalkNote.abbreviate("a".repeat(40)));
        assertEquals("a".repeat(31), TalkNote.abbreviate("a".repeat(31)));
    }

    @Test
    public void previewSkipsTheTitleOnOneLine() {
        TalkNote note = new TalkNote("Title", "Title\nbody\ntext", Calendar.getInstance(), 0);
        // The first line, equal to the title, is dropped and the remaining lines are joined with
        // no separator: body plus text.
        assertEquals("bodytext", note.getPreview());
    }

    @Test
    public void equalNotesHashAlikeWhateverTheirText() {
        Calendar date = Calendar.getInstance();
        TalkNote saved = new TalkNote("Title", "Title\nold text", date, 0);
        TalkNote edited = new TalkNote("Title", "Title\nnew text", date, 0);
        Set<TalkNote> notes = new HashSet<>();
        notes.add(saved);
        notes.add(edited);

        // Equality and hashing ignore the text, so the set keeps only one of the two notes.
        assertEquals(saved, edited);
        assertEquals(1, notes.size());
    }
}
