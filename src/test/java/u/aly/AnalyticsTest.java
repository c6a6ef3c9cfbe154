/*
 * Checks the analytics model. Events are grouped by name into an EventBody, activity run times are
 * stored in and read back from default SharedPreferences, and BaseEntity applies its usability
 * limit and text normalizing.
 */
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
    /**
     * Groups keep the order in which their names first appear, so buy comes before win. The third
     * and fourth constructor arguments land in value and count, and a count of 0 is stored as 1.
     * Number attributes stay numbers, text attributes stay text, and a simple event built with an
     * empty map ends up with null attributes.
     */
    @Test
    public void eventsAreGroupedByName() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("level", 3);
        attributes.put("map", "desert");
        EventBody body = new EventBody();
        new ValueEvent("buy", attributes, 200, 0).addTo(body, "buy");
        new SimpleEvent("buy", Collections.<String, Object>emptyMap()).addTo(body, "buy");
        new ValueEvent("buy", attributes, 0, 2).addTo(body, "buy");
        new SimpleEvent("win", attributes).addTo(body, "win");

        assertEquals(2, body.getGroupCount());
        EventGroup buy = body.getGroups().get(0);
        assertEquals("buy", buy.getName());
        assertEquals(2, buy.valueEvents.size());
        assertEquals(1, buy.simpleEvents.size());
        ValueEvent first = buy.valueEvents.get(0);
        assertEquals(200, first.value);
        assertEquals(1, first.count);
        assertEquals(2, buy.valueEvents.get(1).count);
        assertEquals(3, first.attributes.get("level").number);
        assertEquals("desert", first.attributes.get("map").text);
        assertNull(buy.simpleEvents.get(0).attributes);
        assertEquals("win", body.getGroups().get(1).getName());
        assertEquals(1, body.getGroups().get(1).simpleEvents.size());
        assertEquals("ab", ValueEvent.concat("a", "b", attributes));
        assertEquals("id", ValueEvent.create("buy", "id", attributes).id);
    }

    /**
     * Sleeping 30 ms makes the stored durations at least 30. Ending a name that was never
     * recorded, or the empty name, stores nothing, so only Menu and Shop come back, in that order.
     * Storing again with no new ends still leaves exactly two entries.
     */
    @Test
    public void activityTimesAreStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityTracker tracker = new ActivityTracker();
        tracker.recordActivity("Menu");
        tracker.recordActivity("Shop");
        tracker.recordActivity("");
        Thread.sleep(30);
        tracker.endActivity("Menu");
        tracker.endActivity("Shop");
        tracker.endActivity("Unknown");
        tracker.endActivity("");
        tracker.storeActivities(context);

        List<StoredActivity> stored = ActivityTracker.readActivities(PreferenceManager.getDefaultSharedPreferences(context));
        assertEquals(2, stored.size());
        assertEquals("Menu", stored.get(0).name);
        assertEquals("Shop", stored.get(1).name);
        assertTrue(stored.get(0).duration >= 30);

        tracker.storeActivities(context);
        assertEquals(2, ActivityTracker.readActivities(PreferenceManager.getDefaultSharedPreferences(context)).size());
    }

    /**
     * With no session the entity is usable. A session count of 20 is still usable and 21 is not,
     * so the limit is inclusive at 20. normalize trims text and maps null, blank, "0" and
     * "UNKNOWN" to null.
     */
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
