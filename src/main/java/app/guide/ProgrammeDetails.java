/*
 * Immutable value pairing a programme with its channel's id and name plus two reminder flags;
 * equals, hashCode and toString all cover the same five fields, and withReminderSet builds a
 * changed copy instead of mutating the object.
 */
package app.guide;

import app.media3.Programme;
import kotlin.jvm.internal.Intrinsics;

/** A programme with its channel, as shown in the programme details popup, and its reminder state. */
public final class ProgrammeDetails {
   public final String channelId;
   public final String channelName;
   public final Programme programme;
   public final boolean reminderSet;
   public final boolean canRemind;

   public ProgrammeDetails(String channelId, String channelName, Programme programme, boolean reminderSet, boolean canRemind) {
      this.channelId = channelId;
      this.channelName = channelName;
      this.programme = programme;
      this.reminderSet = reminderSet;
      this.canRemind = canRemind;
   }

   /**
    * Returns a new instance that differs only in reminderSet; the argument is left untouched, so
    * callers must keep the returned value.
    */
   public static ProgrammeDetails withReminderSet(ProgrammeDetails details, boolean reminderSet) {
      String channelId = details.channelId;
      String channelName = details.channelName;
      Programme programme = details.programme;
      boolean canRemind = details.canRemind;
      return new ProgrammeDetails(channelId, channelName, programme, reminderSet, canRemind);
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order and the first mismatch returns false; strings and
      // programme use null-safe areEqual.
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgrammeDetails)) {
         return false;
      } else {
         ProgrammeDetails details = (ProgrammeDetails) other;
         if (!Intrinsics.areEqual(this.channelId, details.channelId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelName, details.channelName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.programme, details.programme)) {
            return false;
         } else if (this.reminderSet != details.reminderSet) {
            return false;
         } else {
            return this.canRemind == details.canRemind;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five fields that equals compares with the multiplier 31, so equal objects always
      // produce equal hashes.
      return (
            ((this.channelId.hashCode() * 31 + this.channelName.hashCode()) * 31 + this.programme.hashCode()) * 31
               + Boolean.hashCode(this.reminderSet)
         )
         * 31
         + Boolean.hashCode(this.canRemind);
   }

   @Override
   public final String toString() {
      return "ProgrammeDetails(channelId="
         + this.channelId
         + ", channelName="
         + this.channelName
         + ", programme="
         + this.programme
         + ", reminderSet="
         + this.reminderSet
         + ", canRemind="
         + this.canRemind
         + ")";
   }
}
