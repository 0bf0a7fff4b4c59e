/*
 * Shows the voice picker as a dialog and reports the chosen voice. onCreateView builds a
 * text-to-speech wrapper and a view model over it, then hosts ixsaNor inside TalkTheme in a
 * ComposeView handed to setView; onDestroyView shuts the wrapper down. Confirming passes the view
 * model's selected voice to the onSelected callback when both exist, then dismisses. Cancelling
 * dismisses and opens a FollowUpDialog.
 */
package app.voice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.tts.TalkVoice;
import app.tts2.TtsWrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseDialogFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dialogs.FollowUpDialog;

import app.theme.TalkThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class IxsaNorDialog extends BaseDialogFragment {
    private IxsaNorViewModel viewModel;
    private TtsWrapper ttsWrapper;

    /**
     * Optional and set through setOnSelected; while it is null, a confirm still dismisses but
     * reports no voice.
     */
    private Function1 onSelected;

    public final void setOnSelected(Function1 callback) {
        this.onSelected = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // A new TtsWrapper and view model are created each time the view is created, and the
        // wrapper is shut down with the view. A state held by the previous ones is not carried over.
        ttsWrapper = new TtsWrapper(requireContext(), null, 2, null);
        this.viewModel = new IxsaNorViewModel(ttsWrapper);

        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        // Ties disposal to the fragment's view lifecycle, so the composition ends when the view is
        // destroyed, the same point at which onDestroyView shuts the wrapper down.
        composeView.setViewCompositionStrategy(new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(getViewLifecycleOwner()));
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-495047043, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-495047043, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.IxsaNorDialog.onCreateView.<anonymous>.<anonymous> (IxsaNorDialog.kt:30)");
                    }
                    TalkThemeKt.TalkTheme(false, (Function2) ComposableLambdaKt.composableLambda($composer, -1065857903, true, new Function2() {
                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            Composer $composer = (Composer) obj;
                            int $changed = ((Number) obj2).intValue();
                            if (($changed & 11) == 2 && $composer.getSkipping()) {
                                $composer.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1065857903, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.IxsaNorDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (IxsaNorDialog.kt:31)");
                                }
                                // Reads the field on each recomposition instead of a captured
                                // copy, so it uses whichever view model the latest onCreateView
                                // assigned.
                                IxsaNorKt.ixsaNor(IxsaNorDialog.this.viewModel, $composer, 8);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }), $composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }));

        // The view returned by setView is the one this fragment shows; the check below throws if
        // it is null.
        View view = setView(composeView);
        Intrinsics.checkNotNullExpressionValue(view, "setView(composeView)");
        return view;
    }

    @Override
    public void onDestroyView() {
        // The wrapper is shut down before super.onDestroyView runs, and the next onCreateView
        // replaces it with a new one.
        ttsWrapper.shutdown();
        super.onDestroyView();
    }

    @Override
    public void onConfirm() {
        // The selected voice is read twice. The null check on the second read throws only if the
        // selection became null between the two reads.
        if (viewModel.getSelectedVoice() != null && onSelected != null) {
            Function1 callback = onSelected;
            TalkVoice talkVoice = viewModel.getSelectedVoice();
            Intrinsics.checkNotNull(talkVoice);
            callback.invoke(talkVoice);
        }
        // Dismisses whether or not a voice was reported, and does nothing when there is no dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Every cancel opens the follow-up dialog after this one is dismissed.
        openDialog(new FollowUpDialog());
    }
}
