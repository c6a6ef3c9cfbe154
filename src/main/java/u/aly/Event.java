/*
 * Mutable event record with public fields. Each setter only assigns its field with no checks, so
 * nulls and zero or negative counts pass through unchanged.
 */
package u.aly;

import java.util.Map;

/**
 * What an event carries: name, time, attributes, count and value.
 */
public class Event {
	public String name;
	public long time;
	public Map<String, EventAttribute> attributes;
	public int count;
	public long value;

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setAttributes(Map<String, EventAttribute> attributes) {
		this.attributes = attributes;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
