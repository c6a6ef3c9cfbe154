package u.aly;

/**
 * Writing or reading a struct failed.
 */
public class cf extends Exception {
	public cf(String message) {
		super(message);
	}
}
