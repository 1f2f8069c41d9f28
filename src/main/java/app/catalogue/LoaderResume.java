/*
 * Suspension state for SeriesRepository.switchKind, keeping the kind and a Mutex between steps.
 * Resuming records the result, sets the high bit of stateLabel so the method sees a resumption,
 * and re-enters switchKind.
 */
package app.catalogue;

public final class LoaderResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PlaylistKind kind;
   public kotlinx.coroutines.sync.Mutex lock;
   public Object lastResult;
   public int stateLabel;
   public final SeriesRepository owner;

   public LoaderResume(SeriesRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.switchKind(null, this);
   }
}
