package u.aly;

import java.util.HashMap;
import java.util.Map;

/**
 * An event attribute: a number stays a number, anything else is kept as its text.
 */
public class bj {
	public Number a;
	public String b;

	public bj(Object value) {
		if (value instanceof Number) {
			a = (Number) value;
		} else {
			b = String.valueOf(value);
		}
	}

	static HashMap<String, bj> a(Map<String, Object> attributes) {
		HashMap<String, bj> values = new HashMap<String, bj>();
		for (Map.Entry<String, Object> entry : attributes.entrySet()) {
			values.put(entry.getKey(), new bj(entry.getValue()));
		}
		return values;
	}
}
