/*
 * Holds a note's title, text, date, flag bits and storage id, with a getter and setter for each, a
 * helper that shortens text to a one-line label, and a text preview. Equality and hashing use the
 * title, date and noteId, but not the text or flags.
 */
package app.tts;

import app.tts2.TextSegmenter;

import java.util.Calendar;

public class TalkNote {

    private String title;
    private String text;
    private Calendar date;
    private int flags;
    /**
     * Starts at -1 and keeps that value until setNoteId assigns an id.
     */
    private long noteId = -1;

    /**
     * Builds a note with an empty title and text, the current time as its date, and flags set to
     * 0.
     */
    public static TalkNote empty() {
        return new TalkNote("", "", Calendar.getInstance(), 0);
    }

    public TalkNote(String title, String text, Calendar date, int flags) {
        this.title = title;
        this.text = text;
        this.date = date;
        this.flags = flags;
    }

    /**
     * The text must be non-null. A newline before index 30 cuts the text there, so "Shop\nmilk"
     * gives "Shop". Otherwise, text longer than 31 characters keeps its first 30 plus "...": 31
     * characters stay whole and 40 become 33.
     */
    public static String abbreviate(String text) {
        int idx = text.indexOf("\n");
        if (idx < 30 && idx > -1) text = text.substring(0, idx);
        else if (text.length() > 31) text = text.substring(0, 30) + "...";
        return text;
    }

    public int getFlags() {
        return flags;
    }

    public Calendar getDate() {
        return date;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getTextLength() {
        // A null text counts as length 0.
        return text != null ? text.length() : 0;
    }

    public String getPreview() {
        // Removes every newline from what TextSegmenter.safeSubstring returns when given the text,
        // the title's length and 100.
        return TextSegmenter.safeSubstring(text, title.length(), 100).replace("\n", "");
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setNoteId(long id) {
        this.noteId = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // title and date must be non-null here. text is left out, as in equals.
        int result = title.hashCode();
        result = 31 * result + date.hashCode();
        // The default noteId of -1 adds 0 here: -1 ^ (-1 >>> 32) has only its high 32 bits set,
        // and the int cast keeps only the low 32.
        result = 31 * result + (int) (noteId ^ (noteId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TalkNote)) return false;

        TalkNote talkNote = (TalkNote) o;

        // Text and flags are not compared, so two notes with the same id, date and title are equal
        // even when their bodies differ.
        if (noteId != talkNote.noteId) return false;
        if (!date.equals(talkNote.date)) return false;
        if (!title.equals(talkNote.title)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "TalkNote{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", date=" + date +
                '}';
    }
}
