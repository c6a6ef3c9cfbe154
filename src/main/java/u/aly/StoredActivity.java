/*
 * Public immutable activity name and run time in milliseconds, as ActivityTracker.readActivities
 * returns them.
 */
package u.aly;

/**
 * A stored activity: its name and how long it ran, in milliseconds.
 */
public class StoredActivity {
	public final String name;
	public final long duration;

	public StoredActivity(String name, long duration) {
		this.name = name;
		this.duration = duration;
	}
}
