/*
 * Measures how long named activities last and saves the results in the default SharedPreferences.
 * recordActivity stores a start time per name, and endActivity removes it and queues a pending
 * record with the elapsed milliseconds. storeActivities appends the queue to the JSON array under
 * "activities" as two-element arrays of name and duration, and readActivities parses them back.
 * Start times and pending records each have their own lock.
 */
package u.aly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityTracker {
	private static final String ACTIVITIES_KEY = "activities";
	private final Map<String, Long> activityTimes = new HashMap<String, Long>();
	private final ArrayList<PendingActivity> pendingRecords = new ArrayList<PendingActivity>();

	public ActivityTracker() {
	}

	// Stores the ended activities after those already stored, then forgets them.
	public void storeActivities(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		synchronized (pendingRecords) {
			try {
				JSONArray stored = new JSONArray(sp.getString(ACTIVITIES_KEY, "[]"));
				for (PendingActivity record : pendingRecords) {
					stored.put(new JSONArray().put(record.name).put(record.duration));
				}
				sp.edit().putString(ACTIVITIES_KEY, stored.toString()).commit();
				// The queue is emptied only after the commit. A JSON parse failure keeps the
				// pending records for a later call.
				pendingRecords.clear();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void recordActivity(String name) {
		if (!TextUtils.isEmpty(name)) {
			synchronized (activityTimes) {
				// Recording a name that is already running replaces its start time, so the earlier
				// start is lost.
				activityTimes.put(name, Long.valueOf(System.currentTimeMillis()));
			}
		}
	}

	// Ends a recorded activity; a name that was not recorded ends nothing.
	public void endActivity(String name) {
		Long start;
		synchronized (activityTimes) {
			start = activityTimes.remove(name);
		}
		if (start != null) {
			synchronized (pendingRecords) {
				// Duration is end time minus start time. For example, a start at 1000 and an end
				// at 4500 give 3500.
				pendingRecords.add(new PendingActivity(name, System.currentTimeMillis() - start));
			}
		}
	}

	public static List<StoredActivity> readActivities(SharedPreferences sp) {
		List<StoredActivity> activities = new ArrayList<StoredActivity>();
		try {
			JSONArray stored = new JSONArray(sp.getString(ACTIVITIES_KEY, "[]"));
			for (int i = 0; i < stored.length(); i++) {
				JSONArray record = stored.getJSONArray(i);
				// Each record must be an array of the form [name, duration]. A malformed entry
				// ends parsing, and only the records read before it are returned.
				activities.add(new StoredActivity(record.getString(0), record.getLong(1)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return activities;
	}

	public native void a();
}
