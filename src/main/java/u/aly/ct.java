package u.aly;

/**
 * A field's header: its name, type (0 ends the struct, 11 is a string) and id.
 */
public class ct {
	public final String a;
	public final byte b;
	public final short c;

	public ct(String name, byte type, short id) {
		a = name;
		b = type;
		c = id;
	}
}
