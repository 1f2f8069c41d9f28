package app.elrelor;

import app.catalogue.GuideData;
import app.guide.SettingsScreenKt;
import app.media.ShowKey;

import backup.BackupStatus;

import g8.a0_2;

import h0.b_2;
import h0.p_2;

/**
 * Kind selects which composable receives content and argument. The content type must match the
 * kind, or the cast throws. The changed argument is ignored.
 */
public final class HintContent implements v8.e_2 {

    public final int kind;
    public final Object content;
    public final long argument;

    public HintContent(Object obj, long j, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.argument = j;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        int i = this.kind;
        p_2 composer = (p_2) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // Kinds 0 and 1 pass w(7); the others pass w(1).
                ElreLor.drawArrow((Direction) this.content, this.argument, composer, b_2.w(7));
                return a0_2.a;
            case 1:
                ElreLor.drawLabel((String) this.content, this.argument, composer, b_2.w(7));
                return a0_2.a;
            case 2:
                SettingsScreenKt.SettingsSubHeader((BackupStatus) this.content, this.argument, composer, b_2.w(1));
                return a0_2.a;
            case 3:
                SettingsScreenKt.SettingsHeader((GuideData) this.content, this.argument, composer, b_2.w(1));
                return a0_2.a;
            default:
                ShowKey.KeyIcon((g1.f) this.content, this.argument, composer, b_2.w(1));
                return a0_2.a;
        }
    }
}
