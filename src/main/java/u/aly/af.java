package u.aly;

import java.util.Map;

/**
 * An event as ValueEvent.create makes it: name, id and attributes.
 */
public class af {
	public String b;
	public String c;
	public Map<String, Object> d;
}
