package app.catalogue;

/**
 * Holds the key, selection and lock across a paused saveSelection call.
 */
public final class KeyResume extends m8.c_2 {
   public Object key;
   public CatalogueSort selection;
   public p9.c_2 lock;
   public Object resumedValue;
   public int stateLabel;
   public final SeriesRepository owner;

   public KeyResume(SeriesRepository owner, m8.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.resumedValue = result;
      // Sets the sign bit of stateLabel, keeping its low bits, then re-enters saveSelection
      // passing this object.
      this.stateLabel |= Integer.MIN_VALUE;
      return this.owner.saveSelection(null, null, this);
   }
}
