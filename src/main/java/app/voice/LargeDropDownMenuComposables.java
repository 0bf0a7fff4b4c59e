/*
 * Holds two shared composable lambdas, one that draws a single menu entry and one preview, each
 * built once when the class loads.
 */
package app.voice;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Voice package composable container.
 */
public final class LargeDropDownMenuComposables {
    public static final LargeDropDownMenuComposables INSTANCE = new LargeDropDownMenuComposables();

    /**
     * The keys 535977793 and 999869467 match the trace keys inside the wrapped lambdas, and false
     * marks both lambdas as untracked.
     */
    public static Function6 menuItem = ComposableLambdaKt.composableLambdaInstance(535977793, false, LargeDropDownMenuLambda.INSTANCE);

    public static Function2 preview = ComposableLambdaKt.composableLambdaInstance(999869467, false, LargeDropDownMenuPreviewLambda.INSTANCE);

    public final Function6 getMenuItem() {
        return menuItem;
    }

    public final Function2 getPreview() {
        return preview;
    }
}
