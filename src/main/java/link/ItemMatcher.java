/*
 * Predicate over a GuideUiState that reports whether the item named by key is among the visible
 * items of one kind. Kind 0 searches visibleAllChannels, kind 1 visibleAllMovies, and any other
 * kind visibleAllSeries. The search returns true at the first item whose id equals the key's id,
 * otherwise false.
 */
package link;

import app.media3.Channel;
import app.media3.Series;
import app.media3.Movie;

import app.tvhome.ChannelKey;
import app.tvhome.ContentKey;
import app.tvhome.MovieKey;
import app.tvhome.ShowKey;

import app.guide.GuideUiState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ItemMatcher implements kotlin.jvm.functions.Function1 {
    public final ContentKey key;
    /**
     * Selects both the visible list that is searched and the ContentKey subtype that key is cast
     * to.
     */
    public final int kind;

    /**
     * key must be the subtype that matches kind (ChannelKey, MovieKey or ShowKey), otherwise a
     * is called with a ClassCastException waiting.
     */
    public ItemMatcher(ContentKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        GuideUiState state = (GuideUiState) obj;
        switch (kind) {
            // The key is cast only when an element is visited, so an empty list returns false
            // without checking key's type.
            case 0: {
                List list = state.visibleAllChannels;
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Channel it = (Channel) iterator.next();
                        // Intrinsics.areEqual compares with equals and treats two null ids as
                        // equal.
                        if (Intrinsics.areEqual(it.id, ((ChannelKey) this.key).id)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1: {
                List list = state.visibleAllMovies;
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Movie it = (Movie) iterator.next();
                        if (Intrinsics.areEqual(it.id, ((MovieKey) this.key).id)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                List list = state.visibleAllSeries;
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Series it = (Series) iterator.next();
                        if (Intrinsics.areEqual(it.id, ((ShowKey) this.key).id)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
