/*
 * Three phases, with no Idle constant, unlike LoadState.
 */
package app.catalogue;

public enum FetchState {
    Loading,
    Ready,
    Failed
}
