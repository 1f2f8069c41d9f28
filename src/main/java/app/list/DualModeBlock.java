/*
 * Holds the arguments of either a CommonUtils.SortRow call or a MathUtils.CatchupDays call, and
 * replays the chosen one when invoked with a Composer and an Integer.
 */
package app.list;

import app.support.CommonUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import util.MathUtils;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two calls share this class. The String constructor sets mode 0 for SortRow, and the List
 * constructor sets mode 1 for CatchupDays. first and second are cast back according to the
 * mode, so their types must match it.
 */
public final class DualModeBlock implements Function2 {
    /**
     * Fixed by whichever constructor ran; any value other than 0 takes the CatchupDays branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int number;

    /**
     * In mode 0, number is not a SortRow argument; it is only the seed for SortRow's change flags.
     */
    public DualModeBlock(final int number, final String first, final String second, final boolean flag) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        switch (this.mode) {
            case 0: {
                final String first = (String) this.first;
                final String second = (String) this.second;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Bit 0 is forced on before the update, so a stored number of 6 becomes 7, and 7
                // stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                CommonUtils.SortRow(first, second, flag, composer, changed);
                break;
            }
            default: {
                final List items = (List) this.first;
                final Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Here number is a CatchupDays argument, so the flags come from the constant 1
                // instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MathUtils.CatchupDays(items, number, flag, modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 1 drops the trailing changed value. second must be a Modifier, or the cast in invoke
     * fails.
     */
    public DualModeBlock(final List first, final int number, final boolean flag, final Modifier second, final int changed) {
        this.mode = 1;
        this.first = first;
        this.number = number;
        this.flag = flag;
        this.second = second;
    }
}
