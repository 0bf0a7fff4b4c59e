/*
 * Wraps an Android TextToSpeech engine and keeps the chosen voice settings, pitch, rate and engine
 * name so they can be applied again whenever the engine is rebuilt. Engine setup is asynchronous.
 * On success, onInit applies the stored voice or locale, then pitch and rate, then hands the
 * engine and its name to the listener; on failure it invokes the callback. setEngine shuts down
 * the current engine, builds a new one, and wraps the saved progress listener again. speak and
 * stop raise an interrupted flag when audio is playing, and ProgressListener uses that flag at API
 * levels up to LOLLIPOP_MR1 to drop onDone for a cut-off utterance.
 */
package app.tts2;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import app.tts.TalkVoice;
import app.tts.VoiceMapper;

import res.ArrayRes;
import res.StringRes;

import app.log.AppLog;

public final class TtsWrapper implements TtsController2, TextToSpeech.OnInitListener {
    private final Context context;
    /**
     * Last voice given; onInit applies it to each newly created engine.
     */
    private TalkVoice settings;
    /**
     * Pitch and speechRate stay null until set; onInit restores the non-null values after the
     * engine is rebuilt.
     */
    private Float pitch;
    private Float speechRate;
    /**
     * Replaced by setEngine, so other code should not keep a reference to it.
     */
    private TextToSpeech tts;

    private String engineName;
    private Function0 callback;
    /**
     * Set when speak or stop cuts off playing speech; ProgressListener.onDone reads and clears it
     * at older API levels.
     */
    private boolean interrupted;
    private Function2 listener;
    public static final int MAX_SEGMENTS = 8;
    /**
     * Saved so setEngine can attach a fresh wrapper to the replacement engine.
     */
    private UtteranceProgressListener progressListener;

    public static final Companion COMPANION = new Companion(null);

    public TtsWrapper(Context context, TalkVoice voice) {
        super();
        this.context = context;
        AppLog.log("TtsWrapper", "setup with " + voice);
        settings = voice;
        // A null engine name lets TextToSpeech choose the default engine; onInit runs later.
        tts = new TextToSpeech(context, this, voice != null ? voice.getEngine() : null);
        String voiceEngine = voice != null ? voice.getEngine() : null;
        // Resolved after construction because getDefaultEngine needs the instance.
        engineName = voiceEngine == null ? tts.getDefaultEngine() : voiceEngine;
    }

    private TextToSpeech.EngineInfo findEngineInfo() {
        List<TextToSpeech.EngineInfo> engines = tts.getEngines();
        Intrinsics.checkNotNullExpressionValue(engines, "_textToSpeech.engines");
        // Matching is by exact name; when engineName matches no installed engine, the throw below
        // propagates to getVoices.
        for (TextToSpeech.EngineInfo engineInfo : engines) {
            if (Intrinsics.areEqual(engineInfo.name, engineName)) {
                return engineInfo;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    private String getDemoString(Locale locale) {
        String currentLang;

        if (locale != null) {
            String[] demoLangs = context.getResources().getStringArray(ArrayRes.tts_demo_string_langs);
            Intrinsics.checkNotNullExpressionValue(demoLangs, "context.resources.getStr\u2026ay.tts_demo_string_langs)");
            String[] demoStrings = context.getResources().getStringArray(ArrayRes.tts_demo_strings);
            Intrinsics.checkNotNullExpressionValue(demoStrings, "context.resources.getStr\u2026R.array.tts_demo_strings)");
            // The three-letter code is matched against tts_demo_string_langs, and its position
            // selects the entry in tts_demo_strings; for example, a match at position 2 uses
            // demoStrings[2].
            currentLang = locale.getISO3Language();
            int langIndex = -1;
            int len = demoLangs.length;
            int i = 0;
            while (true) {
                if (i >= len) break;
                String lang = demoLangs[i];
                if (Intrinsics.areEqual(lang, currentLang)) {
                    langIndex = i;
                    break;
                }
                i++;
            }
            // A match beyond the end of demoStrings, no match, or a null locale falls back to
            // tts_default_demo.
            if (langIndex >= 0 && langIndex < demoStrings.length) {
                String demoString = demoStrings[langIndex];
                if (demoString != null) {
                    return demoString;
                }
            }
        }
        String defaultDemo = context.getString(StringRes.tts_default_demo);
        Intrinsics.checkNotNullExpressionValue(defaultDemo, "context.getString(R.string.tts_default_demo)");
        return defaultDemo;
    }

    @Override
    public void setCallback(Function0 cb) {
        callback = cb;
    }

    @Override
    public List getAvailableLocales() {
        List list;
        Set<Locale> locales;
        // Before the engine is ready, the full JVM locale list is returned instead of the engine's
        // list.
        if (isReady() && tts.getAvailableLanguages() != null) {
            locales = tts.getAvailableLanguages();
            // Sorted by display name in the default locale.
            if (locales != null && (list = CollectionsKt.sortedWith(locales, new LocaleComparator())) != null) {
                return list;
            }
            return CollectionsKt.emptyList();
        }

        Locale[] defaultLocales = Locale.getAvailableLocales();
        Intrinsics.checkNotNullExpressionValue(defaultLocales, "getAvailableLocales()");
        return ArraysKt.toList(defaultLocales);
    }

    @Override
    public void setListener(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public void applyVoiceSettings(TalkVoice voice) {
        settings = voice;
        // Without a ready engine or a non-blank engine name, only the locale is applied.
        if (!isReady() || (voice != null ? voice.getEngine() : null) == null || StringsKt.isBlank(voice.getEngine())) {
            tts.setLanguage(voice != null ? voice.getLocale() : null);
            return;
        }

        // For the same engine the voice is set at once. For another engine, setEngine rebuilds it,
        // and onInit later applies the settings already stored above.
        boolean isEngineConfigured = Intrinsics.areEqual(engineName, voice.getEngine());
        if (isEngineConfigured) {
            tts.setVoice(voice.toVoice());
            AppLog.log("TtsWrapper", "set voice " + voice);
        } else {
            AppLog.log("TtsWrapper", "delaying set voice after due to engine change");
            setEngine(voice.getEngine());
        }
    }

    @Override
    public TalkVoice getVoiceSettings() {
        return settings;
    }

    @Override
    public void speakDemo() {
        // The demo language follows the current voice's locale when ready, and otherwise the
        // engine language.
        speak(getDemoString(isReady() && tts.getVoice() != null ? tts.getVoice().getLocale() : tts.getLanguage()));
    }

    @Override
    public boolean isReady() {
        boolean ready;
        try {
            // Any exception here, including the null check failing, counts as not ready, as does
            // an empty set.
            Set<Locale> locales = tts.getAvailableLanguages();
            Intrinsics.checkNotNullExpressionValue(locales, "_textToSpeech.availableLanguages");
            ready = !locales.isEmpty();
        } catch (Exception e) {
            ready = false;
        }

        return ready;
    }

    @Override
    public void setEngine(String engine) {
        engineName = engine;
        // The current engine is shut down before its replacement is built.
        tts.shutdown();
        tts = new TextToSpeech(context, this, engine);
        // The new engine starts without a progress listener, so the saved one is wrapped again;
        // null leaves it without one.
        tts.setOnUtteranceProgressListener(progressListener == null ? null : new ProgressListener(progressListener, this));
        AppLog.log("TtsWrapper", "set engine " + engine);
    }

    @Override
    public Set getVoices() {
        if (isReady()) {
            Set<Voice> voices = tts.getVoices();
            Intrinsics.checkNotNullExpressionValue(voices, "_textToSpeech.voices");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(voices, 10));
            for (Voice voice : voices) {
                Intrinsics.checkNotNullExpressionValue(voice, "it");
                // findEngineInfo runs for each voice and throws if engineName is not an installed
                // engine.
                arrayList.add(VoiceMapper.toTalkVoice(voice, findEngineInfo()));
            }
            // Duplicate mapped voices collapse into one.
            return CollectionsKt.toSet(arrayList);
        } else {
            return SetsKt.emptySet();
        }
    }

    public String getDefaultEngineName() {
        String defaultEngine = null;
        try {
            // Any exception leaves the result null.
            defaultEngine = tts.getDefaultEngine();
        } catch (Exception e) {}
        return defaultEngine;
    }

    public List getEngineInfos() {
        List<TextToSpeech.EngineInfo> engines = tts.getEngines();
        Intrinsics.checkNotNullExpressionValue(engines, "_textToSpeech.engines");
        return engines;
    }

    public Function2 getListener() {
        return this.listener;
    }

    public Function0 getCallback() {
        return this.callback;
    }

    @Override
    public void onInit(int status) {
        // Any status but SUCCESS reports the failure to the callback.
        if (status != TextToSpeech.SUCCESS) {
            Function0 cb = getCallback();
            if (cb != null) {
                cb.invoke();
            }
            AppLog.log("TtsWrapper", "init error");
        } else {
            AppLog.log("TtsWrapper", "init success");
            // The stored voice is applied when the engine reports languages; otherwise only its
            // locale is set.
            if ((this.settings != null) && isReady()) {
                tts.setVoice(this.settings.toVoice());
            } else {
                tts.setLanguage(settings != null ? settings.getLocale() : null);
            }
            // Pitch and rate set before the engine was ready, or before an engine change, are
            // restored here.
            if (pitch != null) {
                setPitch(pitch.floatValue());
            }
            if (speechRate != null) {
                setSpeechRate(speechRate.floatValue());
            }

            Function2 speechListener = getListener();
            if (speechListener != null) {
                // The listener receives the new engine instance and the engine name.
                speechListener.invoke(tts, engineName);
            }
        }
    }

    public boolean isSpeaking() {
        return tts.isSpeaking();
    }

    public void setLanguage(CharSequence localeIdentifier) {
        Intrinsics.checkNotNullParameter(localeIdentifier, "localeIdentifier");
        // Not stored in settings, so an engine rebuild reverts to the settings locale through
        // onInit.
        TextToSpeechKt.setLanguageFromTag(tts, localeIdentifier);
        AppLog.log("TtsWrapper", "set language " + localeIdentifier);
    }

    public void setProgressListener(UtteranceProgressListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        progressListener = listener;
        // Wrapped so that onDone can be filtered at older API levels.
        tts.setOnUtteranceProgressListener(new ProgressListener(listener, this));
    }

    public void setPitch(float pitch) {
        this.pitch = Float.valueOf(pitch);
        tts.setPitch(pitch);
        AppLog.log("TtsWrapper", "set pitch " + pitch);
    }

    public void setSpeechRate(float speechRate) {
        this.speechRate = Float.valueOf(speechRate);
        tts.setSpeechRate(speechRate);
        AppLog.log("TtsWrapper", "set speech rate " + speechRate);
    }

    public void shutdown() {
        tts.shutdown();
    }

    public void speak(CharSequence text) {
        TextToSpeech engine = tts;
        // Marks the interruption only when something is playing, so the flushed utterance's onDone
        // is dropped at older API levels.
        if (engine.isSpeaking()) {
            interrupted = true;
        }
        // QUEUE_FLUSH drops anything queued. Every call uses the same utterance id, so
        // listeners cannot tell utterances apart by id.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
    }

    public void stop() {
        TextToSpeech engine = tts;
        if (engine.isSpeaking()) {
            interrupted = true;
        }
        engine.stop();
    }

    public TtsWrapper(Context context, TalkVoice voice, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument form: when bit value 2 is set in mask, voice is replaced by
        // null.
        this(context, (mask & 2) != 0 ? null : voice);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class LocaleComparator implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            String localeNameA = ((Locale) a).getDisplayName();
            String localeNameB = ((Locale) b).getDisplayName();
            // compareValues orders a null display name before any non-null one.
            return ComparisonsKt.compareValues(localeNameA, localeNameB);
        }
    }

    public static final class ProgressListener extends UtteranceProgressListener {
        final UtteranceProgressListener listener;
        final TtsWrapper wrapper;

        ProgressListener(UtteranceProgressListener listener, TtsWrapper ttsWrapper) {
            super();
            this.listener = listener;
            wrapper = ttsWrapper;
        }

        @Override
        public void onDone(String utteranceId) {
            // Above LOLLIPOP_MR1 every onDone passes through. At or below it, one onDone after an
            // interruption is suppressed, and the flag is cleared either way.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                listener.onDone(utteranceId);
            } else {

                if (wasInterrupted(wrapper) == false) {
                    listener.onDone(utteranceId);
                }
                setInterrupted(wrapper, false);
            }
        }

        @Override
        public void onError(String utteranceId) {
            // The one-argument form is forwarded with error code ERROR.
            listener.onError(utteranceId, TextToSpeech.ERROR);
        }

        @Override
        public void onStart(String utteranceId) {
            listener.onStart(utteranceId);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            listener.onError(utteranceId, errorCode);
        }
    }

    /**
     * Static accessors through which ProgressListener reads and clears the private interrupted
     * field.
     */
    public static final boolean wasInterrupted(TtsWrapper wrapper) {
        return wrapper.interrupted;
    }

    public static final void setInterrupted(TtsWrapper wrapper, boolean interrupted) {
        wrapper.interrupted = interrupted;
    }
}
