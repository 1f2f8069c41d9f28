package app.catalogue;

/** Kind of list a {@link CatalogueScope} covers. */
public enum ScopeKind {
   /**
    * name() feeds CatalogueScope.toKey, so renaming a constant changes stored keys.
    */
   Movies,
   Shows;
}
