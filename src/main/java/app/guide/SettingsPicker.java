package app.guide;

/**
 * The settings row whose choices are open in the picker (GuideUiState.settingsPicker; null while
 * no picker is open). GuideViewModel.buildRows(picker) lists its options.
 */
public interface SettingsPicker {
}
