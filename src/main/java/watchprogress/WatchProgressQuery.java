/*
 * Three-argument suspend lambda that loads entities through StorageAccess.filterRows from a list
 * and a string. invoke builds a fresh instance holding those two arguments and runs invokeSuspend
 * on it immediately; variant 0 returns the rows in a LinkedHashMap keyed by entity id, any other
 * variant returns the list from filterRows as it is.
 */
package watchprogress;

import app.media.StorageAccess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class WatchProgressQuery extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * ids and filter are set only on the copy made by invoke, never on the instance that receives
     * the call.
     */
    public List ids;
    public String filter;
    public final int variant;
    public final StorageAccess repository;

    public WatchProgressQuery(StorageAccess storageAccess, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.repository = storageAccess;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        List list = (List) obj;
        String str = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0:
                // A new instance per call keeps one invocation's ids and filter from being
                // overwritten by another.
                WatchProgressQuery watchProgressQuery = new WatchProgressQuery(this.repository, continuation, 0);
                watchProgressQuery.ids = list;
                watchProgressQuery.filter = str;
                return watchProgressQuery.invokeSuspend(Unit.INSTANCE);
            default:
                WatchProgressQuery watchProgressQuery2 = new WatchProgressQuery(this.repository, continuation, 1);
                watchProgressQuery2.ids = list;
                watchProgressQuery2.filter = str;
                return watchProgressQuery2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the passed value is a failed Result; invoke always passes Unit.
                ResultKt.throwOnFailure(obj);
                List list = this.ids;
                String str = this.filter;
                ArrayList arrayList = StorageAccess.filterRows(list, str);
                // Sized for the row count with a floor of 16: 30 rows give 30 / 0.75 + 1 = 41,
                // while 5 rows give 7, raised to 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Index the loaded entities by their id.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) obj2;
                    // If two rows share an id, the later row replaces the earlier value but keeps
                    // the earlier key position.
                    linkedHashMap.put(watchProgressEntity.entityId, watchProgressEntity);
                }
                return linkedHashMap;
            default:
                ResultKt.throwOnFailure(obj);
                return StorageAccess.filterRows(this.ids, this.filter);
        }
    }
}
