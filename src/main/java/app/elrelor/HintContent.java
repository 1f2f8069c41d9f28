/*
 * Adapts a content object and a long argument into a composable two-argument function. The kind
 * picks one of five targets: ElreLor.drawArrow, ElreLor.drawLabel,
 * SettingsScreenKt.SettingsSubHeader, SettingsScreenKt.SettingsHeader or ShowKey.KeyIcon. Each
 * call passes the Composer through and rebuilds the changed flags from a fixed constant; the
 * incoming changed value is unboxed and ignored.
 */
package app.elrelor;

import app.catalogue.GuideData;
import app.guide.SettingsScreenKt;
import app.media.ShowKey;

import backup.BackupStatus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HintContent implements Function2 {

    public final int kind;
    public final Object content;
    public final long argument;

    /**
     * The third int parameter is not stored. The content must match the type the chosen kind casts
     * to, or invoke throws ClassCastException.
     */
    public HintContent(Object obj, long j, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.argument = j;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Kinds 0 and 1 pass 7 to updateChangedFlags, and kinds 2 and 3 and the default pass 1.
        // Any kind above 3 falls through to KeyIcon.
        switch (i) {
            case 0:
                ElreLor.drawArrow((Direction) this.content, this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ElreLor.drawLabel((String) this.content, this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                SettingsScreenKt.SettingsSubHeader((BackupStatus) this.content, this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                SettingsScreenKt.SettingsHeader((GuideData) this.content, this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShowKey.KeyIcon((ImageVector) this.content, this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
