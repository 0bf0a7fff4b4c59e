/*
 * Checks how TextSegmenter cuts text into SpeechChunk pieces for speaking. Text breaks after '.',
 * '?', '!' and at line breaks, and each chunk keeps its start and end offsets in the original
 * text. Text without punctuation falls back to a split between words. findSegmentIndex maps a
 * character offset to its chunk, and safeSubstring clamps its bounds.
 */
package app.tts2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class TextSegmenterTest {
    @Test
    public void splitsSentencesWithTheirBounds() {
        // Offsets: "Hello world." is 0–12 and the space at 12 is dropped, so chunk 1 starts at 13.
        // "Fine!" is 26–31 and the newline at 31 is dropped, so chunk 3 starts at 32. The dots in
        // "e.g." do not end a sentence.
        String text = "Hello world. How are you? Fine!\nSee e.g. this.";
        ArrayList<SpeechChunk> segments = TextSegmenter.splitIntoSegments(text);

        assertEquals(4, segments.size());
        assertEquals("Hello world.", segments.get(0).getText());
        assertEquals("How are you?", segments.get(1).getText());
        assertEquals("Fine!", segments.get(2).getText());
        assertEquals("See e.g. this.", segments.get(3).getText());
        assertEquals(0, segments.get(0).getStart());
        assertEquals(12, segments.get(0).getEnd());
        assertEquals(13, segments.get(1).getStart());
        assertEquals(32, segments.get(3).getStart());
        assertEquals(text.length(), segments.get(3).getEnd());
        assertEquals(1, TextSegmenter.findSegmentIndex(text.indexOf("are"), segments));
        // An offset past the end of the text gives chunk 0 rather than an error.
        assertEquals(0, TextSegmenter.findSegmentIndex(500, segments));
    }

    @Test
    public void longTextWithoutPunctuationSplitsBetweenWords() {
        // 300 words are 1499 characters once trimmed, with no sentence mark, which is enough to
        // force exactly one cut.
        String text = "word ".repeat(300).trim();
        ArrayList<SpeechChunk> segments = TextSegmenter.splitIntoSegments(text);

        assertEquals(2, segments.size());
        // Joining with one space restores the text, so the cut falls on a space that neither chunk
        // keeps.
        assertEquals(text, segments.get(0).getText() + " " + segments.get(1).getText());
        assertEquals(text.substring(segments.get(1).getStart()), segments.get(1).getText());
    }

    @Test
    public void safeSubstringClamps() {
        // An end past the length is clamped. An end equal to the start still returns "cd". A start
        // past the length with a smaller end returns the whole string. Null gives "".
        assertEquals("cdef", TextSegmenter.safeSubstring("abcdef", 2, 10));
        assertEquals("cd", TextSegmenter.safeSubstring("abcdef", 2, 2));
        assertEquals("abc", TextSegmenter.safeSubstring("abc", 5, 1));
        assertEquals("", TextSegmenter.safeSubstring(null, 0, 1));
    }
}
