/*
 * Composes a voice picker screen from a view model: a column holding drop-downs for text-to-speech
 * engine, language and voice, followed by a preview button. ixsaNor reads the view model's lists
 * and current selection and passes each to engineList, languageList or voiceList. Those turn their
 * items into display labels, find the selected index and wrap the caller's callback so a chosen
 * index maps back to the item. All three delegate to dropDown, which remembers an index-only
 * callback and hands everything to dropDownField. Every composable here opens a restart group and
 * registers a Restart lambda that calls the same function again with the same arguments, so the
 * runtime can recompose it alone.
 */
package app.voice;

import android.speech.tts.TextToSpeech;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import res.StringRes;
import app.tts.TalkVoice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only static composables and declares no fields, so nothing is shared between calls beyond
 * what the Composer remembers.
 */
public abstract class IxsaNorKt {
   /**
    * Shows items as a titled drop-down with selectedIndex marked; selectedIndex is passed through
    * unchanged, and the callers in this file pass -1 when their selection is not in the list.
    * Picking an entry reports only its index to onSelect.
    */
   public static final void dropDown(String title, List items, int selectedIndex, Function1 onSelect, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      // Every path through this method must reach the endRestartGroup call below, or the
      // composer's group nesting is left unbalanced.
      Composer restartComposer = composer.startRestartGroup(-280077301);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-280077301, changed, -1, "com.example.talk.Navigation.voice_picker.DropDown (IxsaNor.kt:73)");
      }

      // The replaceable group brackets the remember step, so the remembered callback keeps a
      // stable slot within this call.
      restartComposer.startReplaceableGroup(1157296644);
      boolean onSelectChanged = restartComposer.changed(onSelect);
      Object onItemSelected = restartComposer.rememberedValue();
      // A new ItemSelected is built only when onSelectChanged is true or the stored value equals
      // the Composer.Companion.getEmpty() sentinel. Otherwise the instance read back is reused, so dropDownField
      // receives the same callback object while onSelect stays the same.
      if (onSelectChanged || onItemSelected == Composer.Companion.getEmpty()) {
         final class ItemSelected extends Lambda implements Function2 {
            ItemSelected() {
               super(2);
            }

            @Override
            public Object invoke(Object index, Object label) {
               invoke(((Number) index).intValue(), (String) label);
               return Unit.INSTANCE;
            }

            /**
             * The label that dropDownField supplies is checked non-null and then dropped; only the
             * index reaches onSelect, so each caller maps it back to its own list.
             */
            public final void invoke(int index, String label) {
               Intrinsics.checkNotNullParameter(label, "<anonymous parameter 1>");
               onSelect.invoke(index);
            }
         }
         onItemSelected = new ItemSelected();
         restartComposer.updateRememberedValue(onItemSelected);
      }

      restartComposer.endReplaceableGroup();
      // Passes title, items, selectedIndex and the remembered callback, and hands the same
      // composer on so dropDownField's groups nest inside this restart group.
      DropDownFieldKt.dropDownField(null, false, title, null, items, selectedIndex, (Function2) onItemSelected, null, null, restartComposer,
            changed << 6 & 0x380 | 0x8000 | changed << 9 & 0x70000, 395);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // When endRestartGroup returns a scope, it is given a lambda that reruns this function; a
      // null result means no restart is registered.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               // Reruns with the captured title, items, index and callback, so recomposing this
               // scope rebuilds the same drop-down without the caller composing again.
               IxsaNorKt.dropDown(title, items, selectedIndex, onSelect, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new Restart());
      }
   }

   /**
    * Lists engines by their label but reports a pick as the engine's EngineInfo.name, which is
    * what the caller compares against selected and stores.
    */
   public static final void engineList(List engines, String selected, Function1 onSelect, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(engines, "engines");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      Composer restartComposer = composer.startRestartGroup(128655165);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(128655165, changed, -1, "com.example.talk.Navigation.voice_picker.EngineList (IxsaNor.kt:43)");
      }

      // Counts up in the search loop below and ends as the position of the first engine whose name
      // equals selected.
      int selectedIndex = 0;
      String title = StringResources_androidKt.stringResource(StringRes.engineTitle, restartComposer, 0);
      // labels is built in the same order as engines, so labels[i] belongs to engines[i] and an
      // index from the drop-down indexes engines directly.
      ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(engines, 10));
      Iterator iterator = engines.iterator();

      while (iterator.hasNext()) {
         labels.add(((TextToSpeech.EngineInfo) iterator.next()).label);
      }

      Iterator engineIterator = engines.iterator();

      // Linear search: with names [a, b, c] and selected "b", a misses and selectedIndex becomes
      // 1, then b matches and the loop breaks with 1. If no name equals selected, including an
      // empty list or a selected of null against non-null names, selectedIndex ends as -1.
      while (true) {
         if (!engineIterator.hasNext()) {
            selectedIndex = -1;
            break;
         }

         if (Intrinsics.areEqual(((TextToSpeech.EngineInfo) engineIterator.next()).name, selected)) {
            break;
         }

         selectedIndex++;
      }

      final class EngineSelected extends Lambda implements Function1 {
         EngineSelected() {
            super(1);
         }

         /**
          * Maps the chosen index back through engines, the same list the labels came from, and
          * passes that engine's name on rather than its label.
          */
         public final void invoke(int index) {
            Function1 callback = onSelect;
            String name = ((TextToSpeech.EngineInfo) engines.get(index)).name;
            Intrinsics.checkNotNullExpressionValue(name, "engines[index].name");
            callback.invoke(name);
         }

         @Override
         public Object invoke(Object index) {
            invoke(((Number) index).intValue());
            return Unit.INSTANCE;
         }
      }

      // A new EngineSelected is built on every composition, so dropDown's changed(onSelect) check
      // sees a different object each time and rebuilds its remembered wrapper.
      dropDown(title, labels, selectedIndex, new EngineSelected(), restartComposer, 64);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               IxsaNorKt.engineList(engines, selected, onSelect, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         // Registers a rerun with the captured engines, selected and onSelect.
         scope.updateScope(new Restart());
      }
   }

   /**
    * Lists locales by display name and reports a pick as the Locale object itself.
    */
   public static final void languageList(List languages, Locale selectedLocale, Function1 onSelect, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(languages, "languages");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      Composer restartComposer = composer.startRestartGroup(-777645796);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-777645796, changed, -1, "com.example.talk.Navigation.voice_picker.LanguageList (IxsaNor.kt:50)");
      }

      String title = StringResources_androidKt.stringResource(StringRes.languageTitle, restartComposer, 0);
      ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
      Iterator iterator = languages.iterator();

      while (iterator.hasNext()) {
         // getDisplayName() with no argument renders each name in the default locale, so every
         // label appears in the device language, not in the locale it names.
         labels.add(((Locale) iterator.next()).getDisplayName());
      }

      final class LanguageSelected extends Lambda implements Function1 {
         LanguageSelected() {
            super(1);
         }

         public final void invoke(int index) {
            // Returns the Locale from languages at the chosen position; ixsaNor routes it to
            // selectLanguage.
            onSelect.invoke(languages.get(index));
         }

         @Override
         public Object invoke(Object index) {
            invoke(((Number) index).intValue());
            return Unit.INSTANCE;
         }
      }

      // indexOf compares with Locale.equals, so selectedLocale must equal an entry exactly to be
      // marked; a null selectedLocale or one not in languages yields -1.
      dropDown(title, labels, CollectionsKt.indexOf(languages, selectedLocale), new LanguageSelected(), restartComposer, 64);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               IxsaNorKt.languageList(languages, selectedLocale, onSelect, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         // Registers a rerun with the captured languages, selectedLocale and onSelect.
         scope.updateScope(new Restart());
      }
   }

   /**
    * Draws a Button whose content comes from IxsaNorComposables and whose click runs
    * onShouldPlayPreview. Unlike dropDown and the three list composables, it checks whether it can
    * skip its body.
    */
   public static final void previewButton(Function0 onShouldPlayPreview, Composer composer, int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(onShouldPlayPreview, "onShouldPlayPreview");
      Composer restartComposer = composer.startRestartGroup(-1819059769);
      // When changed carries nothing in bits 0xE, dirty gets 4 or 2 there, depending on
      // restartComposer.changedInstance(onShouldPlayPreview).
      if ((changed & 0xe) == 0) {
         dirty = (restartComposer.changedInstance(onShouldPlayPreview) ? 4 : 2) | changed;
      }

      // When the flag test gives 2 and the composer reports skipping, the whole body is bypassed
      // and the button emitted last time stays in place; otherwise the handler and Button are
      // composed again.
      if ((dirty & 0xb) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1819059769, dirty, -1, "com.example.talk.Navigation.voice_picker.PreviewButton (IxsaNor.kt:64)");
         }

         // Same remember pattern as dropDown: PlayPreview is rebuilt only when onShouldPlayPreview
         // changes or nothing is stored yet.
         restartComposer.startReplaceableGroup(1157296644);
         boolean callbackChanged = restartComposer.changed(onShouldPlayPreview);
         Object onClick = restartComposer.rememberedValue();
         if (callbackChanged || onClick == Composer.Companion.getEmpty()) {
            final class PlayPreview extends Lambda implements Function0 {
               PlayPreview() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  play();
                  return Unit.INSTANCE;
               }

               public final void play() {
                  onShouldPlayPreview.invoke();
               }
            }
            onClick = new PlayPreview();
            restartComposer.updateRememberedValue(onClick);
         }

         restartComposer.endReplaceableGroup();
         // Only onClick and the content slot are set; every other Button parameter is passed as
         // null or false.
         ButtonKt.Button((Function0) onClick, null, false, null, null, null, null, null, null,
               IxsaNorComposables.INSTANCE.getPreviewButtonContent(), restartComposer, 805306368, 510);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               // The rerun reuses the captured onShouldPlayPreview, so a recomposition keeps the
               // same click target.
               IxsaNorKt.previewButton(onShouldPlayPreview, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new Restart());
      }
   }

   /**
    * The voices passed in decide the choices. ixsaNor passes the filtered list, so only voices
    * of the selected language appear.
    */
   public static final void voiceList(List voices, TalkVoice selectedVoice, Function1 onSelect, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(voices, "voices");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      Composer restartComposer = composer.startRestartGroup(856469398);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(856469398, changed, -1, "com.example.talk.Navigation.voice_picker.VoiceList (IxsaNor.kt:57)");
      }

      // The title comes from a string resource, so it follows the app's resource locale like the
      // other two titles.
      String title = StringResources_androidKt.stringResource(StringRes.voiceTitle, restartComposer, 0);
      ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(voices, 10));
      Iterator iterator = voices.iterator();

      while (iterator.hasNext()) {
         // Labels are voice names; equal names are not merged, so two voices named alike appear
         // twice and stay distinct only by position.
         labels.add(((TalkVoice) iterator.next()).getName());
      }

      final class VoiceSelected extends Lambda implements Function1 {
         VoiceSelected() {
            super(1);
         }

         public final void invoke(int index) {
            // Passes the TalkVoice at the chosen position in voices, which ixsaNor sends to
            // selectVoice.
            onSelect.invoke(voices.get(index));
         }

         @Override
         public Object invoke(Object index) {
            invoke(((Number) index).intValue());
            return Unit.INSTANCE;
         }
      }

      // indexOf relies on TalkVoice.equals; when selectLanguage found no matching voice, voices is
      // empty and the index is -1.
      dropDown(title, labels, CollectionsKt.indexOf(voices, selectedVoice), new VoiceSelected(), restartComposer, 64);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               IxsaNorKt.voiceList(voices, selectedVoice, onSelect, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         // Registers a rerun with the captured voices, selectedVoice and onSelect.
         scope.updateScope(new Restart());
      }
   }

   /**
    * Binds each drop-down and the preview button to the matching viewModel method; every selection
    * flows back into the view model, which updates the state read here.
    */
   public static final void ixsaNor(IxsaNorViewModel viewModel, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Composer restartComposer = composer.startRestartGroup(-65118555);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-65118555, changed, -1, "com.example.talk.Navigation.voice_picker.IxsaNor (IxsaNor.kt:22)");
      }

      Modifier.Companion modifier = Modifier.Companion;
      float padding = 16;
      // Pads the column by 16 horizontally and vertically, the same value used later for the gap
      // above the button.
      Modifier paddedModifier = ComposeCallsKt.padding(modifier, padding, padding);
      Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
      // ColumnKt.Column lays out the node; this lambda is its content.
      ColumnKt.Column(paddedModifier, Arrangement.INSTANCE.getTop(), horizontalAlignment, new Function3() {
      @Override
      public Object invoke(Object columnScope, Object columnComposer, Object columnChanged) {
      final class EngineSelected extends Lambda implements Function1 {
         EngineSelected() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Forwards the engine name, which sets isLoading and switches the controller's engine.
            viewModel.selectEngine(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((String) it);
            return Unit.INSTANCE;
         }
      }

      // getEngineName() reads snapshot state, so a new engine name recomposes this scope; while it
      // is still null, engineList finds no match and marks -1.
      engineList(viewModel.getEngines(), viewModel.getEngineName(), new EngineSelected(), restartComposer, 0);
      float spacing = 8;
      SpacerKt.Spacer(ComposeCallsKt.height(modifier, spacing), restartComposer, 6);
      // languages is a snapshot list, so refilling it in setup updates this drop-down.
      SnapshotStateList languages = viewModel.getLanguages();
      TalkVoice selectedVoice = viewModel.getSelectedVoice();

      final class LanguageSelected extends Lambda implements Function1 {
         LanguageSelected() {
            super(1);
         }

         public final void invoke(Locale it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Choosing a language refilters the voice list and selects its first voice, so the
            // voice drop-down changes along with it.
            viewModel.selectLanguage(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((Locale) it);
            return Unit.INSTANCE;
         }
      }

      // The marked language comes from the selected voice's locale rather than a separate field,
      // so it follows whatever selectVoice last stored and is null before any voice is chosen.
      languageList(languages, selectedVoice != null ? selectedVoice.getLocale() : null, new LanguageSelected(), restartComposer, 64);
      SpacerKt.Spacer(ComposeCallsKt.height(modifier, spacing), restartComposer, 6);

      final class VoiceSelected extends Lambda implements Function1 {
         VoiceSelected() {
            super(1);
         }

         public final void invoke(TalkVoice it) {
            Intrinsics.checkNotNullParameter(it, "it");
            viewModel.selectVoice(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((TalkVoice) it);
            return Unit.INSTANCE;
         }
      }

      voiceList(viewModel.getFilteredVoices(), viewModel.getSelectedVoice(), new VoiceSelected(), restartComposer, 64);
      // Uses padding (16) instead of spacing (8), leaving a wider gap before the preview button.
      SpacerKt.Spacer(ComposeCallsKt.height(modifier, padding), restartComposer, 6);

      final class PreviewRequested extends Lambda implements Function0 {
         PreviewRequested() {
            super(0);
         }

         @Override
         public Object invoke() {
            requestPreview();
            return Unit.INSTANCE;
         }

         public final void requestPreview() {
            viewModel.playPreview();
         }
      }

      // Pressing the button calls viewModel.playPreview().
      previewButton(new PreviewRequested(), restartComposer, 0);
      return Unit.INSTANCE;
      }
      }, restartComposer, 384, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((Composer) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer recomposer, int force) {
               // Reruns with the same viewModel, so recomposing this scope reads its current state
               // again.
               IxsaNorKt.ixsaNor(viewModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new Restart());
      }
   }
}
