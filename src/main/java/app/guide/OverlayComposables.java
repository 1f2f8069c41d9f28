/*
 * Wraps the shared LoadingOverlayContent instance once as a static composable lambda.
 */
package app.guide;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayComposables {
    public static final ComposableLambda OVERLAY_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1936873616, false, LoadingOverlayContent.INSTANCE);
}
