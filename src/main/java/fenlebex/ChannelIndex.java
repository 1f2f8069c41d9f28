/*
 * Groups the channels still to be matched for one feed under a simplified-name key, keeping a
 * channel only when its name carries no tag or a tag in the feed's countryTags. Only keyedChannels
 * is filled here; the other maps and sets start empty, and CutoffMapper builds and caches
 * latestByChannel on its first call.
 */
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

    public ChannelIndex(List channels, Set countryTags) {
        HashMap map = new HashMap();
        for (Channel channel : (List<Channel>) channels) {
            Set qualityTags = ChannelNames.QUALITY_TAGS;
            String tag = ChannelNames.extractTag(channel.name);
            // An untagged name is kept for every feed, while "UK| BBC One" has tag "UK" and is
            // kept only where countryTags holds "UK".
            if (tag == null || countryTags.contains(tag)) {
                String key = ChannelNames.simplifyName(channel.name);
                // Keys with fewer than 3 characters or with no letter A–Z are dropped, e.g. "TV"
                // or "123".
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
}
