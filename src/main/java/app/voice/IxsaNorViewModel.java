/*
 * Holds the voice picker's state in Compose snapshot state and drives a TtsController2. The
 * constructor registers two callbacks on the controller: a status callback that stores a message
 * resource, and an engine-ready listener that calls setup. setup refills engines and languages and
 * then selects a language, which filters the voices and picks one through selectVoice. UI code
 * calls selectEngine, selectLanguage, selectVoice and playPreview directly; since engines,
 * languages, filteredVoices, engineName and selectedVoice are all snapshot state, changes made
 * here recompose whatever reads them.
 */
package app.voice;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import app.log.AppLog;
import res.StringRes;
import app.tts.TalkVoice;
import app.tts.VoiceMapper;
import app.tts2.TtsController2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class IxsaNorViewModel {
   /**
    * Name of the current engine; null until setup or selectEngine stores one.
    */
   private final MutableState engineName$delegate;
   private SnapshotStateList engines;
   /**
    * Voices of the last language passed to selectLanguage; empty when that language had no
    * matching voice.
    */
   private SnapshotStateList filteredVoices;
   /**
    * Starts true, is cleared at the start of setup and set again by selectEngine.
    */
   private final MutableState isLoading$delegate;
   private final MutableState selectedVoice$delegate;
   /**
    * Holds a string resource id, set by the status callback; null until that callback runs.
    */
   private final MutableState statusMessage$delegate;
   private final TtsController2 ttsHelper;
   private SnapshotStateList languages;

   public IxsaNorViewModel(TtsController2 ttsHelper) {
      Intrinsics.checkNotNullParameter(ttsHelper, "ttsHelper");
      this.ttsHelper = ttsHelper;
      this.engines = SnapshotStateKt.mutableStateListOf();
      this.languages = SnapshotStateKt.mutableStateListOf();
      this.filteredVoices = SnapshotStateKt.mutableStateListOf();
      this.engineName$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.selectedVoice$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.isLoading$delegate = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
      this.statusMessage$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

      final class StatusUpdate extends Lambda implements Function0 {
         StatusUpdate() {
            super(0);
         }

         @Override
         public Object invoke() {
            showStatus();
            return Unit.INSTANCE;
         }

         public final void showStatus() {
            IxsaNorViewModel.this.setStatusMessage(StringRes.ttsStatus);
         }
      }
      // The status callback stores a fixed resource id rather than text, leaving the UI to resolve
      // it.
      ttsHelper.setCallback(new StatusUpdate());

      final class EngineReady extends Lambda implements Function2 {
         EngineReady() {
            super(2);
         }

         @Override
         public Object invoke(Object tts, Object engine) {
            invoke((TextToSpeech) tts, (String) engine);
            return Unit.INSTANCE;
         }

         public final void invoke(TextToSpeech tts, String engine) {
            Intrinsics.checkNotNullParameter(tts, "tts");
            IxsaNorViewModel.this.setup(tts, engine);
         }
      }
      // The lists and states above are created before this listener is registered, so a listener
      // that fires at once still finds them ready for setup.
      ttsHelper.setListener(new EngineReady());
   }

   /**
    * Refills engines and languages, then restores the engine's current voice or falls back to the
    * device locale.
    */
   private final void setup(TextToSpeech speech, String engine) {
      // Cleared first, so isLoading is false even when the engine search below throws.
      this.setLoading(false);
      // A null engine means the controller did not name one, so the speech object's default engine
      // is used.
      this.setEngineName(engine == null ? speech.getDefaultEngine() : engine);
      this.engines.clear();
      SnapshotStateList engineList = this.engines;
      List<TextToSpeech.EngineInfo> installed = speech.getEngines();
      // getEngines() may return null; an empty list is used instead so the search below still
      // runs.
      engineList.addAll(installed == null ? CollectionsKt.emptyList() : installed);
      Log.d("TTS_SETUP", "" + speech.getEngines());
      this.languages.clear();
      // Languages come from the controller, not from the speech object, so they reflect whatever
      // locales the controller reports.
      this.languages.addAll(this.ttsHelper.getAvailableLocales());

      // Kotlin's first { }: the current engine must be among the installed ones
      for (TextToSpeech.EngineInfo info : (Iterable<TextToSpeech.EngineInfo>) this.engines) {
         if (Intrinsics.areEqual(info.name, this.getEngineName())) {
            // The current voice is restored only when the controller is ready, its voice settings
            // carry a name and the speech object has a voice; any other case falls through to the
            // device locale.
            if (this.ttsHelper.isReady()) {
               TalkVoice current = this.ttsHelper.getVoiceSettings();
               if ((current != null ? current.getName() : null) != null && speech.getVoice() != null) {
                  Locale locale = speech.getVoice().getLocale();
                  Intrinsics.checkNotNullExpressionValue(locale, "textToSpeech.voice.locale");
                  // selectLanguage runs first because it sets selectedVoice to the first matching
                  // voice; selectVoice then replaces that with the engine's actual voice.
                  // Reversed, the first match would win.
                  this.selectLanguage(locale);
                  Voice voice = speech.getVoice();
                  Intrinsics.checkNotNullExpressionValue(voice, "textToSpeech.voice");
                  this.selectVoice(VoiceMapper.toTalkVoice(voice, info));
                  String engineName = this.getEngineName();
                  TalkVoice selected = this.getSelectedVoice();
                  Object language;
                  // Logs "Unknown" when no voice was stored or it has no locale, so the log line
                  // never prints a null language.
                  if (selected == null || (language = selected.getLocale()) == null) {
                     language = "Unknown";
                  }

                  AppLog.log("SETUP ", "COMPLETE with: " + engineName + ", " + language + ", " + this.getSelectedVoice());
                  return;
               }
            }

            // Falls back to the device locale, which selects the first voice of that locale or a
            // placeholder voice if none match.
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            this.selectLanguage(locale);
            return;
         }
      }

      // Reached when engineName matches no engine in the refilled list, including an empty list;
      // engines and languages have already been refilled by then.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public final String getEngineName() {
      return (String)this.engineName$delegate.getValue();
   }

   public final SnapshotStateList getEngines() {
      return this.engines;
   }

   public final SnapshotStateList getFilteredVoices() {
      return this.filteredVoices;
   }

   public final TalkVoice getSelectedVoice() {
      return (TalkVoice)this.selectedVoice$delegate.getValue();
   }

   public final SnapshotStateList getLanguages() {
      return this.languages;
   }

   public final void selectEngine(String engine) {
      // Marks loading before switching; in the code shown, isLoading is only cleared again in
      // setup.
      this.setLoading(true);
      this.ttsHelper.setEngine(engine);
      this.setEngineName(engine);
   }

   public final void selectLanguage(Locale locale) {
      Intrinsics.checkNotNullParameter(locale, "locale");
      this.filteredVoices.clear();
      // getVoices() may return null, which is handled below the same way as an empty result.
      Iterable allVoices = this.ttsHelper.getVoices();
      Collection matching;
      if (allVoices != null) {
         matching = new ArrayList<>();

         for (Object voice : allVoices) {
            if (Intrinsics.areEqual(((TalkVoice)voice).getLocale(), locale)) {
               matching.add(voice);
            }
         }
      } else {
         matching = null;
      }

      boolean noMatch;
      // noMatch is true when voices are null or none has this locale; for voices [en-US A, fr-FR
      // B, en-US C] and en-US, matching is [A, C] and noMatch is false.
      if (matching != null && !matching.isEmpty()) {
         noMatch = false;
      } else {
         noMatch = true;
      }

      if (noMatch) {
         String engineName = this.getEngineName();
         String engineLabel = this.getEngineName();
         String displayName = locale.getDisplayName();
         Intrinsics.checkNotNullExpressionValue(displayName, "locale.displayName");
         Set features = SetsKt.emptySet();
         // Builds a placeholder voice named after the locale's display name and tied to the
         // current engine; filteredVoices stays empty here, so the voice drop-down has no entries.
         this.selectVoice(new TalkVoice(engineName, engineLabel, displayName, "custom", locale, 4, 200, false, features));
      } else {
         this.filteredVoices.addAll(matching);
         // Selects the first match in list order; in the en-US example that is A.
         this.selectVoice((TalkVoice)CollectionsKt.first(this.filteredVoices));
      }

   }

   public final void selectVoice(TalkVoice voice) {
      try {
         // The controller is updated before selectedVoice; if applyVoiceSettings throws, the
         // exception is caught and selectedVoice keeps its earlier value.
         this.ttsHelper.applyVoiceSettings(voice);
         this.setSelectedVoice(voice);
         Log.d("TTS_SETUP", "" + voice);
      } catch (Exception e) {
      }

   }

   public final void setEngineName(String engineName) {
      this.engineName$delegate.setValue(engineName);
   }

   public final void setLoading(boolean loading) {
      this.isLoading$delegate.setValue(loading);
   }

   public final void setSelectedVoice(TalkVoice voice) {
      this.selectedVoice$delegate.setValue(voice);
   }

   /**
    * Takes a resource id; null clears the message.
    */
   public final void setStatusMessage(Integer message) {
      this.statusMessage$delegate.setValue(message);
   }

   public final void playPreview() {
      this.ttsHelper.speakDemo();
   }
}
