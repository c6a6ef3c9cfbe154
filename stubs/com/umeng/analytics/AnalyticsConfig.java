// Stand-in for the analytics library's settings: the latent window, 0 when unset.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static int sLatentWindow = 0;
}
