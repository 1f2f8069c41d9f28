/*
 * Provides setter callbacks over two MutableState holders, with the branch chosen by id. Ids 0, 2
 * and 4 accept an Integer, while 1, 3 and every other id accept a Boolean. The Integer branches
 * always clear resetState after writing the value.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores the new value in valueState and clears resetState (for flags only when the flag turns false).
public final class StateResetLambda implements Function1 {
    public final int id;
    public final MutableState valueState;
    public final MutableState resetState;

    /**
     * Any id outside 0 to 4 takes the Boolean default branch.
     */
    public StateResetLambda(MutableState valueState, MutableState resetState, int i) {
        id = i;
        this.valueState = valueState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // A null or non-Integer argument throws on the cast or unboxing, before either
                // state is written.
                Integer key = (Integer) p;
                key.intValue();
                // The value is written before resetState is cleared.
                valueState.setValue(key);
                resetState.setValue(null);
                return unit;
            }
            case 1: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                valueState.setValue(focused);
                // Example: true is stored and resetState keeps its old value, while false is
                // stored and resetState becomes null.
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
            case 2: {
                Integer key = (Integer) p;
                key.intValue();
                Set ids = GuideScreenKt.getNavigationKeys();
                valueState.setValue(key);
                resetState.setValue(null);
                return unit;
            }
            case 3: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                Set ids = GuideScreenKt.getNavigationKeys();
                valueState.setValue(focused);
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
            case 4: {
                Integer key = (Integer) p;
                key.intValue();
                Set ids = GuideScreenKt.getNavigationKeys();
                valueState.setValue(key);
                resetState.setValue(null);
                return unit;
            }
            default: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                Set ids = GuideScreenKt.getNavigationKeys();
                valueState.setValue(focused);
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
        }
    }
}
