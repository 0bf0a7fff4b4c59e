/*
 * Covers each input shape LocaleParser accepts: a bare language, underscore or hyphen separators,
 * and a third part as the variant. INSTANCE is the Kotlin object's singleton.
 */
package app.tts;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocaleParserTest {
    @Test
    public void parsesEachForm() {
        assertEquals(new Locale("fil"), LocaleParser.INSTANCE.parse("fil"));
        assertEquals(Locale.US, LocaleParser.INSTANCE.parse("en_US"));
        assertEquals(Locale.US, LocaleParser.INSTANCE.parse("en-US"));
        assertEquals(new Locale("de", "DE", "1996"), LocaleParser.INSTANCE.parse("de_DE_1996"));
        // Four parts: only the first two count.
        assertEquals(new Locale("de", "DE"), LocaleParser.INSTANCE.parse("de_DE_1996_x"));
    }
}
