/*
 * Builds an event stamped with the current time that carries a count and an optional value. addTo
 * files it into the EventBody group that has the same name and creates that group if it is
 * missing.
 */
package u.aly;

import java.util.HashMap;
import java.util.Map;

public class ValueEvent extends Event implements GroupableEvent {
	public ValueEvent(String name, Map<String, Object> attributes, long value,
			int times) {
		setName(name);
		setTime(System.currentTimeMillis());
		if (attributes.size() > 0) {
			setAttributes(toAttributes(attributes));
		}
		// A count of 0 or below becomes 1. For example, times 0 gives 1 and times 3 gives 3.
		setCount(times <= 0 ? 1 : times);
		// The value is set only when it is positive. A value of 0 or below leaves it unset.
		if (value > 0) {
			setValue(value);
		}
	}

	public static EventInfo create(String name, String id,
			Map<String, Object> attributes) {
		EventInfo info = new EventInfo();
		info.name = name;
		info.id = id;
		info.attributes = attributes;
		return info;
	}

	public static String concat(String key1, String key2, Map<String, Object> attributes) {
		// A null key1 becomes the text "null". The attributes argument is not used in the result.
		return String.valueOf(key1) + key2;
	}

	@Override
	public void addTo(EventBody body, String name) {
		EventGroup group = null;
		if (body.getGroupCount() > 0) {
			for (EventGroup e : body.getGroups()) {
				if (name.equals(e.getName())) {
					group = e;
					break;
				}
			}
		}
		if (group == null) {
			group = new EventGroup();
			group.setName(name);
			body.addGroup(group);
		}
		// Value events go into the group's value-event list, which is separate from the list that
		// simple events use.
		group.addValueEvent(this);
	}

	private HashMap<String, EventAttribute> toAttributes(
			Map<String, Object> attributes) {
		return EventAttribute.fromMap(attributes);
	}
}
