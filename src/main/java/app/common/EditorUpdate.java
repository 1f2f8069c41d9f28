/*
 * Compose calls this when the editor's scope must recompose. The composer's own changed argument
 * is ignored; each call replays the fields fixed at construction, so the editor sees the draft and
 * modifier of the composition that created this object.
 */
package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.playlist.PlaylistDraft;
import app.playlist.PlaylistEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of PlaylistEditor.editor: re-calls it with the captured draft and modifier. */
public final class EditorUpdate implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final PlaylistDraft draft;
    public final Modifier modifier;

    public EditorUpdate(int changed, int kind, PlaylistDraft draft, Modifier modifier) {
        this.changed = changed;
        this.kind = kind;
        this.draft = draft;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // OR-ing 1 sets bit 0 of the captured changed mask before updateChangedFlags rewrites the
        // mask for the restarted call.
        PlaylistEditor.editor(draft, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
