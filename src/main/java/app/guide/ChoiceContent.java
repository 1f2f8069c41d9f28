/*
 * Draws one info row from label and subtitle when invoked with a Composer, picking the row by
 * value: 0 calls SettingsScreenKt.SettingsInfoRow and every other value calls ShowKey.InfoRow. The
 * second invoke argument is read as a Number and dropped, and the result is Unit.INSTANCE.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.ShowKey;

public final class ChoiceContent implements Function2 {
    public final int value;
    public final String label;
    public final String subtitle;
    public final int changed;

    public ChoiceContent(int changed, int value, String label, String subtitle) {
        this.value = value;
        this.label = label;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value = this.value;
        Composer composer3 = (Composer) obj;
        ((Number) obj2).intValue();

        switch (value) {
            case 0: {
                // Both branches pass changed with its lowest bit forced on before
                // updateChangedFlags, so changed 6 goes in as 7 and changed 7 stays 7.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsScreenKt.SettingsInfoRow(this.label, this.subtitle, composer3, i2);
                break;
            }
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShowKey.InfoRow(this.label, this.subtitle, composer3, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
