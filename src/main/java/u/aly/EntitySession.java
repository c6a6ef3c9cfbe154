package u.aly;

/**
 * The session an entity belongs to, handed in by the entity's caller.
 */
public interface EntitySession {
	// How many the session holds; BaseEntity.isUsable compares it with its limit.
	int getCount();
}
