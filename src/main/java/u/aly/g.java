package u.aly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The analytics settings kept in the app's SharedPreferences.
 */
public class g {
	private static g instance = null;
	private final SharedPreferences preferences;

	private g(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static synchronized g a(Context context) {
		if (instance == null) {
			instance = new g(context);
		}
		return instance;
	}

	public a b() {
		return new a(preferences);
	}

	public static class a {
		private final SharedPreferences preferences;

		a(SharedPreferences preferences) {
			this.preferences = preferences;
		}

		// The stored session interval, or the given default.
		public long a(long defaultInterval) {
			return preferences.getLong("session_interval", defaultInterval);
		}

		// The stored latent window, or the given default.
		public int b(int defaultWindow) {
			return preferences.getInt("latent_window", defaultWindow);
		}
	}
}
