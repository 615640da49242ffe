/*
 * Shows a splash screen that fades its root layout in and then sends the user on. onCreate sets up
 * the Mobile Ads SDK, keeps the screen on and starts a two-second alpha animator. The animator's
 * end listener picks the next screen: on API 23 and above it checks the storage write permission
 * and goes home through navigateHome when it is granted, or opens MediaPermission when it is not.
 * Older versions go straight home. The listener sets animationEnded before navigateHome reads it,
 * and the lifecycle methods pause, resume or tear down the shared animator.
 */
package com.quavevik.converter;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ConSplash extends Activity {

    /**
     * Set true only in the animator's end callback; navigateHome refuses to leave the splash while
     * it is false, so the hand-off cannot run before the fade has finished.
     */
    public boolean animationEnded = false;
    /**
     * Kept in a field so onStop, onRestart and onDestroy all act on the same animation; onDestroy
     * nulls it, and the null checks in the other callbacks rely on that.
     */
    public ObjectAnimator splashAnimator;

    @Override
    public void onBackPressed() {
        // Back finishes the splash without opening any next screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_con_splash);

        Log.e("===Spalash===", "==");


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
        });
        // Marks ad requests as child-directed and caps ad content at the G rating; the
        // configuration is global to the SDK, so it also applies to requests made later from other
        // activities.
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets the content draw behind the system bars for a full-bleed splash, while keeping the
        // layout stable as the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        LinearLayout splashLayout = findViewById(R.id.splash_layout);

        // Fades the layout from fully transparent to opaque over 2000 ms; the end of this
        // animation is the only trigger for leaving the splash.
        splashAnimator = ObjectAnimator.ofFloat(splashLayout, "alpha", 0.0f, 1.0f);
        splashAnimator.setDuration(2000);
        splashAnimator.start();
        splashAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationEnded = true;

                Log.e("===1===", "==");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the write permission decides the route here; MediaPermission asks for
                    // read and write together.
                    boolean isPermissionGranted = (ContextCompat.checkSelfPermission(ConSplash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED);

                    if (isPermissionGranted) {
                        navigateHome(ConSplash.this);
                    } else if (animationEnded) {
                        Intent intent = new Intent(ConSplash.this, MediaPermission.class);
                        startActivity(intent);
                        finish();
                        // The custom enter and exit animations must follow startActivity and
                        // finish to replace the default transition.
                        overridePendingTransition(R.anim.ada, R.anim.adb);
                    }
                } else {
                    Log.e("===2===", "==");

                    navigateHome(ConSplash.this);
                }
            }
        });
    }

    /**
     * Static, so it takes the splash as a parameter; it does nothing while animationEnded is
     * false, so an early call leaves the user on the splash.
     */
    public static void navigateHome(ConSplash splash) {

        Log.e("SplashActivity", "isAniminEnd"+splash.animationEnded);
        if (splash.animationEnded) {
            Intent intent = new Intent(splash, TotalConHome.class);
            splash.startActivity(intent);
            splash.finish();
            splash.overridePendingTransition(R.anim.ada, R.anim.adb);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the listener before cancelling, so the end callback that cancel fires cannot
        // start another activity from a destroyed one.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (splashAnimator != null) {
            splashAnimator.removeAllListeners();
            splashAnimator.cancel();
            splashAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Pausing, unlike cancelling, does not fire onAnimationEnd, so a splash the user left
        // starts no screen; onRestart resumes the fade.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
        if (splashAnimator != null) {
            splashAnimator.pause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (splashAnimator != null) {
            splashAnimator.resume();
        }
    }
}
