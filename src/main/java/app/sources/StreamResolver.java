package app.sources;

import app.catalogue.PlaylistKind;
import app.xtream.XtreamClient;
import app.xtream.XtreamConfig;
import app.xtream.XtreamProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import playlist.M3uPlaylistLoader;

import provision.ProvisionedPlaylist;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves playlist "kinds" to actual loaders.
 *
 * The "Portal" picker (M3u / Portal / Portal2) maps to:
 *   - PlaylistKind.M3u     → first M3u source, loaded as a playlist
 *   - PlaylistKind.Portal  → first registered Xtream portal
 *   - PlaylistKind.Portal2 → second registered Xtream portal
 *
 * Wire format for resolved streams:
 *   - "m3u|<playlist-url>" for an M3u playlist
 *   - "host|username|extension" for an Xtream portal
 */
public final class StreamResolver {

    /** Sources checked first; also the list getSourceIfActive checks membership in. */
    public static volatile List<ProvisionedPlaylist> activeSources = CollectionsKt.emptyList();

    /** Sources checked after the active ones. */
    public static volatile List<ProvisionedPlaylist> defaultSources = CollectionsKt.emptyList();

    /** Xtream sources, active ones first. */
    public static ArrayList<ProvisionedPlaylist> getValidSources() {
        // Both volatile lists are read afresh on every call. Results reflect whatever lists are
        // assigned at that moment.
        List<ProvisionedPlaylist> all = CollectionsKt.plus(activeSources, defaultSources);
        ArrayList<ProvisionedPlaylist> out = new ArrayList<>();
        for (ProvisionedPlaylist s : all) if (s.isXtream()) out.add(s);
        return out;
    }

    /** First M3u source, active ones first. */
    public static ProvisionedPlaylist getActiveSource() {
        List<ProvisionedPlaylist> all = CollectionsKt.plus(activeSources, defaultSources);
        for (ProvisionedPlaylist s : all) if (s.isM3u()) return s;
        return null;
    }

    /**
     * Returned in place of null, so callers can call isComplete without a null check.
     */
    public static final XtreamConfig emptyPortal   = new XtreamConfig("", "", "");
    public static final XtreamConfig emptyAlternate = new XtreamConfig("", "", "");

    /* ---------- M3U playlist ---------- */

    public static boolean hasM3u() {
        return !StringsKt.isBlank(getM3uUrl());
    }

    public static String getM3uUrl() {
        ProvisionedPlaylist src = getActiveSource();
        String u = src != null ? src.url : null;
        // Never null. It is empty when there is no M3u source or its url is null.
        return u != null ? u : "";
    }

    /* ---------- Xtream portal(s) ---------- */

    /** First configured Xtream portal — Primary. */
    public static XtreamConfig getFirstPortal() {
        List<ProvisionedPlaylist> valid = getValidSources();
        // Position 0 of the Xtream-only list. M3u entries are excluded before indexing, so they
        // never shift portal positions.
        ProvisionedPlaylist first = (ProvisionedPlaylist) CollectionsKt.getOrNull(valid, 0);
        return first != null
                ? new XtreamConfig(first.host, first.username, first.password)
                : emptyPortal;
    }

    /** Match a user-pickable Kind to a complete Xtream config (null for M3u or when incomplete). */
    public static XtreamConfig getPortal(PlaylistKind kind) {
        switch (kind) {
            case Portal:
                XtreamConfig p1 = getFirstPortal();
                return p1.isComplete() ? p1 : null;
            case Portal2:
                // Position 1 of the same list. With only one Xtream source, Portal2 has no config
                // and this returns null.
                ProvisionedPlaylist second = (ProvisionedPlaylist) CollectionsKt.getOrNull(getValidSources(), 1);
                XtreamConfig p2 = second != null
                        ? new XtreamConfig(second.host, second.username, second.password)
                        : emptyAlternate;
                return p2.isComplete() ? p2 : null;
            // M3u and any other kind never map to an Xtream config.
            default:
                return null;
        }
    }

    /** Display host for the portal picker UI, with friendly fallback names. */
    public static String getDisplayHost(PlaylistKind kind) {
        String fallback = kind.fallbackName;

        // Prefer the label of the source config (Portal and Portal2 are positional)
        int idx;
        switch (kind) {
            case M3u:     idx = -1; break; // active m3u
            case Portal:  idx = 0; break;
            case Portal2: idx = 1; break;
            default:      return fallback;
        }
        // The Xtream list is built only for Portal and Portal2. M3u looks up its source directly,
        // so valid stays null there.
        List<ProvisionedPlaylist> valid = idx >= 0 ? getValidSources() : null;
        ProvisionedPlaylist src = null;
        if (idx == 0 || idx == 1) src = (ProvisionedPlaylist) CollectionsKt.getOrNull(valid, idx);
        else if (idx == -1) src = getActiveSource();

        String name = src != null ? src.label : null;
        
        // A non-blank label wins over the host taken from the config.
        if (name != null && !StringsKt.isBlank(name)) return name;

        switch (kind) {
            case M3u:
                return fallback;
            default:
                // Xtream portal — host part of its base URL
                XtreamConfig cfg = getPortal(kind);
                String base = cfg != null ? cfg.host : null;
                if (base != null) {
                    String host = StringsKt.substringAfter(base, "://", base);
                    host = StringsKt.substringBefore(host, '/', host);
                    host = StringsKt.substringBefore(host, ':', host);
                    return host;
                }
                return fallback;
        }
    }

    /**
     * Resolve a playlist kind to a wire-format stream identifier.
     *   - M3u playlist  → "m3u|<playlist-url>"
     *   - Xtream portal → "host|user|extension"
     * Returns null if not configured.
     */
    public static String resolveUrl(String streamExtension, PlaylistKind kind) {
        // If the user picked M3u and a playlist is configured, use it. Else try
        // the picked kind, then Portal, then Portal2, then the playlist as a
        // last resort.
        if (kind == PlaylistKind.M3u && hasM3u()) {
            // Only reached when M3u was picked and a playlist exists. Otherwise M3u is tried again
            // as the final step below.
            return "m3u|" + getM3uUrl();
        }
        
        // For M3u this is always null, so an M3u pick without a playlist falls through to the
        // portals.
        XtreamConfig c = getPortal(kind);
        if (c != null) {
            // The password is not part of the identifier. Fields are joined with '|', so consumers
            // that split on it expect no field to contain one.
            return c.host + "|" + c.username + "|" + streamExtension;
        }
        
        c = getPortal(PlaylistKind.Portal);
        if (c != null) {
            return c.host + "|" + c.username + "|" + streamExtension;
        }
        
        c = getPortal(PlaylistKind.Portal2);
        if (c != null) {
            return c.host + "|" + c.username + "|" + streamExtension;
        }
        
        if (hasM3u()) {
            return "m3u|" + getM3uUrl();
        }
        
        return null;
    }

    /**
     * Unlike resolveUrl there is no fallback. It returns null when the picked kind itself isn't
     * configured.
     */
    public static String resolveStrictUrl(String streamExtension, PlaylistKind kind) {
        if (kind == PlaylistKind.M3u) {
            if (hasM3u()) {
                return "m3u|" + getM3uUrl();
            }
        } else {
            XtreamConfig c = getPortal(kind);
            if (c != null) {
                return c.host + "|" + c.username + "|" + streamExtension;
            }
        }
        return null;
    }

    /**
     * The same host|username prefix as the resolved URL, without the extension, so it identifies
     * the portal regardless of stream type.
     */
    public static String getSourceKey(PlaylistKind kind) {
        XtreamConfig c = getPortal(kind);
        if (c != null) {
            return c.host + "|" + c.username;
        }
        // Portal kinds fall back to the first, then the second portal; M3u has no key
        if (kind != PlaylistKind.M3u) {
            c = getPortal(PlaylistKind.Portal);
            if (c != null) return c.host + "|" + c.username;
            c = getPortal(PlaylistKind.Portal2);
            if (c != null) return c.host + "|" + c.username;
        }
        return null;
    }

    /** Pick a ProgramSource for the given Kind, with cascading fallback. */
    public static ProgramSource resolveSource(String streamExtension, PlaylistKind kind) {
        // M3u kind selected: use the playlist if one is configured.
        // Otherwise fall through to Portal1 / Portal2 / sample.
        if (kind == PlaylistKind.M3u && hasM3u()) {
            // A null or blank EPG url reaches the loader as null.
            ProvisionedPlaylist src = getActiveSource();
            String epg = src != null ? src.epgUrl : "";
            if (epg == null) epg = "";
            // The url and EPG are both taken from the single source read above.
            String url = src != null && src.url != null ? src.url : "";
            return new M3uPlaylistLoader(url, StringsKt.isBlank(epg) ? null : epg);
        }
        XtreamConfig c = getPortal(kind);
        if (c != null) return new XtreamProvider(new XtreamClient(c), streamExtension);

        // Fall back to the first portal, then the second
        c = getPortal(PlaylistKind.Portal);
        if (c != null) return new XtreamProvider(new XtreamClient(c), streamExtension);

        c = getPortal(PlaylistKind.Portal2);
        if (c != null) return new XtreamProvider(new XtreamClient(c), streamExtension);

        if (hasM3u()) {
            ProvisionedPlaylist src = getActiveSource();
            String epg = src != null ? src.epgUrl : "";
            if (epg == null) epg = "";
            String url = src != null && src.url != null ? src.url : "";
            return new M3uPlaylistLoader(url, StringsKt.isBlank(epg) ? null : epg);
        }
        // Absolute fallback — always has something to play
        return new SampleSource();
    }

    /** Kinds that are actually configured (for the picker UI). */
    public static ArrayList<PlaylistKind> listAvailableKinds() {
        ArrayList<PlaylistKind> out = new ArrayList<>();
        // Order follows PlaylistKind declaration order. A portal kind is listed only when its
        // config is complete.
        for (PlaylistKind k : PlaylistKind.values()) {
            if (k == PlaylistKind.M3u) {
                if (hasM3u()) out.add(k);
            } else {
                if (getPortal(k) != null) out.add(k);
            }
        }
        return out;
    }

    /** The source configured for the kind, only if it comes from the active list. */
    public static ProvisionedPlaylist getSourceIfActive(PlaylistKind kind) {
        ProvisionedPlaylist src;
        switch (kind) {
            case Portal:
                src = (ProvisionedPlaylist) CollectionsKt.getOrNull(getValidSources(), 0);
                break;
            case Portal2:
                src = (ProvisionedPlaylist) CollectionsKt.getOrNull(getValidSources(), 1);
                break;
            default:
                // M3u and any other kind resolve to the first M3u source.
                src = getActiveSource();
                break;
        }
        if (src != null) {
            // A source that only appears in defaultSources yields null, even when it is the
            // configured one.
            for (ProvisionedPlaylist active : activeSources) {
                if (Intrinsics.areEqual(active.id, src.id)) {
                    return src;
                }
            }
        }
        return null;
    }

}
