/*
 * Kotlin function-reference object whose invoke branches on kind, and every path returns Unit.
 * Kind 0 forwards a GuideUiState to the one-argument function held as the receiver. Kind 2 treats
 * the receiver as a ChannelIndex and takes an app name with its list of channel names. It records
 * which app each simplified channel key belongs to. A key claimed by two different apps is taken
 * from both and never assigned again.
 */
package link;

import fenlebex.ChannelIndex;
import fenlebex.ChannelNames;

import app.guide.GuideUiState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BoundFunction extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public BoundFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                GuideUiState state = (GuideUiState) arg1;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) arg2;
                return ((Function1) this.receiver).invoke(state);
            }
            case 2: {
                String appName = (String) arg1;
                List logMessage = (List) arg2;
                ChannelIndex index = (ChannelIndex) this.receiver;
                HashSet ambiguousKeys = index.ambiguousKeys;
                HashSet seenKeys = index.seenKeys;
                HashMap channelAliases = index.channelAliases;
                HashMap channelsByName = index.channelsByName;

                // Names are handled in list order. A name counts only if its simplified key is
                // valid, not already retired in seenKeys, and present in keyedChannels.
                for (String name : (List<String>) logMessage) {
                    String simplified = ChannelNames.simplifyName(name);
                    if (ChannelNames.isValidKey(simplified) && !seenKeys.contains(simplified) && index.keyedChannels.containsKey(simplified)) {
                        String existing = (String) channelAliases.get(simplified);
                        // First claim: the key is aliased to appName, appName's count in
                        // channelsByName rises by one, and appName is added to ambiguousKeys.
                        if (existing == null) {
                            channelAliases.put(simplified, appName);
                            Integer count = (Integer) channelsByName.get(appName);
                            channelsByName.put(appName, (count != null ? count.intValue() : 0) + 1);
                            ambiguousKeys.add(appName);
                            continue;
                        }
                        // A different app claims an owned key, so the alias is dropped and the key
                        // is retired. For example, app A claims k (count 1), then app B lists k: k
                        // is removed, ambiguousCount rises by one, and A falls to 0 and leaves
                        // channelsByName and ambiguousKeys. The same app listing k again changes
                        // nothing.
                        if (!existing.equals(appName)) {
                            channelAliases.remove(simplified);
                            seenKeys.add(simplified);
                            index.ambiguousCount++;
                            Integer count = (Integer) channelsByName.get(existing);
                            // A missing count is treated as 1, so the owner is removed rather than
                            // stored at zero or below.
                            int remaining = (count != null ? count.intValue() : 1) - 1;
                            if (remaining <= 0) {
                                channelsByName.remove(existing);
                                ambiguousKeys.remove(existing);
                                continue;
                            }
                            channelsByName.put(existing, remaining);
                        }
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kinds 1, 3 and 4 (a foundation focus node, a layout node and a coroutines select
                // clause) copy library internals and are not built; no app code constructs them.
                return kotlin.Unit.INSTANCE;
        }
    }
}
