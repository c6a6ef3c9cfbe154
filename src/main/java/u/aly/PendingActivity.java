/*
 * Package-private immutable pair of an activity's name and its run time in milliseconds.
 */
package u.aly;

/**
 * An ended activity waiting to be stored: its name and how long it ran, in milliseconds.
 */
class PendingActivity {
	final String name;
	final long duration;

	PendingActivity(String name, long duration) {
		this.name = name;
		this.duration = duration;
	}
}
