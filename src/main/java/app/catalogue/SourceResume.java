/*
 * Suspension state for GuideRepository.refreshIfDue, holding a Mutex across the suspension. On
 * resume it keeps the result, marks stateLabel with its high bit and calls refreshIfDue again with
 * itself.
 */
package app.catalogue;

public final class SourceResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public kotlinx.coroutines.sync.Mutex source;
   public Object lastResult;
   public int stateLabel;
   public final GuideRepository owner;

   public SourceResume(GuideRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.refreshIfDue(this);
   }
}
