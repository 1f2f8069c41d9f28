/*
 * Returns MediaKind's serializer, read from its lazy holder, so it is built on first request.
 */
package app.catalogue;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class MediaKindCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MediaKind.lazySerializer).getValue();
    }
}
