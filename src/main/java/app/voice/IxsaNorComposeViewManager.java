/*
 * Puts the voice picker's Compose UI into an existing ComposeView. bind first sets when the
 * composition is torn down, then installs content that draws ixsaNor inside TalkTheme for the
 * given view model. The singleton holds no state of its own. Each call to bind replaces the view's
 * content and captures the view model passed that time.
 */
package app.voice;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.TalkThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

/**
 * Wires up the Compose UI for the voice picker.
 */
public final class IxsaNorComposeViewManager {
    public static final IxsaNorComposeViewManager INSTANCE = new IxsaNorComposeViewManager();

    private IxsaNorComposeViewManager() {
    }

    /**
     * Both arguments must be non-null; the checks below throw on a null before the view is
     * touched.
     */
    public final void bind(ComposeView composeView, IxsaNorViewModel viewModel) {
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        // Disposes the composition when the view is detached from its window or released from a
        // pooling container.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.INSTANCE);
        // A new tracked outer lambda is created on each bind call, and its key -942936702 matches
        // the trace key used inside it.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-942936702, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                // Mask 11 keeps bit 0 and the bits of the single slot. Only a value of exactly 2
                // while skipping leaves the group untouched: 2 skips, but 3 recomposes.
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942936702, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.IxsaNorComposeViewManager.setComposableContent.<anonymous>.<anonymous> (IxsaNorComposeViewManager.kt:13)");
                }
                // Because this lambda is created through the composer, it is remembered under key
                // -789104146 in this composition and not rebuilt on every pass.
                TalkThemeKt.TalkTheme(false, (Function2) ComposableLambdaKt.composableLambda($composer, -789104146, true, new Function2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        Composer $composer = (Composer) obj;
                        int $changed = ((Number) obj2).intValue();
                        if (($changed & 11) == 2 && $composer.getSkipping()) {
                            $composer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-789104146, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.IxsaNorComposeViewManager.setComposableContent.<anonymous>.<anonymous>.<anonymous> (IxsaNorComposeViewManager.kt:14)");
                            }
                            // viewModel was checked non-null at entry, and ixsaNor receives
                            // that same reference on every recomposition.
                            IxsaNorKt.ixsaNor(viewModel, $composer, 8);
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
                return Unit.INSTANCE;
            }
        }));
    }
}
