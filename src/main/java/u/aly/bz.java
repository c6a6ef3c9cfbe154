package u.aly;

/**
 * A struct that a protocol writes and reads.
 */
public interface bz {
	// Reads the struct from the protocol.
	void a(cy prot) throws cf;

	// Writes the struct to the protocol.
	void b(cy prot) throws cf;

	// Clears every field.
	void b();

	bz g();

	cg b(int fieldId);
}
