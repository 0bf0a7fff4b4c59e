package app.tts2;

import android.speech.tts.TextToSpeech;

import ea.r_2;

import java.util.List;
import java.util.Locale;

public abstract class TextToSpeechKt {
    public static final void setLanguageFromTag(TextToSpeech textToSpeech, CharSequence localeIdentifier) {
        r_2.e(textToSpeech, "<this>");
        r_2.e(localeIdentifier, "localeIdentifier");
        // A tag with no dash becomes a language-only locale; with a dash, the locale is built from
        // two of the split parts.
        List parts = ma.l_2.Z(localeIdentifier, new String[]{"-"}, false, 0, 6, null);
        textToSpeech.setLanguage(parts.size() > 1 ? new Locale((String) s9.r_2.A(parts), (String) s9.r_2.K(parts)) : new Locale(localeIdentifier.toString()));
    }
}
