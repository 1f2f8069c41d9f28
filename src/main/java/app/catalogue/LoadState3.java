/*
 * Enumerated load states; declaration order gives each constant its ordinal.
 */
package app.catalogue;

public enum LoadState3 {
   Idle,
   Loading,
   Ready,
   Failed,
   Retrying,
   Unsupported;
}
