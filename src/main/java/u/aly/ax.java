package u.aly;

import java.util.Map;

/**
 * What an event carries: name, time, attributes, count and value.
 */
public class ax {
	public String a;
	public long b;
	public Map<String, bj> c;
	public int d;
	public long e;

	public void a(String name) {
		a = name;
	}

	public void b(long time) {
		b = time;
	}

	public void a(Map<String, bj> attributes) {
		c = attributes;
	}

	public void a(int count) {
		d = count;
	}

	public void a(long value) {
		e = value;
	}
}
