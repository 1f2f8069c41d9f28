/*
 * Holds the locals of SeriesRepository.saveSelection across suspension, namely the key, the
 * selection and a Mutex. On resume it stores the result, sets the high bit of stateLabel and calls
 * saveSelection again with itself.
 */
package app.catalogue;

public final class KeyResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object key;
   public CatalogueSort selection;
   public kotlinx.coroutines.sync.Mutex lock;
   public Object resumedValue;
   public int stateLabel;
   public final SeriesRepository owner;

   public KeyResume(SeriesRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumedValue = result;
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.saveSelection(null, null, this);
   }
}
