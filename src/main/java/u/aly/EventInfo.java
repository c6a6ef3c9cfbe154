/*
 * Plain holder whose fields start null and are assigned directly.
 */
package u.aly;

import java.util.Map;

/**
 * An event as ValueEvent.create makes it: name, id and attributes.
 */
public class EventInfo {
	public String name;
	public String id;
	public Map<String, Object> attributes;
}
