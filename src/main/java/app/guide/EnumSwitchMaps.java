/*
 * Fills lookup arrays once, in the static initializer. Each array maps an enum constant's ordinal
 * to a 1-based case number, so a switch can index the array with an ordinal and branch on the
 * stored number. Each array is sized to its enum's constant count, and any slot left unset keeps
 * 0.
 */
package app.guide;

// Ordinal-to-case tables for switches over the guide enums.
public abstract class EnumSwitchMaps {
    /**
     * Maps ListMode ordinals 0, 1 and 2 to cases 1, 2 and 3.
     */
    public static final int[] $SwitchMap$app$guide$ListMode;
    /**
     * Maps FocusZone ordinals 0 through 3 to cases 1 through 4; for example, ordinal 2 gives case
     * 3.
     */
    public static final int[] $SwitchMap$app$guide$FocusZone;

    static {
        // Sized from ListMode.values(), so the array length always equals the current number of
        // ListMode constants.
        int[] listModeMap = new int[ListMode.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from one entry is swallowed and
        // the entries after it are still written.
        try {
            listModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] settingItemMap = new int[SettingItem.values().length];
        try {
            settingItemMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[3] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingItemMap[4] = 9;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after all three ListMode entries are written.
        $SwitchMap$app$guide$ListMode = listModeMap;
        // Sized from FocusZone.values(), one slot per constant.
        int[] focusZoneMap = new int[FocusZone.values().length];
        try {
            focusZoneMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusZoneMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusZoneMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            focusZoneMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after all four FocusZone entries are written.
        $SwitchMap$app$guide$FocusZone = focusZoneMap;
        int[] settingsPageMap = new int[SettingsPage.values().length];
        try {
            settingsPageMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingsPageMap[7] = 8;
        } catch (NoSuchFieldError e) {}
    }

    public EnumSwitchMaps() {
        super();
    }
}
