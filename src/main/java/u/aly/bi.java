package u.aly;

/**
 * A stored activity: its name and how long it ran, in milliseconds.
 */
public class bi {
	public final String a;
	public final long b;

	public bi(String name, long duration) {
		a = name;
		b = duration;
	}
}
