package app.voice;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Voice package composable container.
 */
public final class IxsaNorComposables {
    public static final IxsaNorComposables INSTANCE = new IxsaNorComposables();

    /**
     * Created once and shared. The key -1349455433 must match the one passed to traceEventStart in
     * IxsaNorButtonLambda.
     */
    public static Function3 previewButtonContent = ComposableLambdaKt.composableLambdaInstance(-1349455433, false, IxsaNorButtonLambda.INSTANCE);

    public final Function3 getPreviewButtonContent() {
        return previewButtonContent;
    }
}
