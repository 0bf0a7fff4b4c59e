/*
 * Works on the EditText's own Editable. findMatches adds yellow background spans and reports the
 * pixel top of each match's line. clearHighlights removes every BackgroundColorSpan, whatever
 * added it, and old highlights stay until it runs.
 */
package util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Selection and search helpers for the note editor. */
public final class TextHelper {
    private static final int HIGHLIGHT = Color.YELLOW;

    private TextHelper() {
    }

    public static String getSelectedText(EditText editText) {
        // A backwards selection, with end before start, is put in order here.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // With no selection both ends are -1, so an empty string is returned.
        return start < 0 ? "" : editText.getText().subSequence(start, end).toString();
    }

    /**
     * Highlights each match of query, ignoring case, and returns the scroll position of each, in
     * text order.
     */
    public static List<Integer> findMatches(EditText editText, String query) {
        List<Integer> positions = new ArrayList<>();
        Editable text = editText.getText();
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        String needle = query.toLowerCase(Locale.ROOT);
        Layout layout = editText.getLayout();
        // An empty query would match at every index and never advance, so it yields no matches.
        // Each search starts past the previous match, so matches never overlap: aa in aaaa gives 0
        // and 2.
        for (int i = haystack.indexOf(needle); needle.length() > 0 && i >= 0; i = haystack.indexOf(needle, i + needle.length())) {
            text.setSpan(new BackgroundColorSpan(HIGHLIGHT), i, i + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Before the view is laid out, getLayout is null and every position is 0.
            positions.add(layout == null ? 0 : layout.getLineTop(layout.getLineForOffset(i)));
        }
        return positions;
    }

    public static void clearHighlights(EditText editText) {
        Editable text = editText.getText();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            text.removeSpan(span);
        }
    }
}
