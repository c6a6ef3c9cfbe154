// Stand-in for the operator's pay analytics agent: it keeps the two ids and writes each event to logcat.
package com.chinaMobile.udata.charge.mini;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    private static String appId;
    private static String channelId;

    public static void joinDu(Context context, String appId, String channelId) {
        MobileAgent.appId = appId;
        MobileAgent.channelId = channelId;
    }

    public static void onEventRT(Context context, String id, String label) {
        Log.i("MobileAgent", appId + "/" + channelId + " " + id + "=" + label);
    }
}
