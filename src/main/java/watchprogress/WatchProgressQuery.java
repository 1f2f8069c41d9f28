package watchprogress;

import app.media.StorageAccess;

import g8.a0_2;
import g8.a_2;

import h8.n_2;
import h8.x_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import k8.c_2;

import m8.i_2;

/**
 * Variant 0 returns the loaded entities as a map keyed by entityId; any other variant returns the
 * loaded list unchanged.
 */
public final class WatchProgressQuery extends i_2 implements v8.f {
    public List ids;
    public String filter;
    public final int variant;
    public final StorageAccess repository;

    public WatchProgressQuery(StorageAccess storageAccess, c_2 continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.repository = storageAccess;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        List list = (List) obj;
        String str = (String) obj2;
        c_2 continuation = (c_2) obj3;
        // Each call builds a new query, so ids and filter are never shared between calls.
        switch (variant) {
            case 0:
                WatchProgressQuery watchProgressQuery = new WatchProgressQuery(this.repository, continuation, 0);
                watchProgressQuery.ids = list;
                watchProgressQuery.filter = str;
                return watchProgressQuery.q(a0_2.a);
            default:
                WatchProgressQuery watchProgressQuery2 = new WatchProgressQuery(this.repository, continuation, 1);
                watchProgressQuery2.ids = list;
                watchProgressQuery2.filter = str;
                return watchProgressQuery2.q(a0_2.a);
        }
    }

    @Override
    public final Object q(Object obj) {
        switch (this.variant) {
            case 0:
                a_2.e(obj);
                List list = this.ids;
                String str = this.filter;
                ArrayList arrayList = StorageAccess.b(this.repository, list, str);
                int capacity = x_2.L(n_2.a0(arrayList, 10));
                // The map never starts below 16 slots, even when nothing was loaded.
                if (capacity < 16) {
                    capacity = 16;
                }
                // Index the loaded entities by their id.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                int size = arrayList.size();
                int index = 0;
                // Indexed loop over the list, in load order.
                while (index < size) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) obj2;
                    // If an id repeats, the later entity replaces the earlier one but keeps its
                    // first insertion position.
                    linkedHashMap.put(watchProgressEntity.entityId, watchProgressEntity);
                }
                return linkedHashMap;
            default:
                a_2.e(obj);
                return StorageAccess.b(this.repository, this.ids, this.filter);
        }
    }
}
