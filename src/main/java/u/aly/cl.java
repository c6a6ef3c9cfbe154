package u.aly;

import java.util.HashMap;
import java.util.Map;

/**
 * A field's metadata: its name, whether it is required (1) and its value type.
 */
public class cl {
	private static final Map<Class<?>, Map<?, cl>> structs = new HashMap<Class<?>, Map<?, cl>>();
	public final String a;
	public final byte b;
	public final cm c;

	public cl(String name, byte requirement, cm value) {
		a = name;
		b = requirement;
		c = value;
	}

	// Registers a struct's field metadata.
	public static synchronized void a(Class<?> struct, Map<?, cl> metaData) {
		structs.put(struct, metaData);
	}
}
