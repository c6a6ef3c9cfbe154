package u.aly;

import java.util.HashMap;
import java.util.Map;

public class ValueEvent extends ax implements r {
	public ValueEvent(String name, Map<String, Object> attributes, long value,
			int times) {
		a(name);
		b(System.currentTimeMillis());
		if (attributes.size() > 0) {
			a(b(attributes));
		}
		// A count of zero or less is stored as 1, so -3 becomes 1.
		a(times <= 0 ? 1 : times);
		if (value > 0) {
			a(value);
		}
	}

	public static af create(String name, String id,
			Map<String, Object> attributes) {
		af scx = new af();
		scx.b = name;
		scx.c = id;
		scx.d = attributes;
		return scx;
	}

	public static String concat(String key1, String key2, Map<String, Object> attributes) {
		// Joins only the two keys; attributes is ignored, and a null key becomes "null".
		return String.valueOf(key1) + key2;
	}

	@Override
	public void a(bp id, String name) {
		be ed = null;
		if (id.s() > 0) {
			for (be ed1 : id.u()) {
				if (name.equals(ed1.c())) {
					ed = ed1;
					break;
				}
			}
		}
		if (ed == null) {
			ed = new be();
			ed.a(name);
			id.a(ed);
		}
		ed.a(this);
	}

	private HashMap<String, bj> b(
			Map<String, Object> attributes) {
		return bj.a(attributes);
	}
}
