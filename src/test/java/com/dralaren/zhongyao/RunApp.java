package com.dralaren.zhongyao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric (not a test of the suite; see README): MainActivity, then the
 * activity it asked for (the splash), the main looper run until the splash has finished, and the
 * app's log printed as it is written.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws ClassNotFoundException {
        // Prints the app's log as it is written.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Takes the intent off the queue of started activities; it is null if MainActivity started
        // nothing, and the next line then throws.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        System.out.println("MainActivity started " + next.getComponent().getClassName());
        // Robolectric does not launch a started activity itself, so the splash is built from that
        // intent, keeping its extras.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        // Bounded at 100 tasks so a splash that never finishes cannot loop forever.
        for (int i = 0; i < 100 && !splash.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        System.out.println("SplashActivity finishing: " + splash.get().isFinishing());
        splash.pause().stop().destroy();
        main.resume();
    }
}
