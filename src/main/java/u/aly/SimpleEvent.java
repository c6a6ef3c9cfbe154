/*
 * Builds an event stamped with the current time and its optional attributes, then files it into
 * the EventBody group that has the same name.
 */
package u.aly;

import java.util.HashMap;
import java.util.Map;

public class SimpleEvent extends Event implements GroupableEvent {
  public SimpleEvent(String name, Map<String,Object> attributes){
    setName(name);
    setTime(System.currentTimeMillis());
    // attributes must not be null. An empty map leaves the attributes unset.
    if (attributes.size() > 0) {
      setAttributes(toAttributes(attributes));
    }
    // Keeps an inherited positive count and otherwise uses 1.
    setCount(count > 0 ? count:1);
  }
  
  @Override
  public void addTo(EventBody body, String name) {
    EventGroup group = null;
    if (body.getGroupCount() > 0) {
      for (EventGroup e : body.getGroups()) {
        if (name.equals(e.getName())) {
          group = e;
          break;
        }
      }
    }
    // No group with this name exists yet, so a new one is created and added before the event joins
    // it.
    if (group == null) {
      group = new EventGroup();
      group.setName(name);
      body.addGroup(group);
    }
    group.addSimpleEvent(this);
  }
  
  private HashMap<String, EventAttribute> toAttributes(
      Map<String, Object> attributes) {
    return EventAttribute.fromMap(attributes);
  }
}
