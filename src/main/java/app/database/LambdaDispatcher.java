package app.database;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.media3.Channel;
import fenlebex.ProgrammeIndex;
import app.xtream.XtreamClient;
import app.xtream.XtreamConfig;
import app.xtream.XtreamProvider;
import app.xtream.XtreamStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

// One-argument function whose body is chosen by kind; target holds the captured receiver.
public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        // Kinds 0 to 3, 5, 6, 8, 11, 13, 15 and the default copied library code (Room, collection
        // and map toString, DiskLruCache, Mutex, serial descriptors); kind 7 called
        // GuideViewModel.startListening and kind 14 filtered app.catalog.TvItem, neither of which
        // exists. They are cut.
        switch (kind) {
            case 4:
                {
                    XtreamProvider provider = (XtreamProvider) target;
                    XtreamStream stream = (XtreamStream) it;
                    String streamId = stream.streamId;
                    Integer number = StringsKt.toIntOrNull(stream.num);
                    // When toIntOrNull yields null for num, the channel number falls back to 0.
                    int num = number != null ? number.intValue() : 0;
                    String name = StringsKt.trim((CharSequence) stream.name).toString();
                    // An empty name is replaced by a label from the stream id, so id "42" becomes
                    // "Channel 42".
                    if (name.length() == 0) {
                        name = StringFormat.concat("Channel ", streamId);
                    }
                    String icon = StringsKt.trim((CharSequence) stream.streamIcon).toString();
                    boolean iconBlank = StringsKt.isBlank(icon);
                    String url = null;
                    // A blank icon is stored as null, not as an empty string; the EPG
                    // channel id below follows the same rule.
                    if (iconBlank) {
                        icon = null;
                    }
                    String epgChannelId = StringsKt.trim((CharSequence) stream.epgChannelId).toString();
                    if (StringsKt.isBlank(epgChannelId)) {
                        epgChannelId = null;
                    }
                    // Ids from the category list and the single category id are joined in order,
                    // blank entries are dropped, and the rest go through distinct.
                    ArrayList combined = new ArrayList(CollectionsKt.plus((Collection) stream.categoryIds, (Object) stream.categoryId));
                    ArrayList nonBlank = new ArrayList<>();
                    int size = combined.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = combined.get(index);
                        index++;
                        if (!StringsKt.isBlank((String) entry)) {
                            nonBlank.add(entry);
                        }
                    }
                    List categories = CollectionsKt.distinct(nonBlank);
                    String directSource = StringsKt.trim((CharSequence) stream.directSource).toString();
                    if (!StringsKt.isBlank(directSource)) {
                        url = directSource;
                    }
                    // A non-blank direct source always wins. Only without one is a URL built from
                    // the base URL, e.g. stream "42" with extension "ts" gives the segments
                    // live/username/password/42.ts.
                    if (url == null) {
                        XtreamClient client = provider.client;
                        String extension = provider.extension;
                        Intrinsics.checkNotNullParameter(streamId, "streamId");
                        Intrinsics.checkNotNullParameter(extension, "extension");
                        HttpUrl.Builder builder = client.baseUrl.newBuilder();
                        builder.addPathSegment("live");
                        XtreamConfig credentials = client.config;
                        builder.addPathSegment(credentials.username);
                        builder.addPathSegment(credentials.password);
                        builder.addPathSegment(streamId + "." + extension);
                        url = builder.build().toString();
                    }
                    // Archive and adult are true only for the exact string "1"; any other value,
                    // null included, gives false.
                    boolean archive = Intrinsics.areEqual(stream.tvArchive, "1");
                    boolean adult = Intrinsics.areEqual(stream.isAdult, "1");
                    Integer duration = StringsKt.toIntOrNull(stream.tvArchiveDuration);
                    // A duration that toIntOrNull cannot turn into a number falls back to 0.
                    int archiveDuration = duration != null ? duration.intValue() : 0;
                    return new Channel(streamId, num, name, icon, epgChannelId, categories, url, adult, archive, archiveDuration);
                }
            case 9:
                {
                    ProgrammeIndex index = (ProgrammeIndex) target;
                    Channel channel = (Channel) it;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    return Boolean.valueOf(index.hasChannel(channel.epgChannelId));
                }
            case 10:
                {
                    State alpha = (State) target;
                    GraphicsLayerScope layer = (GraphicsLayerScope) it;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    layer.setAlpha(((Number) alpha.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Channel channel = (Channel) it;
                    Intrinsics.checkNotNullParameter(channel, "it");
                    // A channel is kept only when it differs from target in both id and stream
                    // URL; a match on either one excludes it.
                    return Boolean.valueOf((Intrinsics.areEqual(channel.id, ((Channel) target).id) || Intrinsics.areEqual(channel.streamUrl, ((Channel) target).streamUrl)) ? false : true);
                }
        }
        return Unit.INSTANCE;
    }
}
