package app.catalogue;

import app.database.ProviderFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** What kind of item an entry is: a movie or a show. */
public enum MediaKind {
    /**
     * MyListEntry.key() uses the constant's name, so renaming a constant changes every entry's
     * key.
     */
    Movie,

    Show;

    public static final MediaKindCompanion Companion = new MediaKindCompanion();

    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(25));
}
