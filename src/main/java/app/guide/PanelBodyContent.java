package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that draws either a control button (kind 0) or a playlist
// field row (kind 1) from the captured arguments.
public final class PanelBodyContent implements Function2 {
    /**
     * 0 draws target as an OverlayAction button. Every other value treats it as a PlaylistField, so target
     * must match the constructor that set kind.
     */
    public final int kind;
    public final Enum target;
    public final boolean expanded;
    public final boolean highlighted;
    public final String title;
    public final boolean compact;

    /**
     * Title comes second here but after the flags in the OverlayAction constructor. Both
     * constructors fill the same fields.
     */
    public PanelBodyContent(app.playlist.PlaylistField target, String title, boolean expanded, boolean highlighted, boolean compact, int marker) {
        this.kind = 1;
        this.target = target;
        this.title = title;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.compact = compact;
    }

    public PanelBodyContent(OverlayAction target, boolean expanded, boolean highlighted, String title, boolean compact, int marker) {
        this.kind = 0;
        this.target = target;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.title = title;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                OverlayAction button = (OverlayAction) this.target;
                Composer cc = (Composer) composer;
                ((Integer) changed).getClass();
                // The incoming changed value is only type-checked, not forwarded. The value from
                // RecomposeScopeImplKt.updateChangedFlags(1) is passed on instead.
                int changedInt = RecomposeScopeImplKt.updateChangedFlags(1);
                controls.OverlayControls.OverlayActionButton(button, this.expanded, this.highlighted, this.title, this.compact, cc, changedInt);
                break;
            }
            default: {
                app.playlist.PlaylistField field = (app.playlist.PlaylistField) this.target;
                Composer cc = (Composer) composer;
                ((Integer) changed).getClass();
                int changedInt = RecomposeScopeImplKt.updateChangedFlags(1);
                app.playlist.PlaylistEditor.fieldRow(field, this.title, this.expanded, this.highlighted, this.compact, cc, changedInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
