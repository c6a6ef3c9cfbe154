/*
 * Prints, rather than asserts, what the launcher activity shows and where it hands over, so
 * changed values are reported instead of failing the run. It stops only when there is no launch
 * intent, the view layout is not the expected one, or no next activity has started.
 */
package com.lorrovia.utils.payutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as Android does: the manifest's launcher activity, run through
 * its splash until it hands over. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the package manager's launch intent, and the activity is
        // built with that same intent, as a real launch would do.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("launcher: " + launcher.getName());
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The logo is read only when the content view has children, so a launcher without a view
        // still gets through.
        if (content.getChildCount() > 0) {
            ImageView logo = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
            System.out.println("logo shown: " + shown.getWidth() + "x" + shown.getHeight());
        }
        // Two seconds covers the splash delay that PayUtilTest pins between 1900 and 2000 ms. If
        // nothing starts within that time, next is null and the following line throws.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("next activity: " + next.getComponent().getClassName());
        System.out.println("splash finishing: " + splash.isFinishing());
    }
}
