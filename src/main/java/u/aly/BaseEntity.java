package u.aly;

import java.util.List;
import java.util.Locale;

public abstract class BaseEntity {
	private final String name;
	private final int minLimit = 10;
	private final int maxLimit = 20;
	private List<ChildEntity> children;
	private EntitySession session;

	public boolean isValid() {
		return g();
	}

	public BaseEntity(String name) {
		super();
		this.name = name;
	}

	private native boolean g();

	public String getName() {
		return name;
	}

	public abstract String getType();

	public native void a(bb st);

	public boolean isUsable() {
		// Usable when there is no session or session.getCount() is at most maxLimit; with maxLimit
		// 20, a value of 20 passes and 21 fails.
		if (session == null || session.getCount() <= maxLimit) {
			return true;
		} else {
			return false;
		}
	}

	public EntitySession getSession() {
		return session;
	}

	public void setSession(EntitySession session) {
		this.session = session;
	}

	public List<ChildEntity> getChildren() {
		return children;
	}

	public void setChildren(List<ChildEntity> children) {
		this.children = children;
	}

	// Trimmed value, or null when blank, "0" or "unknown".
	public String normalize(String key) {
		String k = null;
		if (key != null) {
			k = key.trim();
			// Locale.US keeps the "unknown" match stable on devices with unusual case rules.
			if ((k.length() == 0) || "0".equals(k)
					|| "unknown".equals(k.toLowerCase(Locale.US))) {
				k = null;
			}
		}
		return k;
	}
}
