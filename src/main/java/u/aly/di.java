package u.aly;

/**
 * Base of the schemes for the standard protocol, which tags each field.
 */
public abstract class di<T extends bz> implements dg<T> {
}
