package u.aly;

/**
 * How one kind of protocol carries a struct: a writes it, b reads it.
 */
public interface dg<T extends bz> {
	void a(cy prot, T struct) throws cf;

	void b(cy prot, T struct) throws cf;
}
