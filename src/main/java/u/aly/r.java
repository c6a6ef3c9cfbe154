package u.aly;

/**
 * An event that adds itself to a body under a name.
 */
public interface r {
	void a(bp body, String name);
}
