/*
 * Tests TalkVoice's JSON form and identity: a round trip keeps every field, malformed or
 * incomplete JSON gives null, and two voices with the same engine and name are equal.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

public class TalkVoiceTest {
    @Test
    public void jsonRoundTripKeepsEveryField() {
        Set<String> features = new LinkedHashSet<>();
        features.add("networkTimeoutMs");
        TalkVoice voice = new TalkVoice("engine.a", "Engine A", "English (United States), v1", "v1",
                Locale.US, 400, 200, true, features);

        TalkVoice back = TalkVoice.Companion.fromJson(voice.toJson());

        // The strings are compared because equals ignores display names and quality, as the last
        // test shows, so it would miss a lost field.
        assertEquals(voice.toString(), back.toString());
        assertEquals(Locale.US, back.getLocale());
    }

    @Test
    public void badJsonGivesNull() {
        assertNull(TalkVoice.Companion.fromJson("{}"));
        assertNull(TalkVoice.Companion.fromJson("not json"));
        // This object has every field, but with null engine names and an extra key, and it still
        // gives null.
        assertNull(TalkVoice.Companion.fromJson("{\"engine\":null,\"engineDisplayName\":null,\"displayName\":\"d\","
                + "\"name\":\"n\",\"locale\":\"en\",\"quality\":1,\"latency\":1,\"requiresNetworkConnection\":false,"
                + "\"features\":[],\"extra\":1}"));
    }

    @Test
    public void voicesOfOneEngineAndNameAreOneInASet() {
        Set<TalkVoice> voices = new HashSet<>();
        voices.add(new TalkVoice("engine.a", "Engine A", "v1", "v1", Locale.US, 400, 200, false, Collections.emptySet()));
        voices.add(new TalkVoice("engine.a", "Engine A (new)", "Voice one", "v1", Locale.US, 300, 200, false, Collections.emptySet()));

        assertEquals(1, voices.size());
    }
}
