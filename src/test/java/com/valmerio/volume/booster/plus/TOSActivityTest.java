/*
 * Checks the terms screen that the package's launcher intent opens. On first run it shows a dialog
 * with linked policy text. Accepting stores TOSAccepted in the VolumeBoosterPlus preferences and
 * moves on to MainActivity, while declining or cancelling only finishes the screen. Once the flag
 * is stored, launches skip the dialog.
 */
package com.valmerio.volume.booster.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TOSActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TOSActivity launch() {
        // Resolving through the package manager also checks that the manifest makes TOSActivity
        // the launcher entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TOSActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(TOSActivity.class, launcher).setup().get();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("VolumeBoosterPlus", Context.MODE_PRIVATE);
    }

    @Test
    public void acceptStoresFlagAndStartsMainActivity() {
        assertTrue(context instanceof VolumeBoosterApp);
        TOSActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.ppText);
        // At least one URLSpan means the policy text carries a clickable link.
        assertTrue(((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length > 0);

        dialog.findViewById(R.id.acceptButton).performClick();

        assertTrue(prefs().getBoolean("TOSAccepted", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineAndCancelStoreNothing() {
        TOSActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        assertTrue(activity.isFinishing());

        activity = launch();
        // Dialog.cancel delivers its cancel message through a handler, so the looper is idled
        // before the finish is checked.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Neither exit writes the key at all, not even as false, and the second activity starts
        // nothing.
        assertFalse(prefs().contains("TOSAccepted"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptedTermsGoStraightToMainActivity() {
        // commit writes synchronously, so the flag is in place before TOSActivity reads it.
        prefs().edit().putBoolean("TOSAccepted", true).commit();
        TOSActivity activity = launch();
        // No dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
