package app.guide;

import java.util.Set;

// Stores the new value in valueState and clears resetState (for flags only when the flag turns false).
public final class StateResetLambda implements v8.c_2 {
    public final int id;
    public final h0.y0_2 valueState;
    public final h0.y0_2 resetState;

    /**
     * i selects the case. Ids 0, 2 and 4 take an Integer key. Ids 1, 3 and every other value take
     * a Boolean.
     */
    public StateResetLambda(h0.y0_2 valueState, h0.y0_2 resetState, int i) {
        id = i;
        this.valueState = valueState;
        this.resetState = resetState;
    }

    @Override
    public final Object a(Object p) {
        g8.a0_2 unit = g8.a0_2.a;
        switch (id) {
            case 0: {
                // A null argument throws NullPointerException when it is unboxed.
                Integer key = (Integer) p;
                key.intValue();
                valueState.setValue(key);
                // A new key always clears resetState, whatever its value.
                resetState.setValue(null);
                return unit;
            }
            case 1: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                valueState.setValue(focused);
                // Gaining focus leaves resetState unchanged. Only a false value clears it.
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
            case 2: {
                Integer key = (Integer) p;
                key.intValue();
                Set ids = GuideScreenKt.knownIds;
                valueState.setValue(key);
                resetState.setValue(null);
                return unit;
            }
            case 3: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                Set ids = GuideScreenKt.knownIds;
                valueState.setValue(focused);
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
            case 4: {
                Integer key = (Integer) p;
                key.intValue();
                Set ids = GuideScreenKt.knownIds;
                valueState.setValue(key);
                resetState.setValue(null);
                return unit;
            }
            default: {
                Boolean focused = (Boolean) p;
                boolean booleanValue = focused;
                Set ids = GuideScreenKt.knownIds;
                valueState.setValue(focused);
                if (!booleanValue) {
                    resetState.setValue(null);
                }
                return unit;
            }
        }
    }
}
