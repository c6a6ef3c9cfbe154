package u.aly;

/**
 * A struct's field: a() its id, b() its name.
 */
public interface cg {
	short a();

	String b();
}
