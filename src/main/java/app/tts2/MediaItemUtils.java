/*
 * Builds media items from speech segments and recovers a segment position from an item id.
 * buildMediaItems gives each item the id "<base>-<position>", and toMediaIndex parses the text
 * after the last '-' back into that position, or null if it is not an integer.
 */
package app.tts2;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MediaItemUtils {
    public static final Integer toMediaIndex(MediaItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Splits on every '-' and parses the last piece. For example, "1700-3" gives 3, and an id
        // with no '-' is parsed whole.
        return StringsKt.toIntOrNull((String) CollectionsKt.last(StringsKt.split(item.mediaId, new String[]{"-"}, false, 0)));
    }

    public static final List<MediaItem> buildMediaItems(ArrayList segments, long baseMediaId) {
        Intrinsics.checkNotNullParameter(segments, "<this>");
        // The capacity is the segment count.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
        int index = 0;
        for (Iterator it = segments.iterator(); it.hasNext(); index++) {
            // Each element must be a SpeechChunk; any other type fails this cast with
            // ClassCastException.
            SpeechChunk segment = (SpeechChunk) it.next();
            // Every item gets the same fixed title, and the segment text goes into the artist
            // field. The id suffix is the list position, which toMediaIndex reads back.
            result.add(new MediaItem.Builder().setMediaId(String.valueOf(baseMediaId) + "-" + String.valueOf(index)).setMediaMetadata(new MediaMetadata.Builder().setTitle("Talk: Text to Voice").setArtist(segment.getText()).setIsPlayable(true).setMediaType(MediaMetadata.MEDIA_TYPE_MIXED).build()).build());
        }
        return result;
    }
}
