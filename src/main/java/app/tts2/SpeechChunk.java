/*
 * A parcelable span of text holding a start index, an exclusive end index and the text itself. The
 * public constructor takes an inclusive end and stores end + 1. The parcel constructor reads the
 * stored exclusive end back unchanged, so a round trip keeps the same values.
 */
package app.tts2;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechChunk implements Parcelable {
    public static final Creator<SpeechChunk> CREATOR = new Creator<SpeechChunk>() {
        @Override
        public SpeechChunk createFromParcel(Parcel in) {
            return new SpeechChunk(in);
        }

        @Override
        public SpeechChunk[] newArray(int size) {
            return new SpeechChunk[size];
        }
    };
    private int start;
    private int end;
    private String text;

    public SpeechChunk(int start, int end, String text) {
        this.start = start;
        // For example, SpeechChunk(0, 9, text) gives getEnd() == 10, which matches the index < end
        // test in findSegmentIndex.
        this.end = end + 1;
        this.text = text;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in the Parcel constructor.
        out.writeInt(start);
        out.writeInt(end);
        out.writeString(text);
    }

    protected SpeechChunk(Parcel in) {
        start = in.readInt();
        // No + 1 is added here, since the written value is already exclusive.
        end = in.readInt();
        text = in.readString();
    }
}
