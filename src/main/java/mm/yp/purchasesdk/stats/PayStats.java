/*
 * Times one payment step in whole seconds and reports it through MobileAgent. The caller sets
 * step, calls markStartTime and markEndTime around the work, then reportEvent. reportEvent sends
 * an event named after step, with the elapsed seconds as its value, using AppConfig's context.
 * initAgent must run first to set up the agent.
 */
package mm.yp.purchasesdk.stats;

import android.content.Context;

import com.chinaMobile.udata.charge.mini.MobileAgent;

import java.util.Calendar;

import mm.yp.purchasesdk.util.AppConfig;

public class PayStats {
    private static long startTime = 0L;

    private static long endTime = 0L;

    private static long lastTime = 0L;

    public static int step = -1;

    public static long getEndTime() {
        return endTime;
    }

    private static String getStepName() {
        String str;
        // Steps 1 to 3 have names; the initial -1 and any other value report as "unknown".
        switch (step) {
            case 1:
                str = "_pay_init";
                break;
            case 2:
                str = "_pay_auth";
                break;
            case 3:
                str = "_pay_pay";
                break;
            default:
                str = "unknown";
                break;
        }
        return str;
    }

    public static void markStartTime() {
        // Truncated to whole seconds, so a step under one second can report 0.
        startTime = Calendar.getInstance().getTimeInMillis() / 1000L;
    }

    public static void initAgent(Context context, String str1, String str2) {
        MobileAgent.joinDu(context, str1, str2);
    }

    public static void markEndTime() {
        endTime = Calendar.getInstance().getTimeInMillis() / 1000L;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void reportEvent() {
        MobileAgent.onEventRT(AppConfig.getContext(), getStepName(), getElapsedSeconds());
    }

    // The event's value: the seconds from markStartTime to markEndTime.
    public static String getElapsedSeconds() {
        // Example: start 100 and end 103 give "3". If markEndTime has not been called since the
        // last start, the result is stale or negative.
        return String.valueOf(endTime - startTime);
    }

}
