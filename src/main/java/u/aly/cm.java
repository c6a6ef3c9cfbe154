package u.aly;

/**
 * A field's value type in the metadata.
 */
public class cm {
	public final byte a;

	public cm(byte type) {
		a = type;
	}
}
