package u.aly;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityTracker {
	private static final String ACTIVITIES_KEY = "activities";
	private final Map<String, Long> activityTimes = new HashMap<String, Long>();
	private final ArrayList<ac> pendingRecords = new ArrayList<ac>();

	public ActivityTracker() {
	}

	public native void a(Context context);

	public void recordActivity(String name) {
		// Null and empty names are dropped without notice.
		if (!TextUtils.isEmpty(name)) {
			// HashMap is not thread-safe, hence the lock; recording a name again overwrites its
			// earlier time.
			synchronized (activityTimes) {
				activityTimes.put(name, Long.valueOf(System.currentTimeMillis()));
			}
		}
	}

	public native void b(String name);

	public static native List<bi> a(SharedPreferences sp);

	public native void a();
}
