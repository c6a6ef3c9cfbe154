package u.aly;

/**
 * Takes new analytics settings.
 */
public interface x {
	void a(g.a settings);
}
