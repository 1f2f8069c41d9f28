/*
 * Builds lookup tables indexed by enum ordinal. Each table holds a case number from 1 upward for
 * the constants listed and 0 for every other constant. Each store sits in its own try block, so a
 * NoSuchFieldError on one leaves that entry 0 and the remaining stores still run.
 */
package app.guide;

import guide.GuideMode;
import model.ContentType;
import source.SourceType;

public abstract class SwitchMappings {
    /**
     * Indexed by SettingsTab ordinal: only ordinal 4 maps to 1, and every other tab reads 0.
     */
    public static final int[] $SwitchMap$ui$SettingsTab;

    static {
        // The table is sized from values().length, so its length follows the enum's constant
        // count.
        int[] tabs = new int[SettingsTab.values().length];
        try {
            tabs[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$SettingsTab = tabs;
        // Options are numbered 1 to 24 in the order listed here, not in ordinal order.
        // ParentalAdultLock reads 1 and PlaylistNightly reads 24, while any option not named reads
        // 0.
        int[] options = new int[SettingsOption.values().length];
        try {
            options[SettingsOption.ParentalAdultLock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.GeneralUnhide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.GeneralHide.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.GeneralReset.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.PlaylistReload.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.PlaylistUrl.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.ParentalPin.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.ParentalCategories.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.ParentalUnlock.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.ParentalRelock.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.BackupNow.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.BackupRestore.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.Buffer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.Aspect.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.FrameRate.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.SubtitleSize.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.RemindersForget.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.UiScale.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.UiTheme.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.FenleBex.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.StreamFormat.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.StreamPlayer.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.BackupLink.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            options[SettingsOption.PlaylistNightly.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        // Source types use fixed ordinals: 1 maps to 1, 2 to 2, 0 to 3 and 3 to 4, so case order
        // differs from declaration order.
        int[] sourceTypes = new int[SourceType.values().length];
        try {
            sourceTypes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Dialog kinds at ordinals 1, 2 and 3 map to the same numbers; ordinal 0 and any later
        // kind stay 0.
        int[] dialogKinds = new int[DialogKind.values().length];
        try {
            dialogKinds[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dialogKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dialogKinds[3] = 3;
        } catch (NoSuchFieldError e) {}
        // Only guide modes at ordinals 0, 7 and 8 are numbered, as 1, 2 and 3; modes in between
        // read 0.
        int[] guideModes = new int[GuideMode.values().length];
        try {
            guideModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            guideModes[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            guideModes[8] = 3;
        } catch (NoSuchFieldError e) {}
        // Content types at ordinals 0 and 1 map to 1 and 2.
        int[] contentTypes = new int[ContentType.values().length];
        try {
            contentTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType.Companion companion = ContentType.Companion;
            contentTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
