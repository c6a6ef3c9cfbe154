/*
 * Callback that receives a Settings view when analytics settings change.
 */
package u.aly;

/**
 * Takes new analytics settings.
 */
public interface SettingsListener {
	void onSettingsChanged(SettingsStore.Settings settings);
}
