/*
 * Hands out the shared ProgrammeSerializer instance to Programme.Companion callers.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class ProgrammeCompanion {
    public final KSerializer serializer() {
        return ProgrammeSerializer.instance;
    }
}
