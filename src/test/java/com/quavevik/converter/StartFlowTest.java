/*
 * Tests the start flow of splash, storage consent and home screens under Robolectric. After its
 * delay ConSplash opens TotalConHome when write access is granted, and MediaPermission otherwise.
 * MediaPermission asks for read and write access with request code 28; it opens home on a grant
 * and shows a toast and closes on a denial. Home's buttons set AppSettings.mode and open the
 * gallery, folder list or My media. The click guard keeps its state in the static
 * ClickGuard.lastClicks, which is cleared before each test.
 */
package com.quavevik.converter;

import static com.quavevik.converter.GalleryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.quavevik.gallery.FolderList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import guard.ClickGuard;
import settings.AppSettings;

/**
 * Splash, storage consent and home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        // The guard's state outlives each activity, so a click from an earlier test could block
        // the first guarded click here.
        ClickGuard.lastClicks.clear();
    }

    static Intent launchSplash() {
        // Launched with a launcher intent and driven to resumed by hand, so the test controls how
        // much looper time passes.
        ConSplash splash = Robolectric.buildActivity(ConSplash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .create().start().resume().get();
        // 2100 ms of main-looper time covers the splash delay, after which the splash must have
        // finished and started one screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeWhenStorageIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Write access alone is enough for the splash to skip consent.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(TotalConHome.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void splashLeftDuringTheFadeOpensNothingUntilItIsBack() {
        // started but not yet shown: the host ends the fade at its first drawn frame
        ActivityController<ConSplash> controller = Robolectric.buildActivity(ConSplash.class).create().start();
        // The screen is stopped before being shown, so the 3000 ms below must start nothing.
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Once the screen is back, the delay runs again, and with no storage granted it leads to
        // the consent screen.
        controller.restart().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MediaPermission.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensConsentWithoutStorage() {
        assertEquals(MediaPermission.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void agreeAsksForStorageAndGrantOpensHome() {
        MediaPermission consent = Robolectric.setupActivity(MediaPermission.class);
        // Agreeing with nothing granted requests read then write access under code 28.
        consent.agreeButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(consent).getLastRequestedPermission();
        assertEquals(28, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);

        // A grant of both permissions opens home and finishes the consent screen.
        consent.onRequestPermissionsResult(28, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(TotalConHome.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void agreeWithStorageAlreadyGrantedOpensHome() {
        // With both permissions already held, agreeing skips the request and goes straight to
        // home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPermission consent = Robolectric.setupActivity(MediaPermission.class);
        consent.agreeButton.performClick();
        assertNull(shadowOf(consent).getLastRequestedPermission());
        assertEquals(TotalConHome.class.getName(), started(consent));
        assertTrue(consent.isFinishing());
    }

    @Test
    public void denialShowsToastAndCloses() {
        MediaPermission consent = Robolectric.setupActivity(MediaPermission.class);
        // A denial result for read access alone leads to the fallback error toast and closes the
        // screen without starting anything.
        consent.onRequestPermissionsResult(28, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(consent.getString(R.string.fallback_error_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(consent).getNextStartedActivity());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void denyClosesAndTermsLinksOpenThePage() {
        MediaPermission consent = Robolectric.setupActivity(MediaPermission.class);
        // The terms text carries two clickable spans, and each must start a view intent for the
        // same page.
        ClickableSpan[] links = ((Spanned) consent.termsText.getText()).getSpans(0,
                consent.termsText.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(consent.termsText);
            Intent view = shadowOf(consent).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse("https://terms.example/"), view.getData());
        }
        consent.denyButton.performClick();
        assertTrue(consent.isFinishing());
    }

    /**
     * Each call builds a new home screen and returns the started class name, or null if the click
     * started nothing.
     */
    static String clickHome(int buttonId) {
        TotalConHome home = Robolectric.setupActivity(TotalConHome.class);
        home.findViewById(buttonId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeToolButtonsSetModeAndOpenGallery() {
        // Button index i sets mode i + 1: cut 1, compress 2, HD compress 3.
        int[] buttons = {R.id.btn_cut, R.id.btn_compress, R.id.btn_hd_compress};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(OpenGallery.class.getName(), clickHome(buttons[i]));
            assertEquals(i + 1, AppSettings.mode);
        }
    }

    @Test
    public void homeFoldersIsGuardedAndMyMediaOpens() {
        assertEquals(FolderList.class.getName(), clickHome(R.id.btn_folders));
        // This is a new home screen, but the guard state is static, so the repeat click within the
        // guard time starts nothing.
        assertNull(clickHome(R.id.btn_folders));
        assertEquals(MyMedia.class.getName(), clickHome(R.id.btn_my_media));
    }

    @Test
    public void bannerCodeRunsAndShowsNoAd() {
        // The ad container holds the ad view as its only child, and that view is still empty after
        // the looper idles.
        OpenGallery gallery = Robolectric.setupActivity(OpenGallery.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gallery.adContainer.getChildCount());
        assertEquals(gallery.adView, gallery.adContainer.getChildAt(0));
        assertEquals(0, gallery.adView.getChildCount());
    }
}
