/*
 * Four phases; Idle, which FetchState lacks, comes first at ordinal 0.
 */
package app.catalogue;

public enum LoadState {
    Idle,
    Loading,
    Ready,
    Failed
}
