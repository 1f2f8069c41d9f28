package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.subtitles.Composables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-invokes Composables.showSubtitles with the captured arguments. */
public final class ChannelListRenderer implements Function2 {
   public final int kind;
   public final List $cues;
   public final float $bottom;
   public final int $size;
   public final Modifier $modifier;

   public ChannelListRenderer(List cues, float bottom, int size, Modifier modifier, int changed, int kind) {
      this.kind = kind;
      this.$cues = cues;
      this.$bottom = bottom;
      this.$size = size;
      this.$modifier = modifier;
   }

   /**
    * Both kinds make the same call with the captured arguments. The flags come from the fixed
    * value 3073 through updateChangedFlags, and the changedFlags argument is not used.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerObject;
            int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
            Composables.showSubtitles(this.$cues, this.$bottom, this.$size, this.$modifier, composer, flags);
            break;
         }
         default: {
            Composer composer = (Composer) composerObject;
            int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
            Composables.showSubtitles(this.$cues, this.$bottom, this.$size, this.$modifier, composer, flags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
