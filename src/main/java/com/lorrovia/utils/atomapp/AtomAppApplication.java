/*
 * Application subclass whose startup does nothing beyond the platform default.
 */
package com.lorrovia.utils.atomapp;

import android.app.Application;

public class AtomAppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
