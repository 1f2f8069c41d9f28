/*
 * Immutable pair of a source's group list and channel list, both rejected if null at construction.
 * It defines no equals or hashCode, so instances compare by identity.
 */
package app.catalogue;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** A source's groups and channels. */
public final class GroupsAndChannels {
    public final List groups;

    public final List channels;

    public GroupsAndChannels(List groups, List channels) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.groups = groups;
        this.channels = channels;
    }
}
