package u.aly;

/**
 * Base of the schemes for the tuple protocol, which writes the fields in a fixed order.
 */
public abstract class dj<T extends bz> implements dg<T> {
}
