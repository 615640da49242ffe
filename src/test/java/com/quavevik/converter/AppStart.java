/*
 * Starts the app from its launcher entry, lets the splash's timed work run, then follows each
 * started intent to the next screen and prints that screen with its visible buttons. If that
 * screen is MediaPermission, the test presses agree, reports both storage permissions as granted
 * and follows one more step.
 */
package com.quavevik.converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app on its host as Android's launcher would and prints each screen it reaches with
 * its visible buttons. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(ConSplash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .create().start().resume().visible().get();
        print(splash);
        // Runs main-looper tasks posted for up to 2.1 s, which is what lets the splash start the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Activity next = follow(splash);
        if (next instanceof MediaPermission) {
            // The user agrees and grants storage access.
            ((MediaPermission) next).agreeButton.performClick();
            // Request code 28, with read and write storage both granted.
            next.onRequestPermissionsResult(28, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            follow(next);
        }
    }

    /**
     * Returns null when the activity started nothing; otherwise it loads the started class by name
     * and builds it with the same intent. A name that is not an Activity makes asSubclass throw
     * ClassCastException.
     */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(screen, intent).setup().visible().get();
        print(next);
        return next;
    }

    static void print(Activity activity) {
        StringBuilder buttons = new StringBuilder();
        collect(activity.getWindow().getDecorView(), buttons);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " | buttons:" + buttons);
    }

    /**
     * Walks the view tree depth first; a view that is not VISIBLE is skipped together with all of
     * its children.
     */
    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Button) out.append(" [").append(((Button) view).getText()).append("]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
