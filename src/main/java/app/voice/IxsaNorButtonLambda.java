/*
 * Draws the inside of a row-shaped button: a filled play-arrow icon followed by the text of the
 * voice_button string resource. IxsaNorComposables wraps the single shared INSTANCE. Compose calls
 * invoke, which unboxes its arguments and hands them to renderButtonContent.
 */
package app.voice;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.StringRes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

/**
 * Renderer wrapper for IxsaNorButtonLambda.
 */
final class IxsaNorButtonLambda extends Lambda implements Function3 {
    public static final IxsaNorButtonLambda INSTANCE = new IxsaNorButtonLambda();

    IxsaNorButtonLambda() {
        // Arity 3 matches the row scope, composer and change flags that invoke receives.
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        renderButtonContent((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Renders the button's icon followed by its label.
     */
    public final void renderButtonContent(RowScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when bit 0 is clear, the masked flags equal 16 and the composer allows
        // skipping: $changed 16 gives 16 and skips, while 17 gives 17 and draws again.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1349455433, $changed, -1, "com.gardarix.talk.Navigation.voice_picker.ComposableSingletons$IxsaNorKt.lambda-1.<anonymous> (IxsaNor.kt:65)");
        }
        // The icon gets an empty content description and the flag value 48.
        ComposeCallsKt.icon(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), "", $composer, 48);
        ComposeCallsKt.text(StringResources_androidKt.stringResource(StringRes.voice_button, $composer, 0), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
