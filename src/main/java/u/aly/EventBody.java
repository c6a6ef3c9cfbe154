/*
 * Keeps event groups in the order they were added. getGroups returns the live list, so changes
 * made through it change the body.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;

/**
 * A body of events, grouped by name.
 */
public class EventBody {
	public final List<EventGroup> groups = new ArrayList<EventGroup>();

	public int getGroupCount() {
		return groups.size();
	}

	public List<EventGroup> getGroups() {
		return groups;
	}

	public void addGroup(EventGroup group) {
		groups.add(group);
	}
}
