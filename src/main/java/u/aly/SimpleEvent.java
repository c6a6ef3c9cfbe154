package u.aly;

import java.util.HashMap;
import java.util.Map;

public class SimpleEvent extends ax implements r {
  public SimpleEvent(String name, Map<String,Object> attributes){
    a(name);
    b(System.currentTimeMillis());
    // attributes must not be null; an empty map attaches nothing.
    if (attributes.size() > 0) {
      a(b(attributes));
    }
    a(d > 0 ? d:1);
  }
  
  @Override
  public void a(bp id, String name) {
    be ed = null;
    if (id.s() > 0) {
      for (be e : id.u()) {
        if (name.equals(e.c())) {
          ed = e;
          break;
        }
      }
    }
    if (ed == null) {
      ed = new be();
      ed.a(name);
      id.a(ed);
    }
    // ValueEvent adds itself with ed.a; this one uses ed.b.
    ed.b(this);
  }
  
  private HashMap<String, bj> b(
      Map<String, Object> attributes) {
    return bj.a(attributes);
  }
}
