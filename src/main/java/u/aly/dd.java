package u.aly;

/**
 * A struct's name, as a protocol starts it.
 */
public class dd {
	public final String a;

	public dd(String name) {
		a = name;
	}
}
