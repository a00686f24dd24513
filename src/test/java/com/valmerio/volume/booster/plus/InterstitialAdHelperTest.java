/*
 * Drives MainActivity under Robolectric and checks the interstitial flow through the log and the
 * helper's static splash dialog. Ad load answers are posted to the main looper, so each test idles
 * that looper before reading the log. The online case also waits for the splash to close, then
 * reflects into the helper's static timer to confirm it was cancelled.
 */
package com.valmerio.volume.booster.plus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {
    /**
     * Counts only whole messages logged under the tag "TAG", so a longer message that contains the
     * text does not match.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
            if (item.msg.equals(message))
                return true;
        return false;
    }

    @Test
    public void onlineShowsSplashThenAdThenDropsSplashAndEndsItsTimer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(InterstitialAdHelper.splashDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("onAdLoaded"));
        assertTrue(logged("onAdOpened"));

        // Polls up to 200 rounds of 10 ms, about two seconds, idling the looper each round so that
        // work posted to the main thread runs before the splash is checked again.
        for (int i = 0; i < 200 && InterstitialAdHelper.splashDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(InterstitialAdHelper.splashDialog.isShowing());

        Field field = InterstitialAdHelper.class.getDeclaredField("timer");
        field.setAccessible(true);
        final Timer timer = (Timer) field.get(null);
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so this passes only if the helper ended its timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void offlineShowsNoSplashAndTheLoadFails() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the posted load reports onAdFailedToLoad, so no ad can open.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).create();
        assertFalse(InterstitialAdHelper.splashDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("onAdFailedToLoad"));
        assertFalse(logged("onAdOpened"));
        assertFalse(InterstitialAdHelper.splashDialog.isShowing());
    }
}
