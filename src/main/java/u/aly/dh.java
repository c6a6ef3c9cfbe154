package u.aly;

/**
 * Hands out a scheme.
 */
public interface dh {
	dg b();
}
