package app.catalogue;

/**
 * Holds the source across a paused refreshIfDue call on owner.
 */
public final class SourceResume extends m8.c_2 {
   public p9.a_2 source;
   public Object lastResult;
   public int stateLabel;
   public final GuideRepository owner;

   public SourceResume(GuideRepository owner, m8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.lastResult = result;
      // Sets the sign bit of stateLabel, keeping its low bits, then re-enters refreshIfDue.
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.refreshIfDue(this);
   }
}
