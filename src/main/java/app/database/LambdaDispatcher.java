package app.database;

import h0.o2_2;

import app.catalog.TvItem;
import app.media3.Channel;
import fenlebex.ProgrammeIndex;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.voice.TextMessage;
import app.util.Strings;
import app.xtream.XtreamClient;
import app.xtream.XtreamCredentials;
import app.xtream.XtreamProvider;
import app.xtream.XtreamStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// One-argument function whose body is chosen by kind; target holds the captured receiver.
public final class LambdaDispatcher implements v8.Function1 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        // Only kinds 0 to 15 have their own case; any other value runs the default branch, which
        // casts target to u9.r0_2.
        switch (kind) {
            case 0:
                {
                    b7.p_2 callable = (b7.p_2) target;
                    w8.Intrinsics.checkNotNullParameter((j6.a_2) it, "it");
                    return callable.call();
                }
            case 1:
                {
                    ConnectionManager manager = (ConnectionManager) target;
                    k6.a_2 db = (k6.a_2) it;
                    w8.Intrinsics.checkNotNullParameter(db, "db");
                    // Each call replaces whatever database the manager held before.
                    manager.database = db;
                    return g8.Unit.INSTANCE;
                }
            case 2:
                {
                    SessionHolder holder = (SessionHolder) target;
                    DatabaseConfig config = (DatabaseConfig) it;
                    w8.Intrinsics.checkNotNullParameter(config, "config");
                    return holder.createConnectionManager(config);
                }
            case 3:
                {
                    v8.Function0 factory = (v8.Function0) target;
                    w8.Intrinsics.checkNotNullParameter((j6.a_2) it, "it");
                    return factory.invoke();
                }
            case 4:
                {
                    XtreamProvider provider = (XtreamProvider) target;
                    XtreamStream stream = (XtreamStream) it;
                    String streamId = stream.streamId;
                    Integer number = e9.r.Z(stream.num);
                    // When e9.r.Z yields null for num, the channel number falls back to 0.
                    int num = number != null ? number.intValue() : 0;
                    String name = e9.j_2.D0(stream.name).toString();
                    // An empty name is replaced by a label from the stream id, so id "42" becomes
                    // "Channel 42".
                    if (name.length() == 0) {
                        name = Strings.concat("Channel ", streamId);
                    }
                    String icon = e9.j_2.D0(stream.streamIcon).toString();
                    boolean iconBlank = e9.j_2.n0(icon);
                    String url = null;
                    // An icon flagged by n0 is stored as null, not as an empty string; the EPG
                    // channel id below follows the same rule.
                    if (iconBlank) {
                        icon = null;
                    }
                    String epgChannelId = e9.j_2.D0(stream.epgChannelId).toString();
                    if (e9.j_2.n0(epgChannelId)) {
                        epgChannelId = null;
                    }
                    // Ids from both category lists are joined in order, entries flagged by n0 are
                    // dropped, and the rest go through h8.l_2.h0.
                    ArrayList combined = h8.l_2.t0(stream.categoryIds, stream.extraCategoryIds);
                    ArrayList nonBlank = new ArrayList<>();
                    int size = combined.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = combined.get(index);
                        index++;
                        if (!e9.j_2.n0((String) entry)) {
                            nonBlank.add(entry);
                        }
                    }
                    List categories = h8.l_2.h0(nonBlank);
                    String directSource = e9.j_2.D0(stream.directSource).toString();
                    if (!e9.j_2.n0(directSource)) {
                        url = directSource;
                    }
                    // A non-blank direct source always wins. Only without one is a URL built from
                    // the base URL, e.g. stream "42" with extension "ts" gives the segments
                    // live/username/password/42.ts.
                    if (url == null) {
                        XtreamClient client = provider.client;
                        String extension = provider.extension;
                        w8.Intrinsics.checkNotNullParameter(streamId, "streamId");
                        w8.Intrinsics.checkNotNullParameter(extension, "extension");
                        y9.n_2 builder = client.baseUrl.f();
                        builder.a("live");
                        XtreamCredentials credentials = client.credentials;
                        builder.a(credentials.username);
                        builder.a(credentials.password);
                        builder.a(streamId + "." + extension);
                        url = builder.c().h;
                    }
                    // Archive and adult are true only for the exact string "1"; any other value,
                    // null included, gives false.
                    boolean archive = w8.Intrinsics.areEqual(stream.tvArchive, "1");
                    boolean adult = w8.Intrinsics.areEqual(stream.adult, "1");
                    Integer duration = e9.r.Z(stream.tvArchiveDuration);
                    // A duration that e9.r.Z cannot turn into a number falls back to 0.
                    int archiveDuration = duration != null ? duration.intValue() : 0;
                    return new Channel(streamId, num, name, icon, epgChannelId, categories, url, archive, adult, archiveDuration);
                }
            case 5:
                {
                    // The identity check makes a collection that contains itself print a marker
                    // instead of recursing.
                    return it == (h8.a_2) target ? "(this Collection)" : String.valueOf(it);
                }
            case 6:
                {
                    h8.e_2 map = (h8.e_2) target;
                    Map.Entry entry = (Map.Entry) it;
                    w8.Intrinsics.checkNotNullParameter(entry, "it");
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // Key and value are each checked against the map by identity, so a
                    // self-reference prints "(this Map)".
                    StringBuilder withKey = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return withKey.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 7:
                {
                    GuideViewModel viewModel = (GuideViewModel) target;
                    // True starts listening. False leaves listening off and puts the microphone
                    // message into the UI state.
                    if ((Boolean) it) {
                        viewModel.startListening();
                    } else {
                        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.uiState;
                        Object value;
                        // The copy is rebuilt from a fresh read and retried until compareAndSet
                        // accepts it, so an update made in between is not overwritten.
                        while (!state.compareAndSet(value = state.getValue(),
                                GuideUiState.copy((GuideUiState) value, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0,
                                null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null,
                                null, null, 0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null,
                                0, 0, false, null, null, null, 0, false, null, null, false, 0, null, null, null, false,
                                null, 0, 0, 0, null, new TextMessage("Lumen Player needs microphone access to listen"), null,
                                null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null,
                                null, null, null, null, null, null, -1, -1, 268435447))) {}
                    }
                    return g8.Unit.INSTANCE;
                }
            case 8:
                {
                    j7.d_2 cache = (j7.d_2) target;
                    IOException error = (IOException) it;
                    // The IOException is not inspected; every error sets s the same way.
                    cache.s = true;
                    return g8.Unit.INSTANCE;
                }
            case 9:
                {
                    ProgrammeIndex index = (ProgrammeIndex) target;
                    Channel channel = (Channel) it;
                    w8.Intrinsics.checkNotNullParameter(channel, "it");
                    return Boolean.valueOf(index.hasProgramsForChannel(channel.epgChannelId));
                }
            case 10:
                {
                    o2_2 alpha = (o2_2) target;
                    a1.i0_2 layer = (a1.i0_2) it;
                    w8.Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    layer.c(((Number) alpha.getValue()).floatValue());
                    return g8.Unit.INSTANCE;
                }
            case 11:
                {
                    p9.c_2 lock = (p9.c_2) target;
                    Throwable cause = (Throwable) it;
                    // The cause is ignored; lock.b(null) runs for every completion.
                    lock.b(null);
                    return g8.Unit.INSTANCE;
                }
            case 12:
                {
                    Channel channel = (Channel) it;
                    w8.Intrinsics.checkNotNullParameter(channel, "it");
                    // A channel is kept only when it differs from target in both id and stream
                    // URL; a match on either one excludes it.
                    return Boolean.valueOf((w8.Intrinsics.areEqual(channel.id, ((Channel) target).id) || w8.Intrinsics.areEqual(channel.streamUrl, ((Channel) target).streamUrl)) ? false : true);
                }
            case 13:
                {
                    s9.f descriptor = (s9.f) target;
                    int index = (Integer) it;
                    // index must be valid for both f and g.
                    return descriptor.f[index] + ": " + descriptor.g[index].b();
                }
            case 14:
                {
                    Set<String> set = (Set) target;
                    TvItem item = (TvItem) it;
                    w8.Intrinsics.checkNotNullParameter(item, "it");
                    // True keeps items whose id is not in the set.
                    return Boolean.valueOf(!set.contains(item.id()));
                }
            case 15:
                {
                    u9.o0_2 serializer = (u9.o0_2) target;
                    s9.a_2 builder = (s9.a_2) it;
                    w8.Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    serializer.getClass();
                    builder.b = h8.t_2.h;
                    return g8.Unit.INSTANCE;
                }
            default:
                {
                    u9.r0_2 descriptor = (u9.r0_2) target;
                    int index = (Integer) it;
                    return descriptor.e[index] + ": " + descriptor.j(index).b();
                }
        }
    }

    /**
     * This constructor always selects kind 11, and owner is not stored.
     */
    public LambdaDispatcher(p9.c_2 target, p9.b_2 owner) {
        this.kind = 11;
        this.target = target;
    }
}
