package u.aly;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one name: value events and simple events in their own lists.
 */
public class be {
	public String a;
	public final List<ValueEvent> b = new ArrayList<ValueEvent>();
	public final List<SimpleEvent> c = new ArrayList<SimpleEvent>();

	public String c() {
		return a;
	}

	public void a(String name) {
		a = name;
	}

	public void a(ValueEvent event) {
		b.add(event);
	}

	public void b(SimpleEvent event) {
		c.add(event);
	}
}
