/*
 * Sets a TextToSpeech language from a tag. When the tag contains '-', the first and last pieces
 * become language and country; otherwise the whole string is the language.
 */
package app.tts2;

import android.speech.tts.TextToSpeech;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public abstract class TextToSpeechKt {
    public static final void setLanguageFromTag(TextToSpeech textToSpeech, CharSequence localeIdentifier) {
        Intrinsics.checkNotNullParameter(textToSpeech, "<this>");
        Intrinsics.checkNotNullParameter(localeIdentifier, "localeIdentifier");
        List parts = StringsKt.split(localeIdentifier, new String[]{"-"}, false, 0);
        // For "zh-Hant-TW" the middle piece is dropped, giving language zh and country TW.
        textToSpeech.setLanguage(parts.size() > 1 ? new Locale((String) CollectionsKt.first(parts), (String) CollectionsKt.last(parts)) : new Locale(localeIdentifier.toString()));
    }
}
