package app.catalogue;

/**
 * Holds the state for a paused switchKind call on owner.
 */
public final class LoaderResume extends m8.c_2 {
   public PlaylistKind kind;
   public p9.c_2 lock;
   public Object lastResult;
   public int stateLabel;
   public final SeriesRepository owner;

   public LoaderResume(SeriesRepository owner, m8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.lastResult = result;
      // Sets the sign bit of stateLabel while leaving its low bits intact, then re-enters
      // switchKind with this object.
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.switchKind(null, this);
   }
}
