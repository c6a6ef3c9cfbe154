// Stand-in for the analytics library's internal helper: a(Context) gives the one instance.
package com.umeng.analytics;

import android.content.Context;

public class h {
    private static h instance;

    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }
}
