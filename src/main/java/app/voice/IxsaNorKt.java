package app.voice;

import android.speech.tts.TextToSpeech;

import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.y0_2;

import app.res.StringRes;
import app.tts.TalkVoice;

import h0.i1_2;
import h0.l2_2;
import h0.n_2;
import h0.o1_2;
import h0.q1_2;

import j1.f0_2;
import j1.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v.g0_2;
import v.j0_2;
import v.u_2;

public abstract class IxsaNorKt {
   /**
    * Shared dropdown for the three lists. It turns onSelect, which takes only an index, into the
    * (index, label) callback that dropDownField expects. The label is ignored, so items only
    * supplies the text shown.
    */
   public static final void dropDown(String title, List items, int selectedIndex, Function1 onSelect, h0.l_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      h0.l_2 restartComposer = composer.x(-280077301);
      if (n_2.M()) {
         n_2.X(-280077301, changed, -1, "com.example.talk.Navigation.voice_picker.DropDown (IxsaNor.kt:73)");
      }

      restartComposer.g(1157296644);
      boolean onSelectChanged = restartComposer.K(onSelect);
      Object onItemSelected = restartComposer.i();
      // A new ItemSelected is built only when onSelectChanged is true or the stored value equals
      // the h0.l_2.a.a() sentinel. Otherwise the instance read back is reused, so dropDownField
      // receives the same callback object while onSelect stays the same.
      if (onSelectChanged || onItemSelected == h0.l_2.a.a()) {
         final class ItemSelected extends Lambda implements Function2 {
            ItemSelected() {
               super(2);
            }

            @Override
            public Object invoke(Object index, Object label) {
               invoke(((Number) index).intValue(), (String) label);
               return Unit.INSTANCE;
            }

            public final void invoke(int index, String label) {
               // The label is never used, but a null label still throws here before onSelect runs.
               Intrinsics.checkNotNullParameter(label, "<anonymous parameter 1>");
               onSelect.invoke(index);
            }
         }
         onItemSelected = new ItemSelected();
         restartComposer.y(onItemSelected);
      }

      restartComposer.E();
      // Bits 0xE of changed move up to 0x380, and bits 0x380 move up to 0x70000. 0x8000 is always
      // set. For changed = 0x38E this gives 0x78380. title and selectedIndex are the first and
      // third arguments here but the third and sixth in this call.
      DropDownFieldKt.dropDownField(null, false, title, null, items, selectedIndex, (Function2) onItemSelected, null, null, restartComposer,
            changed << 6 & 0x380 | 0x8000 | changed << 9 & 0x70000, 395);
      if (n_2.M()) {
         n_2.W();
      }

      // Each composable registers a Restart that calls itself again with the same arguments and
      // changed with bit 1 set. Adding a parameter means passing it through here as well.
      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.dropDown(title, items, selectedIndex, onSelect, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }

   /**
    * Shows installed engines by label but reports the chosen engine by name. The labels list is
    * built in the same order as engines, so an index into one is an index into the other.
    */
   public static final void engineList(List engines, String selected, Function1 onSelect, h0.l_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(engines, "engines");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      h0.l_2 restartComposer = composer.x(128655165);
      if (n_2.M()) {
         n_2.X(128655165, changed, -1, "com.example.talk.Navigation.voice_picker.EngineList (IxsaNor.kt:43)");
      }

      int titleRes = StringRes.engineTitle;
      int selectedIndex = 0;
      String title = o1.f_2.a(titleRes, restartComposer, 0);
      ArrayList labels = new ArrayList<>(s9.r_2.q(engines, 10));
      Iterator iterator = engines.iterator();

      while (iterator.hasNext()) {
         labels.add(((TextToSpeech.EngineInfo) iterator.next()).label);
      }

      // Finds the position of the first engine whose name equals selected. For engines named a, b,
      // c and selected "b", selectedIndex is 1.
      Iterator engineIterator = engines.iterator();

      while (true) {
         if (!engineIterator.hasNext()) {
            // No engine matched, including when engines is empty, so nothing is marked as
            // selected.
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

         public final void invoke(int index) {
            Function1 callback = onSelect;
            // Maps the dropdown index back to the engine, which relies on labels and engines
            // keeping the same order and size.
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

      dropDown(title, labels, selectedIndex, new EngineSelected(), restartComposer, 64);
      if (n_2.M()) {
         n_2.W();
      }

      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.engineList(engines, selected, onSelect, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }

   /**
    * Labels are the locales' display names in the default locale. The index reported back picks
    * the Locale at the same position in languages.
    */
   public static final void languageList(List languages, Locale selectedLocale, Function1 onSelect, h0.l_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(languages, "languages");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      h0.l_2 restartComposer = composer.x(-777645796);
      if (n_2.M()) {
         n_2.X(-777645796, changed, -1, "com.example.talk.Navigation.voice_picker.LanguageList (IxsaNor.kt:50)");
      }

      String title = o1.f_2.a(StringRes.languageTitle, restartComposer, 0);
      ArrayList labels = new ArrayList<>(s9.r_2.q(languages, 10));
      Iterator iterator = languages.iterator();

      while (iterator.hasNext()) {
         labels.add(((Locale) iterator.next()).getDisplayName());
      }

      final class LanguageSelected extends Lambda implements Function1 {
         LanguageSelected() {
            super(1);
         }

         public final void invoke(int index) {
            onSelect.invoke(languages.get(index));
         }

         @Override
         public Object invoke(Object index) {
            invoke(((Number) index).intValue());
            return Unit.INSTANCE;
         }
      }

      dropDown(title, labels, s9.r_2.F(languages, selectedLocale), new LanguageSelected(), restartComposer, 64);
      if (n_2.M()) {
         n_2.W();
      }

      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.languageList(languages, selectedLocale, onSelect, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }

   /**
    * Plays a preview through onShouldPlayPreview when pressed. It is the only function here that
    * can skip its body.
    */
   public static final void previewButton(Function0 onShouldPlayPreview, h0.l_2 composer, int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(onShouldPlayPreview, "onShouldPlayPreview");
      h0.l_2 restartComposer = composer.x(-1819059769);
      // When changed carries nothing in bits 0xE, dirty gets 4 or 2 there, depending on
      // restartComposer.o(onShouldPlayPreview).
      if ((changed & 0xe) == 0) {
         dirty = (restartComposer.o(onShouldPlayPreview) ? 4 : 2) | changed;
      }

      // (dirty & 0xb) == 2 holds only with bit 0x2 set and bits 0x1 and 0x8 clear. For dirty = 2
      // the body can be skipped. For dirty = 4 it always runs.
      if ((dirty & 0xb) == 2 && restartComposer.A()) {
         restartComposer.f();
      } else {
         if (n_2.M()) {
            n_2.X(-1819059769, dirty, -1, "com.example.talk.Navigation.voice_picker.PreviewButton (IxsaNor.kt:64)");
         }

         restartComposer.g(1157296644);
         boolean callbackChanged = restartComposer.K(onShouldPlayPreview);
         Object onClick = restartComposer.i();
         if (callbackChanged || onClick == h0.l_2.a.a()) {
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
            restartComposer.y(onClick);
         }

         restartComposer.E();
         androidx.compose.material3.d_2.a((Function0) onClick, null, false, null, null, null, null, null, null,
               IxsaNorComposables.INSTANCE.getPreviewButtonContent(), restartComposer, 805306368, 510);
         if (n_2.M()) {
            n_2.W();
         }
      }

      // Reached from both branches, so the Restart is registered even when the body was skipped.
      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.previewButton(onShouldPlayPreview, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }

   /**
    * The voices passed in decide the choices. ixsaNor passes the filtered list, so only voices
    * of the selected language appear.
    */
   public static final void voiceList(List voices, TalkVoice selectedVoice, Function1 onSelect, h0.l_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(voices, "voices");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      h0.l_2 restartComposer = composer.x(856469398);
      if (n_2.M()) {
         n_2.X(856469398, changed, -1, "com.example.talk.Navigation.voice_picker.VoiceList (IxsaNor.kt:57)");
      }

      String title = o1.f_2.a(StringRes.voiceTitle, restartComposer, 0);
      ArrayList labels = new ArrayList<>(s9.r_2.q(voices, 10));
      Iterator iterator = voices.iterator();

      while (iterator.hasNext()) {
         labels.add(((TalkVoice) iterator.next()).getName());
      }

      final class VoiceSelected extends Lambda implements Function1 {
         VoiceSelected() {
            super(1);
         }

         public final void invoke(int index) {
            onSelect.invoke(voices.get(index));
         }

         @Override
         public Object invoke(Object index) {
            invoke(((Number) index).intValue());
            return Unit.INSTANCE;
         }
      }

      dropDown(title, labels, s9.r_2.F(voices, selectedVoice), new VoiceSelected(), restartComposer, 64);
      if (n_2.M()) {
         n_2.W();
      }

      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.voiceList(voices, selectedVoice, onSelect, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }

   /**
    * Column of engine, language and voice dropdowns followed by the preview button. The order is
    * fixed by the calls below.
    */
   public static final void ixsaNor(IxsaNorViewModel viewModel, h0.l_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      h0.l_2 restartComposer = composer.x(-65118555);
      if (n_2.M()) {
         n_2.X(-65118555, changed, -1, "com.example.talk.Navigation.voice_picker.IxsaNor (IxsaNor.kt:22)");
      }

      s0.h_2.a_2 modifier = s0.h_2.i;
      // 16 is used for the outer padding and for the gap before the preview button. 8 separates
      // the dropdowns.
      float padding = 16;
      s0.h_2 paddedModifier = u_2.i(modifier, d2.h_2.f(padding), d2.h_2.f(padding));
      s0.b_2.b_3 horizontalAlignment = s0.b_2.a.b();
      restartComposer.g(-483455358);
      f0_2 measurePolicy = v.g_2.a(v.a_2.a.d(), horizontalAlignment, restartComposer, 48);
      restartComposer.g(-1323940314);
      d2.e_2 density = (d2.e_2) restartComposer.c(y0_2.d());
      d2.r_2 layoutDirection = (d2.r_2) restartComposer.c(y0_2.i());
      a4_2 viewConfiguration = (a4_2) restartComposer.c(y0_2.m());
      l1.g_2.a_2 node = l1.g_2.d_4;
      Function0 constructor = node.a();
      Function3 content = v_2.a(paddedModifier);
      if (!(restartComposer.I() instanceof h0.f_2)) {
         h0.i_2.c();
      }

      restartComposer.z();
      if (restartComposer.q()) {
         restartComposer.u(constructor);
      } else {
         restartComposer.t();
      }

      restartComposer.G();
      h0.l_2 updater = l2_2.a(restartComposer);
      l2_2.b(updater, measurePolicy, node.d());
      l2_2.b(updater, density, node.b());
      l2_2.b(updater, layoutDirection, node.c());
      l2_2.b(updater, viewConfiguration, node.f());
      restartComposer.k();
      content.invoke(q1_2.a(q1_2.b(restartComposer)), restartComposer, 0);
      restartComposer.g(2058660585);
      v.h_2 columnScope = v.h_2.a;

      final class EngineSelected extends Lambda implements Function1 {
         EngineSelected() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            viewModel.selectEngine(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((String) it);
            return Unit.INSTANCE;
         }
      }

      // getEngines() returns the same list object each time, so refilling it in setup changes what
      // this dropdown shows.
      engineList(viewModel.getEngines(), viewModel.getEngineName(), new EngineSelected(), restartComposer, 0);
      float spacing = 8;
      j0_2.a(g0_2.m(modifier, d2.h_2.f(spacing)), restartComposer, 6);
      q0.s_2 languages = viewModel.getVoices();
      TalkVoice selectedVoice = viewModel.getSelectedVoice();

      final class LanguageSelected extends Lambda implements Function1 {
         LanguageSelected() {
            super(1);
         }

         public final void invoke(Locale it) {
            Intrinsics.checkNotNullParameter(it, "it");
            viewModel.selectLanguage(it);
         }

         @Override
         public Object invoke(Object it) {
            invoke((Locale) it);
            return Unit.INSTANCE;
         }
      }

      // With no voice selected, the locale is null and the language dropdown shows no selection.
      languageList(languages, selectedVoice != null ? selectedVoice.getLocale() : null, new LanguageSelected(), restartComposer, 64);
      j0_2.a(g0_2.m(modifier, d2.h_2.f(spacing)), restartComposer, 6);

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
      j0_2.a(g0_2.m(modifier, d2.h_2.f(padding)), restartComposer, 6);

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
            viewModel.stopPreview();
         }
      }

      // Pressing the button calls viewModel.stopPreview().
      previewButton(new PreviewRequested(), restartComposer, 0);
      restartComposer.E();
      restartComposer.F();
      restartComposer.E();
      restartComposer.E();
      if (n_2.M()) {
         n_2.W();
      }

      o1_2 scope = restartComposer.M();
      if (scope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object recomposer, Object force) {
               invoke((h0.l_2) recomposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(h0.l_2 recomposer, int force) {
               IxsaNorKt.ixsaNor(viewModel, recomposer, i1_2.a(changed | 1));
            }
         }
         scope.a(new Restart());
      }
   }
}
