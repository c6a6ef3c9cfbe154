package u.aly;

/**
 * A child of a BaseEntity.
 */
public class ChildEntity {
}
