package app.tts2;

import java.util.ArrayList;

public abstract class TextSegmenter {
    /**
     * Null gives "". A begin at or past the end returns the input unchanged. length is clamped:
     * ("abcdef", 2, 10) gives "cdef".
     */
    public static String safeSubstring(String sumString, int begin, int length) {
        if (sumString == null) {
            return "";
        }
        if (begin < sumString.length()) {
            if (length > sumString.length() - begin) {
                sumString = sumString.substring(begin, sumString.length());
            } else {
                sumString = sumString.substring(begin, length + begin);
            }
        }
        return sumString;
    }

    public static int findSegmentIndex(int index, ArrayList<SpeechChunk> segments) {
        for (int i = 0; i < segments.size(); i++) {
            SpeechChunk s = segments.get(i);
            // start is inclusive and end exclusive.
            if (index >= s.getStart() && index < s.getEnd()) {
                return i;
            }
        }

        // An index in no segment maps to 0, the same as the first segment.
        return 0;
    }

    // Splits the text into segments that end at a line break, '?', '!' or a sentence end,
    // or once a segment grows past 900 chars at a space (1500 chars at most).
    // Each segment records the index of its first char and the index after its last char.
    public static ArrayList<SpeechChunk> splitIntoSegments(String fullText) {
        ArrayList<SpeechChunk> segments = new ArrayList<>();
        char[] chunk = fullText.toCharArray();
        StringBuilder currentWord;
        boolean found;
        StringBuilder segmentText;
        int i;
        for (int start = 0; start < chunk.length; ) {
            segmentText = new StringBuilder("");
            currentWord = new StringBuilder("");
            found = false;
            for (i = start; i < chunk.length && !found; i++) {
                // '\n', '?' and '!' leave before i++, so i points at the terminator; it is
                // appended below and skipped by the next start.
                if (chunk[i] == '\n' || found) {
                    break;
                } else if (chunk[i] == '?' || chunk[i] == '!') {
                    break;
                } else if (chunk[i] == '.' || chunk[i] == ':' || chunk[i] == '\n' || chunk[i] == '?' || chunk[i] == '!' || chunk[i] == ' ') {
                    if (((i + 1) != chunk.length)) {
                        if (((i + 1 < chunk.length) && (chunk[i + 1] == ' ' || chunk[i + 1] == '\n'))) {
                            // currentWord holds the chars since the last space, not yet including
                            // this one, so "e.g." does not split at its second dot while "Mr."
                            // does.
                            if (currentWord.indexOf(".") > 0) {
                                // the current word already contains a dot inside it
                                found = false;
                            } else {
                                found = true;
                            }
                        }
                    } else {
                        if (currentWord.indexOf(".") > 0) {
                            // the current word already contains a dot inside it
                            found = false;
                        } else {
                            found = true;
                        }
                    }
                }
                if (chunk[i] != ' ') {
                    currentWord.append(chunk[i]);
                } else {
                    // A space resets currentWord so the dot check only sees the current word.
                    currentWord.setLength(0);
                }
                segmentText.append(chunk[i]);
                // segmentText keeps spaces, so both limits count the whole segment including whitespace.
                if (segmentText.length() > 900 && i + 1 < chunk.length && chunk[i + 1] == ' ') {
                    found = true;
                }
                if (segmentText.length() > 1500) {
                    found = true;
                }
            }
            // After a found split, i is one past the punctuation, so this appends the following
            // char, usually a space that trim removes.
            if (i < chunk.length) {
                segmentText.append(chunk[i]);
            }

            String segment = segmentText.toString().trim();
            // Whitespace-only segments are dropped, but start still advances past them.
            if (segment.length() > 0) {
                segments.add(new SpeechChunk(start, i < chunk.length && (chunk[i] == '?' || chunk[i] == '!') ? i : i - 1, segment));
            }
            start = i + 1;
        }

        return segments;
    }
}
