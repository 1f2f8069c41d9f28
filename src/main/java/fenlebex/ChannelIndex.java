package fenlebex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.media3.Channel;

public final class ChannelIndex {
    public final HashMap channelAliases = new HashMap();
    public final HashMap keyedChannels;
    public final HashMap channelsByName = new HashMap();
    public final HashSet seenKeys = new HashSet();
    public final HashSet ambiguousKeys = new HashSet();
    public LinkedHashMap latestByChannel;
    public int ambiguousCount;

    /**
     * Channels whose name has no prefix tag, or one in countryTags, are grouped by simplifyName
     * key. Keys failing isValidKey are dropped, and channels sharing a key stay in one list.
     */
    public ChannelIndex(List channels, Set countryTags) {
        HashMap map = new HashMap();
        for (Channel channel : (List<Channel>) channels) {
            Set qualityTags = ChannelNames.QUALITY_TAGS;
            String tag = ChannelNames.extractTag(channel.name);
            if (tag == null || countryTags.contains(tag)) {
                String key = ChannelNames.simplifyName(channel.name);
                if (ChannelNames.isValidKey(key)) {
                    Object list = map.get(key);
                    if (list == null) {
                        list = new ArrayList(2);
                        map.put(key, list);
                    }
                    ((List) list).add(channel);
                }
            }
        }
        this.keyedChannels = map;
    }

    /**
     * Called for each feed channel with its display names. index is changed in place: a
     * simplified key maps to a feed channel only while exactly one feed channel claims it.
     */
    public final void offer(String feedChannelId, List displayNames) {
        for (String name : (List<String>) displayNames) {
            String simplified = ChannelNames.simplifyName(name);
            // Keys already found ambiguous, invalid, or unknown to keyedChannels are skipped.
            if (ChannelNames.isValidKey(simplified) && !seenKeys.contains(simplified) && keyedChannels.containsKey(simplified)) {
                String existing = (String) channelAliases.get(simplified);
                if (existing == null) {
                    channelAliases.put(simplified, feedChannelId);
                    Integer count = (Integer) channelsByName.get(feedChannelId);
                    channelsByName.put(feedChannelId, (count != null ? count.intValue() : 0) + 1);
                    // A second claim by the same feed channel changes nothing.
                    ambiguousKeys.add(feedChannelId);
                    continue;
                }
                // A second feed channel claiming the key drops the alias for both and marks the
                // key so later claims skip it.
                if (!existing.equals(feedChannelId)) {
                    channelAliases.remove(simplified);
                    seenKeys.add(simplified);
                    ambiguousCount++;
                    Integer count = (Integer) channelsByName.get(existing);
                    // A missing count is read as 1, so the feed channel is removed instead of
                    // going negative.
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
    }
}
