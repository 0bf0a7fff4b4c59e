/*
 * Turns a locale string such as "en_US" or "pt-BR" into a Locale, splitting on either an
 * underscore or a hyphen. Three parts become language, country and variant. Any other part count
 * uses only the first two. A string with no separator becomes a language-only Locale.
 */
package app.tts;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

public final class LocaleParser {
    public static final LocaleParser INSTANCE = new LocaleParser();
    private static final Regex LOCALE_SEPARATOR = new Regex("[_-]");

    private LocaleParser() {
    }

    public final Locale parse(String string) {
        Locale locale;
        if (LOCALE_SEPARATOR.containsMatchIn(string)) {
            List parts = LOCALE_SEPARATOR.split(string, 0);
            if (parts.size() == 3) {
                locale = new Locale((String) parts.get(0), (String) parts.get(1), (String) parts.get(2));
            } else {
                locale = new Locale((String) parts.get(0), (String) parts.get(1));
            }
        } else {
            locale = new Locale(string);
        }
        return locale;
    }
}
