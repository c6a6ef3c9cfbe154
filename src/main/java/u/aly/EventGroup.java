/*
 * Holds one group's name and two lists that keep insertion order, one for value events and one for
 * simple events. The name stays null until setName is called.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one name: value events and simple events in their own lists.
 */
public class EventGroup {
	public String name;
	public final List<ValueEvent> valueEvents = new ArrayList<ValueEvent>();
	public final List<SimpleEvent> simpleEvents = new ArrayList<SimpleEvent>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addValueEvent(ValueEvent event) {
		valueEvents.add(event);
	}

	public void addSimpleEvent(SimpleEvent event) {
		simpleEvents.add(event);
	}
}
