/*
 * Holds the suspended state of GuideRepository.shouldScheduleRefresh. On resume it saves the
 * result, sets the high bit of stateLabel and re-enters that method with itself as the
 * continuation.
 */
package app.catalogue;

public final class DelayResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object lastResult;
   public int stateLabel;
   public final GuideRepository owner;

   public DelayResume(GuideRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.shouldScheduleRefresh(0L, this);
   }
}
