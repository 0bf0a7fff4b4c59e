package app.tts2;

import d3.d0_2;
import d3.x_2;

import ea.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MediaItemUtils {
    public static final Integer toMediaIndex(x_2 item) {
        r_2.e(item, "<this>");
        // Reads back the index part of an id built as baseMediaId-index in buildMediaItems.
        return ma.l_2.g((String) s9.r_2.K(ma.l_2.Z(item.m, new String[]{"-"}, false, 0, 6, null)));
    }

    public static final List buildMediaItems(ArrayList segments, long baseMediaId) {
        r_2.e(segments, "<this>");
        ArrayList result = new ArrayList(s9.r_2.q(segments, 10));
        int index = 0;
        for (Iterator it = segments.iterator(); it.hasNext(); index++) {
            SpeechChunk segment = (SpeechChunk) it.next();
            // Ids are "<baseMediaId>-<position>" in list order: base 42 gives "42-0", "42-1".
            result.add(new x_2.c_2().b(String.valueOf(baseMediaId) + "-" + String.valueOf(index)).c(new d0_2.b_2().j0("Talk: Text to Voice").L(segment.getText()).Y(true).Z(0).H()).a());
        }
        return result;
    }
}
