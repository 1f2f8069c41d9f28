package provision;

/**
 * One answer of the playlists fetch with the device key: Fresh, InvalidTokenResult or
 * NotFetchedResult.
 */
public interface FetchResult {
}
