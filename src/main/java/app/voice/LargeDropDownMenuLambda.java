/*
 * Draws one drop-down menu entry for Compose. invoke unboxes the six arguments. renderMenuItem
 * works out which of them changed and skips when none did; otherwise it passes the item's string
 * form and its flags to largeDropDownMenu.
 */
package app.voice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Renderer wrapper for LargeDropDownMenuLambda.
 */
final class LargeDropDownMenuLambda extends Lambda implements Function6 {
    public static final LargeDropDownMenuLambda INSTANCE = new LargeDropDownMenuLambda();

    LargeDropDownMenuLambda() {
        super(6);
    }

    @Override
    public Object invoke(Object item, Object selected, Object enabled, Object onClick, Object composer, Object changed) {
        // The Boolean casts are unboxed, so a null selected or enabled throws
        // NullPointerException.
        renderMenuItem(item, (Boolean) selected, (Boolean) enabled, (Function0) onClick, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Renders one menu entry, using the item's string form as its label.
     */
    public final void renderMenuItem(Object label, boolean selected, boolean enabled, Function0 onClick, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        int $dirty = $changed;
        // The composer is asked about each three-bit slot the caller left at zero. The slot gets
        // its higher bit (4, 32, 256 or 2048) for changed and its lower bit (2, 16, 128 or 1024)
        // for unchanged.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed(label) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(selected) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // For example, $changed 8192 with nothing changed gives $dirty 9362, which the mask 46811
        // leaves as 9362, so the call skips.
        if (($dirty & 46811) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(535977793, $dirty, -1, "com.gardarix.talk.Navigation.voice_picker.ComposableSingletons$LargeDropDownMenuKt.lambda-1.<anonymous> (LargeDropDownMenu.kt:47)");
        }
        // Only the selected, enabled and onClick slots are forwarded, and the label slot stays
        // zero for the converted string.
        LargeDropDownMenuKt.largeDropDownMenu(String.valueOf(label), selected, enabled, onClick, $composer, $dirty & 112 | $dirty & 896 | $dirty & 7168);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
