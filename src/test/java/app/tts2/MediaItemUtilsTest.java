/*
 * Checks that media ids encode the session and the segment index as session-index, such as 42-0,
 * and that toMediaIndex reads the index back, giving null for an id not in that form. It also
 * checks that each item's artist holds its sentence text.
 */
package app.tts2;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaItemUtilsTest {
    @Test
    public void idsReadBackAsIndexes() {
        ArrayList<SpeechChunk> segments = TextSegmenter.splitIntoSegments("One. Two. Three.");
        List<MediaItem> items = MediaItemUtils.buildMediaItems(segments, 42);

        assertEquals("42-0", items.get(0).mediaId);
        for (int i = 0; i < items.size(); i++) {
            assertEquals(Integer.valueOf(i), MediaItemUtils.toMediaIndex(items.get(i)));
            assertEquals(segments.get(i).getText(), items.get(i).mediaMetadata.artist.toString());
        }
        assertEquals(null, MediaItemUtils.toMediaIndex(new MediaItem.Builder().setMediaId("x").build()));
    }
}
