/*
 * Checks AppConfig's static rules and PayStats reporting. AppConfig keeps its values in static
 * fields, so what one test sets can be seen by later ones.
 */
package mm.yp.purchasesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;

import mm.yp.purchasesdk.stats.PayStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void secondsSince2010AreInBase36() throws Exception {
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2010-01-01 00:00:00").getTime();
        long expected = (System.currentTimeMillis() - start) / 1000;
        long seconds = Long.parseLong(AppConfig.getSecondsSince2010(), 36);
        assertTrue(seconds + " vs " + expected, Math.abs(seconds - expected) <= 2);
        assertEquals("10", AppConfig.toBase36(36));
        assertEquals("Z", AppConfig.toBase36(35));
        assertEquals("0", AppConfig.toBase36(0));
    }

    @Test
    public void settingsRules() throws Exception {
        AppConfig.setChannelNo("1295");
        // Each out-of-range value must throw and leave 1295 in place.
        for (String outOfRange : new String[] {"1296", "0"}) {
            try {
                AppConfig.setChannelNo(outOfRange);
                fail(outOfRange);
            } catch (Exception expected) {
                assertEquals("1295", AppConfig.getChannelNo());
            }
        }

        AppConfig.setUserPhone("   ");
        assertNull(AppConfig.getUserPhone());
        // Letters and the full-width comma are dropped, while digits and the hyphen stay.
        assertEquals("-12", AppConfig.stripPunctuation("ab-12，c"));

        AppConfig.setImsi("460001234");
        // With billing on, getImsi returns a fixed value instead of the one set. Billing is turned
        // off again so the static flag does not reach other tests.
        AppConfig.setBillingEnabled(true);
        assertEquals("99999999", AppConfig.getImsi());
        AppConfig.setBillingEnabled(false);
    }

    @Test
    public void payStatsReportStepAndSecondsToTheAgent() {
        AppConfig.setContext(RuntimeEnvironment.getApplication());
        PayStats.initAgent(AppConfig.getContext(), "app-1", "ch-9");
        PayStats.step = 3;
        PayStats.markStartTime();
        PayStats.markEndTime();
        PayStats.reportEvent();
        String seconds = String.valueOf(PayStats.getEndTime() - PayStats.getStartTime());
        assertEquals("app-1/ch-9 _pay_pay=" + seconds, ShadowLog.getLogsForTag("MobileAgent").get(0).msg);
    }
}
