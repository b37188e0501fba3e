/*
 * Robolectric tests of the home screen and its settings. They cover ad setup and lifecycle, the
 * permission gate in front of the create and creations buttons, the picker-to-decorator round
 * trip, the share, support, rate and more-apps intents with their fallbacks, and the rate dialog.
 * Every test resets the statics first. launch() builds a fully resumed launcher each time, so one
 * test can launch several times against the same AppSettings.
 */
package com.fenrevel.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenrevel.birthdayphotoframes.frames.ActivityFrames;
import com.fenrevel.birthdayphotoframes.imageoutput.ActivityImageOutput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The five permissions the launcher asks for; granting all of them lets a button open its
     * screen without a request.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA",
            "android.permission.WAKE_LOCK", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};

    /** The app keeps these in statics for its one process; each test starts a fresh one. */
    static void resetStatics() throws Exception {
        // instance is private, so reflection clears it, and the next getInstance then builds
        // settings for the current test's application.
        Field settings = AppSettings.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
        ActivityMainLauncher.interstitialAd = null;
        ActivityFrames.selectedFrameId = 0;
    }

    Application app;

    @Before
    public void setUp() throws Exception {
        resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    static ActivityMainLauncher launch() {
        return Robolectric.setupActivity(ActivityMainLauncher.class);
    }

    static void tap(View view, int action) {
        // One touch event at (1, 1) inside the view, with the given action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void homeScreenStartsAdsCountsLaunchAndFollowsTheActivity() {
        ActivityController<ActivityMainLauncher> controller = Robolectric.buildActivity(ActivityMainLauncher.class).setup();
        ActivityMainLauncher launcher = controller.get();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        // The device is online by default, so the banner is shown and loaded.
        assertTrue(launcher.adView.loaded);
        assertNotNull(ActivityMainLauncher.interstitialAd);
        // The first launch raises the launch counter from 0 to 1.
        assertEquals(1, AppSettings.getInstance(app).getCounter());

        tap(launcher.btnImport, MotionEvent.ACTION_DOWN);
        // Pressing tints the button's background and releasing removes the tint.
        assertNotNull(launcher.btnImport.getBackground().getColorFilter());
        tap(launcher.btnImport, MotionEvent.ACTION_UP);
        assertNull(launcher.btnImport.getBackground().getColorFilter());

        controller.pause();
        // Activity pause, resume and destroy are passed on to the banner.
        assertTrue(launcher.adView.paused);
        controller.resume();
        assertFalse(launcher.adView.paused);
        controller.pause().stop().destroy();
        assertTrue(launcher.adView.destroyed);
    }

    @Test
    public void bannerIsGoneOffline() {
        // No active network makes ConnectionChecker report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityMainLauncher launcher = launch();
        assertEquals(View.GONE, launcher.adView.getVisibility());
        assertFalse(launcher.adView.loaded);
    }

    @Test
    public void createWithPermissionsOpensThePickerAndItsResultOpensTheDecorator() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityMainLauncher launcher = launch();
        launcher.btnImport.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(launcher).getNextStartedActivityForResult();
        // With permissions granted, the create button goes straight to the frame picker with
        // request code 1122.
        assertEquals(1122, forResult.requestCode);
        Intent picker = forResult.intent;
        assertEquals(ActivityFrames.class.getName(), picker.getComponent().getClassName());

        ActivityFrames frames = Robolectric.buildActivity(ActivityFrames.class, picker).setup().get();
        HorizontalListView list = frames.findViewById(R.id.frameList);
        ((View) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(2)).performClick();
        assertEquals(2, ActivityFrames.selectedFrameId);
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
        assertTrue(frames.isFinishing());

        // Delivering the picker's RESULT_OK makes the launcher start the decorator with the stored
        // frame id.
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, null);
        Intent decorator = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ActivityFrameDecorator.class.getName(), decorator.getComponent().getClassName());
        assertEquals(2, decorator.getIntExtra("frameId", -1));
    }

    @Test
    public void createWithoutPermissionsAsksAndOpensOnlyWhenAllAreGranted() {
        ActivityMainLauncher launcher = launch();
        launcher.btnMycreations.performClick();
        // Without grants, the creations button only requests permissions, with code 7, for all
        // five.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(launcher).getNextStartedActivity().getAction());
        assertEquals(7, shadowOf(launcher).getLastRequestedPermission().requestCode);
        assertEquals(5, shadowOf(launcher).getLastRequestedPermission().requestedPermissions.length);

        // An empty result array, as when the request is interrupted, shows nothing.
        launcher.onRequestPermissionsResult(7, PERMISSIONS, new int[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A single -1 (PERMISSION_DENIED) among the results is enough to refuse and start nothing.
        launcher.onRequestPermissionsResult(7, PERMISSIONS, new int[]{0, 0, -1, 0, 0});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // All 0 (PERMISSION_GRANTED) opens the creations screen.
        launcher.onRequestPermissionsResult(7, PERMISSIONS, new int[]{0, 0, 0, 0, 0});
        assertEquals(ActivityImageOutput.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSupportRateAndMoreAppsSendTheirIntents() {
        ActivityMainLauncher launcher = launch();
        launcher.BtnShare.performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        // Share wraps an ACTION_SEND text carrying the store link in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));

        launcher.BtnSupport.performClick();
        Intent mail = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Support opens a mailto address with a subject.
        assertEquals("mailto", mail.getData().getScheme());
        assertNotNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));

        launcher.BtnRate.performClick();
        // Rate points at the app's own store page.
        assertEquals("market://details?id=com.example.birthdayphotoframes", shadowOf(launcher).getNextStartedActivity().getDataString());
        launcher.BtnMoreApps.performClick();
        assertEquals("market", shadowOf(launcher).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void withoutAStoreOrMailAppTheButtonsFallBack() throws Exception {
        // Only a browser and a plain text SEND handler are installed.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no installed activity handles throws,
        // and that is what drives the launcher's fallbacks.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, send);
        ActivityMainLauncher launcher = launch();

        launcher.BtnRate.performClick();
        // With no market handler, rate falls back to an http page and more apps to https.
        assertEquals("http", shadowOf(launcher).getNextStartedActivity().getData().getScheme());
        launcher.BtnMoreApps.performClick();
        assertEquals("https", shadowOf(launcher).getNextStartedActivity().getData().getScheme());
        launcher.BtnSupport.performClick();
        Intent send2 = shadowOf(launcher).getNextStartedActivity();
        // With no mail handler, support falls back to a plain text ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, send2.getAction());
        assertEquals("text/plain", send2.getType());
    }

    @Test
    public void rateDialogNeedsItsFourConditionsAndRateUsRecordsTheRating() {
        AppSettings settings = AppSettings.getInstance(app);
        // settings is the same instance the launcher will read, so the values set here are the
        // ones it checks.
        settings.setCounter(2);
        settings.setVideoCount(1);
        launch();
        // With one saved picture no dialog shows, and the launch still counts up from 2 to 3.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, settings.getCounter());

        settings.setVideoCount(2);
        ActivityMainLauncher launcher = launch();
        // With the saved count at 2 the dialog appears, and the counter restarts at 0.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, settings.getCounter());
        dialog.findViewById(R.id.btnrateUs).performClick();
        // Rate us records the rating, opens the store and closes the dialog.
        assertTrue(settings.isRatingDone());
        assertEquals("market", shadowOf(launcher).getNextStartedActivity().getData().getScheme());
        assertFalse(dialog.isShowing());

        // With the flag cleared and the counter back at 2, the dialog shows again, and Rate later
        // just closes it.
        settings.setRatingFlag(false);
        settings.setCounter(2);
        launch();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRateLater).performClick();
        assertFalse(dialog.isShowing());

        settings.setCounter(2);
        settings.setRatingFlag(true);
        // Once the app is rated no dialog shows, and the counter keeps counting up.
        launch();
        assertEquals(3, settings.getCounter());
    }

    @Test
    public void settingsKeepFrameLocksRatingAndCountsAcrossInstances() {
        AppSettings settings = AppSettings.getInstance(app);
        // Fresh settings treat frames 44 to 63 as unlocked, and 0 and 64 as locked.
        assertTrue(settings.isFrameUnlocked(44));
        assertTrue(settings.isFrameUnlocked(63));
        assertFalse(settings.isFrameUnlocked(0));
        assertFalse(settings.isFrameUnlocked(64));
        settings.setFrameUnlocked(false, 44);
        settings.setFrameUnlocked(true, 3);
        settings.setRatingFlag(true);
        settings.setVideoCount(5);

        // A new AppSettings on the same application reads the stored values back, so the changes
        // were persisted rather than held only in the singleton.
        AppSettings reopened = new AppSettings(app);
        assertFalse(reopened.isFrameUnlocked(44));
        assertTrue(reopened.isFrameUnlocked(45));
        assertTrue(reopened.isFrameUnlocked(0));
        assertTrue(reopened.isFrameUnlocked(64));
        assertTrue(reopened.isRatingDone());
        assertEquals(5, reopened.getVideoCount());
        // No launch ran in this test, so the stored counter is still 0.
        assertEquals(0, reopened.getCounter());
    }
}
