/*
 * Configures a kotlinx Json builder when passed as the builder lambda. The variant picks a branch,
 * and every branch sets ignoreUnknownKeys, so input objects carrying keys that no serializer
 * declares decode instead of throwing.
 */
package provision;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonSettings implements Function1 {
    public final int variant;

    public JsonSettings(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        JsonBuilder builder = (JsonBuilder) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                break;
        }
        // Returns Unit, as a Kotlin Function1 used as a builder block must.
        return Unit.INSTANCE;
    }
}
