/*
 * Keeps one shared tracker that holds the session interval and latent window. Both values come
 * from the SettingsStore settings when the tracker is first created, and again on each
 * onSettingsChanged callback.
 */
package u.aly;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

public class SessionTracker implements SettingsListener {
	private final long DEFAULT_SESSION_INTERVAL = 1296000000L;
	private final long SHORT_SESSION_INTERVAL = 129600000L;
	private final int MAX_LATENT_WINDOW = 1800000;
	private final int DEFAULT_LATENT_WINDOW = 10000;

	private static SessionTracker instance = null;
	private long sessionInterval = DEFAULT_SESSION_INTERVAL;
	private int latentWindow = DEFAULT_LATENT_WINDOW;

	private com.umeng.analytics.h analyticsHelper;
	private long firstTime = 0l;
	private long lastTime = 0l;
	private Context context;
	private ReportPolicy policy;

	private SessionTracker(Context context, ReportPolicy policy) {
		this.context = context;
		analyticsHelper = com.umeng.analytics.h.a(context);
		this.policy = policy;
	}

	public static synchronized SessionTracker getInstance(Context context,
			ReportPolicy policy) {
		// Only the first call's context and policy are used. Later calls return the existing
		// instance and ignore their arguments.
		if (instance == null) {
			instance = new SessionTracker(context, policy);
			instance.onSettingsChanged(SettingsStore.getInstance(context).getSettings());
		}
		return instance;
	}

	public long getFirstTime() {
		return firstTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	@Override
	public void onSettingsChanged(SettingsStore.Settings newSettings) {
		sessionInterval = newSettings.getSessionInterval(DEFAULT_SESSION_INTERVAL);
		// A latent window of 0 means the settings give none. A non-zero value is used as given,
		// without the range check applied to the config value.
		int window = newSettings.getLatentWindow(0);
		if (window == 0) {
			// With no value in settings, AnalyticsConfig.sLatentWindow is used if it lies between
			// 1 and MAX_LATENT_WINDOW. For example, 5000 is used as is, while 0 or anything above
			// the maximum falls back to DEFAULT_LATENT_WINDOW.
			if (AnalyticsConfig.sLatentWindow > 0
					&& AnalyticsConfig.sLatentWindow <= MAX_LATENT_WINDOW) {
				latentWindow = AnalyticsConfig.sLatentWindow;
			} else {
				latentWindow = DEFAULT_LATENT_WINDOW;
			}
		} else {
			latentWindow = window;
		}
	}

	public native boolean a();
}
