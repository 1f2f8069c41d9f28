package link;

import app.database.j_2;

import fenlebex.ChannelIndex;
import fenlebex.ChannelNames;

import app.guide.GuideUiState;

import h9.z_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import o.q;
import o.r;

import s1.a1_2;

import t1.t_2;

import w8.g_2;
import w8.s_2;

import x.a0_2;

import y0.p_2;

/**
 * Bound-function wrapper; kind picks which receiver this.i is and how the two arguments are read.
 */
public final class BoundFunction extends g_2 implements v8.e_2 {
    public final int kind;

    public BoundFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags, mode);
        this.kind = kind;
    }

    @Override
    public final Object i(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                GuideUiState state = (GuideUiState) arg1;
                k8.c_2 continuation = (k8.c_2) arg2;
                return ((v8.c_2) this.i).a(state);
            }
            case 1: {
                p_2 newState = (p_2) arg1;
                p_2 focusState = (p_2) arg2;
                q node = (q) this.i;
                // Only acts when node.u is set and the focus value really changed; repeated events
                // with the same state do nothing.
                if (node.u) {
                    boolean focused = focusState.a();
                    if (focused != newState.a()) {
                        a0_2 handle = null;
                        if (focused) {
                            z_2.t(node.j0(), null, null, new j_2(node, null, 8), 3);
                            s_2 ref = new s_2();
                            s1.j_2.q(node, new c7.b_2(5, ref, node));
                            a0_2 pinned = (a0_2) ref.h;
                            if (pinned != null) {
                                pinned.a();
                                handle = pinned;
                            }
                            // Keeping the handle in node.x lets the focus-loss branch call b() on
                            // exactly the handle that got a().
                            node.x = handle;
                            a1_2 coordinates = node.y;
                            // The parent is told about the coordinates only when they exist and
                            // their node reports u.
                            if (coordinates != null && coordinates.B0().u) {
                                r parent = node.y0();
                                if (parent != null) {
                                    parent.v0(node.y);
                                }
                            }
                        } else {
                            a0_2 previous = node.x;
                            if (previous != null) {
                                previous.b();
                            }
                            node.x = null;
                            r parent = node.y0();
                            if (parent != null) {
                                parent.v0(null);
                            }
                        }
                        // Runs after either branch, whenever focus changed.
                        s1.j_2.m(node);
                    }
                }

                return g8.a0_2.a;
            }
            case 2: {
                String appName = (String) arg1;
                List logMessage = (List) arg2;
                ChannelIndex index = (ChannelIndex) this.i;
                // index is changed in place: a simplified key maps to an app only while exactly
                // one app claims it.
                HashSet ambiguousKeys = index.ambiguousKeys;
                HashSet seenKeys = index.seenKeys;
                HashMap channelAliases = index.channelAliases;
                HashMap channelsByName = index.channelsByName;

                for (String name : (List<String>) logMessage) {
                    String simplified = ChannelNames.simplifyName(name);
                    // Keys already found ambiguous, invalid, or unknown to keyedChannels are
                    // skipped.
                    if (ChannelNames.isValidKey(simplified) && !seenKeys.contains(simplified) && index.keyedChannels.containsKey(simplified)) {
                        String existing = (String) channelAliases.get(simplified);
                        if (existing == null) {
                            channelAliases.put(simplified, appName);
                            Integer count = (Integer) channelsByName.get(appName);
                            channelsByName.put(appName, (count != null ? count.intValue() : 0) + 1);
                            // A second claim by the same app changes nothing.
                            ambiguousKeys.add(appName);
                            continue;
                        }
                        // A second app claiming the key drops the alias for both and marks the key
                        // so later claims skip it.
                        if (!existing.equals(appName)) {
                            channelAliases.remove(simplified);
                            seenKeys.add(simplified);
                            index.ambiguousCount++;
                            Integer count = (Integer) channelsByName.get(existing);
                            // A missing count is read as 1, so the app is removed instead of going
                            // negative. Example: A claims "x", then B claims "x" gives no alias,
                            // "x" seen, A's count 0 and removed, ambiguousCount 1.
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

                return g8.a0_2.a;
            }
            case 3: {
                y0.c_2 nodeParams = (y0.c_2) arg1;
                z0.c_2 constraints = (z0.c_2) arg2;
                return t_2.g((t_2) this.i, nodeParams, constraints);
            }
            default: {
                s9.e_2 helper = (s9.e_2) arg1;
                int slot = ((Number) arg2).intValue();
                w9.q marker = (w9.q) this.i;
                boolean absent;
                if (!helper.k(slot) && helper.j(slot).h()) {
                    absent = true;
                } else {
                    absent = false;
                }
                // marker.b always ends up equal to the returned value.
                marker.b = absent;
                return absent;
            }
        }
    }
}
