/*
 * Builds a tab-separated backup-links payload for a list of channels, run as a coroutine body that
 * never suspends. Channels are grouped by region plus simplified name, and each member of a small
 * group gets up to two sibling links. Alternate links come from matching the backup source's
 * entries by the same kind of key, or from the cache map when no source is given. Each channel
 * with a usable link becomes one line holding its id and "S:"/"A:" fields, up to 12000 lines. A
 * header line carrying the keys, timestamp and counts comes first. The constructor fields are the
 * captured inputs, which create copies into a fresh instance for each run.
 */
package app.catalogue;

import app.database.LambdaDispatcher;
import app.database.StringFormat;
import app.media3.Channel;
import app.support.CommonUtils;
import app.support3.DispatchFunction;
import backup.AlternateLink;
import backup.BackupEntry;
import backup.BackupLink;
import backup.BackupPayload;
import backup.BackupSource;
import backup.BackupStats;
import backup.SiblingLink;
import fenlebex.ChannelNames;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Assembles the `#2max-backup-links` payload. */
public final class BackupLinkBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Primary channels in output order; each element is cast to Channel when iterated.
    */
   public final List channels;
   public final BackupSource backupSource;
   /**
    * Read only when backupSource is null, and then used as a map from channel id to AlternateLink.
    */
   public final Object cacheMap;
   public final long timestamp;
   /**
    * primaryKey and alternateKey are written verbatim into header fields 2 and 3.
    */
   public final String primaryKey;
   public final String alternateKey;
   /**
    * Only its element is read, once at the start of invokeSuspend, and it is carried into
    * BackupStats.
    */
   public final Ref.BooleanRef config;

   public BackupLinkBuilder(List channels, BackupSource backupSource, Map cacheMap, long timestamp, String primaryKey, String alternateKey, Ref.BooleanRef config, Continuation completion) {
      super(2, completion);
      this.channels = channels;
      this.backupSource = backupSource;
      this.cacheMap = cacheMap;
      this.timestamp = timestamp;
      this.primaryKey = primaryKey;
      this.alternateKey = alternateKey;
      this.config = config;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to completion and runs its body with Unit as the resumed
      // value.
      return ((BackupLinkBuilder)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String alternateKey = this.alternateKey;
      Ref.BooleanRef config = this.config;
      return new BackupLinkBuilder(this.channels, this.backupSource, (Map)this.cacheMap, this.timestamp, this.primaryKey, alternateKey, config, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure. The body has no suspension points, so it runs
      // to the end and returns the payload directly.
      ResultKt.throwOnFailure(result);
      boolean configFlag = this.config.element;
      List channels = this.channels;
      Intrinsics.checkNotNullParameter(channels, "primary");
      String primaryKey = this.primaryKey;
      Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
      String alternateKey = this.alternateKey;
      Intrinsics.checkNotNullParameter(alternateKey, "alternateKey");

      // Group the primary channels by "region|simplified name".
      LinkedHashMap groups = new LinkedHashMap<>(channels.size());
      for (Channel channel : (List<Channel>)channels) {
         String name = channel.name;
         String simplified = ChannelNames.simplifyName(name);
         String groupKey;
         // A channel whose simplified name fails isValidKey gets no group and so no siblings.
         if (!ChannelNames.isValidKey(simplified)) {
            groupKey = null;
         } else {
            // A channel with no recognised region tag gets the empty region, so its key is "|"
            // plus the name, e.g. "|news".
            String region = CommonUtils.normalizeRegionCode(ChannelNames.extractTag(name));
            if (region == null) {
               region = "";
            }
            groupKey = StringFormat.concat(region, "|", simplified);
         }
         if (groupKey == null) {
            continue;
         }
         Object group = groups.get(groupKey);
         if (group == null) {
            group = new ArrayList<>(2);
            groups.put(groupKey, group);
         }
         ((List)group).add(channel);
      }

      // Channels sharing a small group link to each other as siblings.
      HashMap siblingLinks = new HashMap<>();
      for (Object value : groups.values()) {
         Intrinsics.checkNotNullExpressionValue(value, "next(...)");
         List group = (List)value;
         // Singletons have nobody to link to, and groups above eight members are skipped entirely,
         // so none of their channels get siblings.
         if (group.size() >= 2 && group.size() <= 8) {
            for (Channel channel : (List<Channel>)group) {
               Sequence sequence = CollectionsKt.asSequence(group);
               // Other channels of the group, differing in both id and stream URL, as sibling links.
               LambdaDispatcher filter = new LambdaDispatcher(12, channel);
               Sequence filtered = SequencesKt.filter(sequence, filter);
               DispatchFunction transform = new DispatchFunction(21);
               // The sequence is lazy, so filtering stops after the second hit; a channel keeps at
               // most two sibling links.
               Collection links = SequencesKt.toList(SequencesKt.take(SequencesKt.map(filtered, transform), 2));
               if (!links.isEmpty()) {
                  siblingLinks.put(channel.id, links);
               }
            }
         }
      }

      BackupSource backupSource = this.backupSource;
      Object alternates;
      if (backupSource != null) {
         ArrayList entries = backupSource.entries;
         // Maps "region|name" to the single backup entry with that key.
         HashMap uniqueEntries = new HashMap<>(entries.size() * 2);
         HashSet ambiguousKeys = new HashSet<>();
         // Records every region seen for each simplified name, including regions of ambiguous
         // keys. It serves channels that carry no region of their own.
         HashMap regionsByName = new HashMap<>();
         int count = entries.size();
         int index = 0;
         while (index < count) {
            BackupEntry entry = (BackupEntry)entries.get(index);
            index++;
            String simplified = ChannelNames.simplifyName(entry.name);
            // Entries failing the name check, or whose streamUrl is blank, are not
            // indexed and cannot match.
            if (ChannelNames.isValidKey(simplified) && !StringsKt.isBlank(entry.streamUrl)) {
               String tag = ChannelNames.extractTag(entry.name);
               if (tag == null) {
                  // Fall back to a two-letter top-level domain of the origin.
                  String origin = entry.origin;
                  if (origin != null) {
                     String host = StringsKt.substringAfterLast(origin, '@', origin);
                     if (StringsKt.isBlank(host)) {
                        host = null;
                     }
                     if (host != null && StringsKt.contains(host, '.', false)) {
                        String suffix = StringsKt.substringAfterLast(host, '.', host);
                        if (suffix.length() == 2) {
                           boolean letters = true;
                           for (int i = 0; i < suffix.length(); i++) {
                              char ch = suffix.charAt(i);
                              // True when ch lies outside both a–z and A–Z ('{' and '[' follow 'z'
                              // and 'Z'), so only two ASCII letters qualify.
                              if (('a' > ch || ch >= '{') && ('A' > ch || ch >= '[')) {
                                 letters = false;
                                 break;
                              }
                           }
                           if (letters) {
                              Locale locale = Locale.ROOT;
                              Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                              tag = suffix.toUpperCase(locale);
                              Intrinsics.checkNotNullExpressionValue(tag, "toUpperCase(...)");
                           }
                        }
                     }
                  }
               }
               String region = CommonUtils.normalizeRegionCode(tag);
               if (region == null) {
                  region = "";
               }
               String key = StringFormat.concat(region, "|", simplified);
               Object regions = regionsByName.get(simplified);
               if (regions == null) {
                  regions = new HashSet<>(2);
                  regionsByName.put(simplified, regions);
               }
               ((Set)regions).add(region);
               // Keys seen more than once are ambiguous and dropped.
               if (!ambiguousKeys.contains(key)) {
                  if (uniqueEntries.containsKey(key)) {
                     uniqueEntries.remove(key);
                     ambiguousKeys.add(key);
                  } else {
                     uniqueEntries.put(key, entry);
                  }
               }
            }
         }

         HashMap alternateLinks = new HashMap<>();
         alternates = alternateLinks;
         for (Channel channel : (List<Channel>)channels) {
            String simplified = ChannelNames.simplifyName(channel.name);
            if (ChannelNames.isValidKey(simplified)) {
               String region = CommonUtils.normalizeRegionCode(ChannelNames.extractTag(channel.name));
               if (region == null) {
                  region = "";
               }
               BackupEntry match;
               // A channel with a region tries its own region first, then the region-less key,
               // e.g. "US|news" and then "|news".
               if (region.length() > 0) {
                  match = (BackupEntry)uniqueEntries.get(region + "|" + simplified);
                  if (match == null) {
                     match = (BackupEntry)uniqueEntries.get("|".concat(simplified));
                  }
               } else {
                  // A channel without a region matches only when its name was seen under exactly
                  // one region: {"DE"} looks up "DE|news", while {"DE","FR"} gives no match. The
                  // lookup can still miss if that one key was ambiguous.
                  Set regions = (Set)regionsByName.get(simplified);
                  if (regions != null) {
                     // Use the region only when the name has exactly one.
                     Iterable iterable = (Iterable)regions;
                     Object onlyRegion;
                     // The values stored in regionsByName are HashSets, not Lists, so the iterator
                     // branch runs. It takes one element, and a second element makes the result
                     // null.
                     if (iterable instanceof List) {
                        List list = (List)iterable;
                        if (list.size() == 1) {
                           onlyRegion = list.get(0);
                        } else {
                           onlyRegion = null;
                        }
                     } else {
                        Iterator iterator = iterable.iterator();
                        if (iterator.hasNext()) {
                           onlyRegion = iterator.next();
                           if (iterator.hasNext()) {
                              onlyRegion = null;
                           }
                        } else {
                           onlyRegion = null;
                        }
                     }
                     String singleRegion = (String)onlyRegion;
                     if (singleRegion != null) {
                        match = (BackupEntry)uniqueEntries.get(singleRegion + "|" + simplified);
                     } else {
                        match = null;
                     }
                  } else {
                     match = null;
                  }
               }
               if (match == null) {
                  continue;
               }
               String streamUrl = match.streamUrl;
               // A backup entry with the same URL as the channel adds nothing, so no alternate is
               // recorded for it.
               if (!Intrinsics.areEqual(streamUrl, channel.streamUrl)) {
                  String channelId = channel.id;
                  PlaylistKind kind = backupSource.kind;
                  alternateLinks.put(channelId, new AlternateLink(streamUrl, kind));
               }
            }
         }
      } else {
         alternates = this.cacheMap;
      }

      // Output is capped at 12000 data lines, and the initial capacity follows that cap.
      int capacity = Math.min(channels.size(), 12000) + 1;
      ArrayList lines = new ArrayList<>(capacity);
      int withSiblings = 0;
      int written = 0;
      int withAlternates = 0;
      for (Channel channel : (List<Channel>)channels) {
         // Only lines actually written count toward the cap, so channels that yield no line do not
         // use it up.
         if (written >= 12000) {
            break;
         }
         String channelId = channel.id;
         String streamUrl = channel.streamUrl;
         Collection siblings = (List)siblingLinks.get(channelId);
         if (siblings == null) {
            siblings = CollectionsKt.emptyList();
         }
         // In the cacheMap case, the check below is the first comparison of the alternate's URL
         // with the channel's own.
         AlternateLink alternate = (AlternateLink)((Map)alternates).get(channelId);
         ArrayList links = new ArrayList<>(3);
         // At most two siblings plus one alternate, so the take(3) below keeps every link, with
         // siblings first.
         links.addAll(CollectionsKt.take(siblings, 2));
         if (alternate != null && !Intrinsics.areEqual(alternate.url, streamUrl)) {
            links.add(alternate);
         }
         if (!links.isEmpty()) {
            Iterable limited = CollectionsKt.take(links, 3);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // Line format: channel id followed by tab-separated "S:" and "A:" links.
            String line = null;
            boolean siblingWritten = false;
            boolean alternateWritten = false;
            // Tab separates fields, so a channel id that contains a tab, or that is blank,
            // produces no line.
            if (!StringsKt.isBlank(channelId)) {
               boolean hasTab = false;
               for (int i = 0; i < channelId.length(); i++) {
                  if (channelId.charAt(i) == '\t') {
                     hasTab = true;
                     break;
                  }
               }
               if (!hasTab) {
                  ArrayList fields = new ArrayList<>();
                  for (BackupLink link : (Iterable<BackupLink>)limited) {
                     String field;
                     // A sibling field is "S:" plus the URL. An alternate field is "A:", then the
                     // kind's enum name, then ":" and the URL.
                     if (link instanceof SiblingLink) {
                        String url = ((SiblingLink)link).url;
                        // A URL containing a tab, or blank, is dropped alone; the
                        // line survives if any other field remains.
                        if (StringsKt.isBlank(url) || StringsKt.contains(url, '\t', false)) {
                           url = null;
                        }
                        if (url != null) {
                           field = "S:".concat(url);
                           siblingWritten = true;
                        } else {
                           field = null;
                        }
                     } else {
                        if (!(link instanceof AlternateLink)) {
                           // Any BackupLink that is neither kind throws
                           // NoWhenBranchMatchedException.
                           throw new NoWhenBranchMatchedException();
                        }
                        AlternateLink alternateLink = (AlternateLink)link;
                        String url = alternateLink.url;
                        if (StringsKt.isBlank(url) || StringsKt.contains(url, '\t', false)) {
                           url = null;
                        }
                        if (url != null) {
                           field = "A:" + alternateLink.kind.name() + ":" + url;
                           alternateWritten = true;
                        } else {
                           field = null;
                        }
                     }
                     if (field != null) {
                        fields.add(field);
                     }
                  }
                  if (!fields.isEmpty()) {
                     // The id comes first and the fields follow, joined by tabs with no truncation
                     // limit. Example: id "7" with one sibling "u1" and one alternate "u2" gives
                     // "7\tS:u1\tA:" plus the kind name plus ":u2".
                     line = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf(channelId), fields), "\t", "", "", -1, "...", null);
                  }
               }
            }
            if (line != null) {
               lines.add(line);
               written++;
               // The counters count lines, not fields: a line with two sibling fields adds one to
               // withSiblings.
               if (siblingWritten) {
                  withSiblings++;
               }
               if (alternateWritten) {
                  withAlternates++;
               }
            }
         }
      }

      // Header fields in order: the marker, the constant 1, the primary key, the alternate key,
      // the timestamp, then the counts of written lines, lines with siblings and lines with
      // alternates.
      String[] header = new String[8];
      header[0] = "#2max-backup-links";
      header[1] = String.valueOf(1);
      long timestamp = this.timestamp;
      header[2] = primaryKey;
      header[3] = alternateKey;
      header[4] = String.valueOf(timestamp);
      header[5] = String.valueOf(written);
      header[6] = String.valueOf(withSiblings);
      header[7] = String.valueOf(withAlternates);
      // The header line comes first, followed by the data lines in channel order.
      List payload = CollectionsKt.plus(CollectionsKt.listOf(CollectionsKt.joinToString(ArraysKt.asList(header), "\t", "", "", -1, "...", null)), lines);
      // The stats repeat the header counts and timestamp, plus the flag read at the start.
      BackupStats stats = new BackupStats(written, withSiblings, withAlternates, timestamp, configFlag);
      return new BackupPayload(payload, stats);
   }
}
