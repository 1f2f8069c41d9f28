/*
 * Value key pairing a ScopeKind with an optional playlist key. equals and hashCode compare both
 * fields, and toKey flattens them into a single string.
 */
package app.catalogue;

public final class CatalogueScope {
   public final ScopeKind kind;
   public final String playlistKey;

   public CatalogueScope(ScopeKind kind, String playlistKey) {
      this.kind = kind;
      this.playlistKey = playlistKey;
   }

   public final String toKey() {
      String name = kind.name();
      String playlistKey = this.playlistKey;
      return name + "\u001f" + (playlistKey == null ? "" : playlistKey) + "\u001f";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CatalogueScope)) {
         return false;
      }
      CatalogueScope scope = (CatalogueScope)other;
      if (kind != scope.kind) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(playlistKey, scope.playlistKey)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = kind.hashCode() * 31;
      String playlistKey = this.playlistKey;
      return result + (playlistKey == null ? 0 : playlistKey.hashCode());
   }

   @Override
   public final String toString() {
      return "CatalogueScope(kind=" + kind + ", playlistKey=" + playlistKey + ")";
   }
}
