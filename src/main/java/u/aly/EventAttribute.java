/*
 * Wraps one attribute value so that a number keeps its numeric type and anything else is stored as
 * text. fromMap converts a whole map this way.
 */
package u.aly;

import java.util.HashMap;
import java.util.Map;

/**
 * An event attribute: a number stays a number, anything else is kept as its text.
 */
public class EventAttribute {
	public Number number;
	public String text;

	public EventAttribute(Object value) {
		if (value instanceof Number) {
			number = (Number) value;
		} else {
			// String.valueOf turns a null value into the text "null", so exactly one of number and
			// text is set.
			text = String.valueOf(value);
		}
	}

	static HashMap<String, EventAttribute> fromMap(Map<String, Object> attributes) {
		HashMap<String, EventAttribute> values = new HashMap<String, EventAttribute>();
		for (Map.Entry<String, Object> entry : attributes.entrySet()) {
			values.put(entry.getKey(), new EventAttribute(entry.getValue()));
		}
		return values;
	}
}
