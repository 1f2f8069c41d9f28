package app.elrelor;

import app.fonts.FontLoader;
import app.widgets.FocusHandler;

import g8.a0_2;

/**
 * Dispatches on variant: 0 runs FontLoader.showFadeIn and any other value runs
 * FocusHandler.handleBack, both with modifier. The result is always a0_2.a.
 */
public final class ElreLorContent implements v8.e_2 {
    public final int variant;
    public final t0.l_2 modifier;

    public ElreLorContent(t0.l_2 modifier, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int variant = this.variant;
        h0.p_2 c = (h0.p_2) obj;
        switch (variant) {
            case 0:
                {
                    int iUpdateChangedFlags = h0.b_2.w(1);
                    FontLoader.showFadeIn(modifier, c, iUpdateChangedFlags);
                    break;
                }
            default:
                {
                    int iUpdateChangedFlags = h0.b_2.w(7);
                    FocusHandler.handleBack(modifier, c, iUpdateChangedFlags);
                    break;
                }
        }
        return a0_2.a;
    }
}
