// Stand-in for the operator's pay analytics agent: it keeps the two ids and writes each event to logcat.
package com.chinaMobile.udata.charge.mini;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    private static String appId;
    private static String channelId;

    public static void joinDu(Context context, String a, String b) {
        appId = a;
        channelId = b;
    }

    public static void onEventRT(Context context, String id, String label) {
        Log.i("MobileAgent", appId + "/" + channelId + " " + id + "=" + label);
    }
}
