package u.aly;

/**
 * A struct that BaseEntity fills in.
 */
public class bb {
}
