package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void eventsAreGroupedByName() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("level", 3);
        attributes.put("map", "desert");
        bp body = new bp();
        new ValueEvent("buy", attributes, 200, 0).a(body, "buy");
        new SimpleEvent("buy", Collections.<String, Object>emptyMap()).a(body, "buy");
        new ValueEvent("buy", attributes, 0, 2).a(body, "buy");
        new SimpleEvent("win", attributes).a(body, "win");

        assertEquals(2, body.s());
        be buy = body.u().get(0);
        assertEquals("buy", buy.c());
        assertEquals(2, buy.b.size());
        assertEquals(1, buy.c.size());
        ValueEvent first = buy.b.get(0);
        assertEquals(200, first.e);
        assertEquals(1, first.d);
        assertEquals(2, buy.b.get(1).d);
        assertEquals(3, first.c.get("level").a);
        assertEquals("desert", first.c.get("map").b);
        assertNull(buy.c.get(0).c);
        assertEquals("win", body.u().get(1).c());
        assertEquals(1, body.u().get(1).c.size());
        assertEquals("ab", ValueEvent.concat("a", "b", attributes));
        assertEquals("id", ValueEvent.create("buy", "id", attributes).c);
    }

    @Test
    public void activityTimesAreStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = new ActivityTracker();
        tracker.recordActivity("Menu");
        tracker.recordActivity("Shop");
        tracker.recordActivity("");
        Thread.sleep(30);
        tracker.b("Menu");
        tracker.b("Shop");
        tracker.b("Unknown");
        tracker.b("");
        tracker.a(context);

        List<bi> stored = ActivityTracker.a(PreferenceManager.getDefaultSharedPreferences(context));
        assertEquals(2, stored.size());
        assertEquals("Menu", stored.get(0).a);
        assertEquals("Shop", stored.get(1).a);
        assertTrue(stored.get(0).b >= 30);

        tracker.a(context);
        assertEquals(2, ActivityTracker.a(PreferenceManager.getDefaultSharedPreferences(context)).size());
    }

    @Test
    public void entityRules() {
        BaseEntity entity = new BaseEntity("page") {
            @Override
            public String getType() {
                return "page";
            }
        };
        assertTrue(entity.isUsable());
        entity.setSession(() -> 20);
        assertTrue(entity.isUsable());
        entity.setSession(() -> 21);
        assertFalse(entity.isUsable());

        assertEquals("abc", entity.normalize(" abc "));
        assertNull(entity.normalize(null));
        assertNull(entity.normalize("  "));
        assertNull(entity.normalize("0"));
        assertNull(entity.normalize("UNKNOWN"));
    }
}
