package app.guide;

import app.media3.Channel;
import java.util.Set;
import w8.Intrinsics;

/**
 * Fourteen setters share this class. Kinds 0 to 13 store the argument into state, and kind 14
 * (second constructor) returns a group-filter match instead.
 */
public final class StateSetter implements v8.c_2 {
    public final int kind;
    public final h0.y0_2 state;

    public StateSetter(h0.y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object value) {
        int kind = this.kind;
        g8.a0_2 unit = g8.a0_2.a;
        h0.y0_2 state = this.state;
        // Kinds 2/3/7/8/11/12, 1/6/10 and 4/9/13 store alike; the separate kinds matter only to
        // the code that creates them.
        switch (kind) {
            case 0:
                // A value of the wrong type throws ClassCastException here rather than reaching
                // the state.
                state.setValue((Double) value);
                return unit;
            case 1:
                state.setValue((ChannelFilter) value);
                return unit;
            case 2:
                {
                    Integer integer = (Integer) value;
                    // Unboxing throws on null, so a null Integer is never stored.
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
            case 3:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
            case 4:
                {
                    ContentKey key = (ContentKey) value;
                    Intrinsics.e(key, "it");
                    state.setValue(key);
                    return unit;
                }
            case 5:
                {
                    // Keeps only the part after a "live:" prefix; anything else clears the value.
                    String text = (String) value;
                    String result = null;
                    if (text != null) {
                        // The stripped text is used only when the prefix test passes: "live:42"
                        // stores "42", while "vod:42" or null store null.
                        String withoutPrefix = e9.j_2.t0(text, "live:");
                        if (e9.r.Y(text, "live:", false)) {
                            result = withoutPrefix;
                        }
                    }
                    state.setValue(result);
                    return unit;
                }
            case 6:
                {
                    ChannelFilter filter = (ChannelFilter) value;
                    // Reading NavigationKeys only forces GuideScreenKt's static initialisation;
                    // the local is unused.
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(filter);
                    return unit;
                }
            case 7:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(integer);
                    return unit;
                }
            case 8:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(integer);
                    return unit;
                }
            case 9:
                {
                    ContentKey key = (ContentKey) value;
                    Intrinsics.e(key, "it");
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(key);
                    return unit;
                }
            case 10:
                {
                    ChannelFilter filter = (ChannelFilter) value;
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(filter);
                    return unit;
                }
            case 11:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(integer);
                    return unit;
                }
            case 12:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(integer);
                    return unit;
                }
            case 13:
                {
                    ContentKey key = (ContentKey) value;
                    Intrinsics.e(key, "it");
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    state.setValue(key);
                    return unit;
                }
            // Returns whether the channel matches the current group filter; state must hold a
            // GuideUiState here.
            default:
                {
                    Channel channel = (Channel) value;
                    Intrinsics.e(channel, "channel");
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    return GuideViewModel.matchesGroup(channel, ((GuideUiState) state.getValue()).config.groupFilter);
                }
        }
    }

    /**
     * The view model is not stored; kind is fixed at 14, so a() always takes the default branch.
     */
    public StateSetter(GuideViewModel viewModel, h0.y0_2 state) {
        this.kind = 14;
        this.state = state;
    }
}
