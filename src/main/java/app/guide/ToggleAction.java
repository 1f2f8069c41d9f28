package app.guide;

import g8.Unit;
import v8.Function2;

public final class ToggleAction implements Function2 {
    public final int kind;
    public final GroupSelector section;

    /**
     * The flags argument is not stored.
     */
    public ToggleAction(GroupSelector section, int flags, int kind) {
        this.kind = kind;
        this.section = section;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Both branches make the same GuideScreen call, so the value of kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                int $changed = h0.b_2.w(1);
                GuideScreenKt.GuideScreen(this.section, (h0.p_2) composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = h0.b_2.w(1);
                GuideScreenKt.GuideScreen(this.section, (h0.p_2) composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}
