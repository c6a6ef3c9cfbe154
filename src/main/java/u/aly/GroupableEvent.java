/*
 * Implemented by events that file themselves into an EventBody under a given name.
 */
package u.aly;

/**
 * An event that adds itself to a body under a name.
 */
public interface GroupableEvent {
	void addTo(EventBody body, String name);
}
