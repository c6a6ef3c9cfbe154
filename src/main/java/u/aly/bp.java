package u.aly;

import java.util.ArrayList;
import java.util.List;

/**
 * A body of events, grouped by name.
 */
public class bp {
	public final List<be> a = new ArrayList<be>();

	public int s() {
		return a.size();
	}

	public List<be> u() {
		return a;
	}

	public void a(be group) {
		a.add(group);
	}
}
