/*
 * One Function1 class stands in for many callbacks that write their argument into a MutableState;
 * kind picks the type the argument is cast to and the checks that run. Kinds 0, 1, 6 and 10 store
 * the argument as given, null included. The Integer kinds unbox it and so reject null, and the
 * ChannelEntry kinds reject null through checkNotNullParameter. Kind 5 stores a parsed string or
 * null. Every setter returns Unit, while the default branch returns a value and touches no state.
 * A wrong argument type fails with ClassCastException at the cast.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import app.media3.Channel;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fourteen setters share this class. Kinds 0 to 13 store the argument into state, and kind 14
 * (second constructor) returns the channel's archive reach instead.
 */
public final class StateSetter implements Function1 {
    /**
     * Values outside 0 to 13 all reach the default branch, not only 14.
     */
    public final int kind;
    /**
     * Written by kinds 0 to 13; the default branch ignores it.
     */
    public final MutableState state;

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue((Double) value);
                return unit;
            case 1:
                state.setValue((ChannelFilter) value);
                return unit;
            case 2:
                {
                    Integer integer = (Integer) value;
                    // Unboxing throws NullPointerException on null before anything is stored, so
                    // state never receives null here.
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
                    ChannelEntry key = (ChannelEntry) value;
                    // Throws on null, leaving state unchanged.
                    Intrinsics.checkNotNullParameter(key, "it");
                    state.setValue(key);
                    return unit;
                }
            case 5:
                {
                    // Keeps only the part after a "live:" prefix; anything else clears the value.
                    String text = (String) value;
                    String result = null;
                    if (text != null) {
                        // Example: "live:news" gives "news", while "LIVE:news" and "vod:news" give
                        // null, since the prefix check is case-sensitive.
                        String withoutPrefix = StringsKt.removePrefix(text, "live:");
                        // removePrefix returns the text unchanged when the prefix is absent, so
                        // only this check decides whether the result is kept.
                        if (StringsKt.startsWith(text, "live:", false)) {
                            result = withoutPrefix;
                        }
                    }
                    // A null argument also stores null.
                    state.setValue(result);
                    return unit;
                }
            case 6:
                {
                    // Kinds 6 to 9 and 10 to 13 each repeat the pattern of kinds 1 to 4, with a
                    // getNavigationKeys call before the store.
                    ChannelFilter filter = (ChannelFilter) value;
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(filter);
                    return unit;
                }
            case 7:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(integer);
                    return unit;
                }
            case 8:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(integer);
                    return unit;
                }
            case 9:
                {
                    ChannelEntry key = (ChannelEntry) value;
                    Intrinsics.checkNotNullParameter(key, "it");
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(key);
                    return unit;
                }
            case 10:
                {
                    ChannelFilter filter = (ChannelFilter) value;
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(filter);
                    return unit;
                }
            case 11:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(integer);
                    return unit;
                }
            case 12:
                {
                    Integer integer = (Integer) value;
                    integer.intValue();
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(integer);
                    return unit;
                }
            case 13:
                {
                    ChannelEntry key = (ChannelEntry) value;
                    Intrinsics.checkNotNullParameter(key, "it");
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    state.setValue(key);
                    return unit;
                }
            // Returns the channel's archive reach (the guide's archiveReachFor), 0 without catch-up.
            default:
                {
                    // A null channel throws before the lookup.
                    Channel channel = (Channel) value;
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    // The result goes back to the caller as the function's value instead of Unit.
                    return channel.getArchiveMillis();
                }
        }
    }

    /**
     * The view model is not stored; kind is fixed at 14, so invoke() always takes the default branch.
     */
    public StateSetter(GuideViewModel viewModel, MutableState state) {
        this.kind = 14;
        this.state = state;
    }
}
