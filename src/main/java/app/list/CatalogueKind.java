package app.list;

/** Which catalogue an empty poster area belongs to (MainScreenContent picks it by section). */
public enum CatalogueKind {
    Movies,
    Series,
    MyList
}
