/*
 * Keeps one process-wide instance, created lazily, over the app's default SharedPreferences.
 * getSettings hands out Settings objects that read the stored values on every call, so they always
 * reflect the current preferences.
 */
package u.aly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The analytics settings kept in the app's SharedPreferences.
 */
public class SettingsStore {
	private static SettingsStore instance = null;
	private final SharedPreferences preferences;

	private SettingsStore(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Synchronized so that two concurrent first calls cannot create two instances. Only the first
	 * call's context chooses the preferences; contexts passed later are ignored.
	 */
	public static synchronized SettingsStore getInstance(Context context) {
		if (instance == null) {
			instance = new SettingsStore(context);
		}
		return instance;
	}

	public Settings getSettings() {
		return new Settings(preferences);
	}

	public static class Settings {
		private final SharedPreferences preferences;

		Settings(SharedPreferences preferences) {
			this.preferences = preferences;
		}

		// The stored session interval, or the given default.
		public long getSessionInterval(long defaultInterval) {
			// A missing key yields the default, so getSessionInterval(30000) returns 30000 until
			// session_interval is stored. A value stored under the key with another type makes
			// SharedPreferences throw ClassCastException.
			return preferences.getLong("session_interval", defaultInterval);
		}

		// The stored latent window, or the given default.
		public int getLatentWindow(int defaultWindow) {
			return preferences.getInt("latent_window", defaultWindow);
		}
	}
}
