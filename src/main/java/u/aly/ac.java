package u.aly;

/**
 * An ended activity waiting to be stored: its name and how long it ran, in milliseconds.
 */
class ac {
	final String a;
	final long b;

	ac(String name, long duration) {
		a = name;
		b = duration;
	}
}
