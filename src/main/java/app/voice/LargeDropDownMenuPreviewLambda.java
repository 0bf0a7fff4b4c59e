/*
 * Wraps an empty composable body in the Lambda type so LargeDropDownMenuComposables can hold it as
 * its preview. invoke unboxes the composer and the flags and calls renderPreview.
 */
package app.voice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Renderer wrapper for LargeDropDownMenuPreviewLambda.
 */
final class LargeDropDownMenuPreviewLambda extends Lambda implements Function2 {
    public static final LargeDropDownMenuPreviewLambda INSTANCE = new LargeDropDownMenuPreviewLambda();

    LargeDropDownMenuPreviewLambda() {
        // Arity 2 covers the composer and the change flags.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderPreview((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Emits no content; only opens and closes the trace section.
     */
    public final void renderPreview(Composer $composer, int $changed) {
        // Skips when the flags masked by 11 equal 2 and the composer allows it: 2 skips, while 3
        // or 10 does not.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(999869467, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.ComposableSingletons$LargeDropDownMenuKt.lambda-2.<anonymous> (LargeDropDownMenu.kt:81)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
