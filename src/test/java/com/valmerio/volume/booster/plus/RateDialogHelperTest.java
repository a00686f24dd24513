/*
 * Checks how the rate prompt counts launches by building MainActivity repeatedly and counting the
 * shown dialogs that hold the i_love_it button. Robolectric keeps every dialog shown during a
 * test, so the counts are cumulative: one dialog after ten launches means the prompt did not come
 * back.
 */
package com.valmerio.volume.booster.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateDialogHelperTest {
    /**
     * Each build runs onCreate once, adding one launch to the count. Only the last activity is
     * returned, or null when times is zero.
     */
    private MainActivity launch(int times) {
        MainActivity activity = null;
        for (int i = 0; i < times; i++)
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /**
     * Filtering on the i_love_it view leaves out any other dialogs the activity shows.
     */
    private List<Dialog> rateDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.findViewById(R.id.i_love_it) != null)
                dialogs.add(dialog);
        return dialogs;
    }

    @Test
    public void fifthLaunchPromptsAndILoveItOpensTheMarketForGood() {
        launch(4);
        assertEquals(0, rateDialogs().size());
        MainActivity activity = launch(1);
        assertEquals(1, rateDialogs().size());

        rateDialogs().get(0).findViewById(R.id.i_love_it).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.valmerio.volume.booster.plus", market.getDataString());

        launch(5);
        assertEquals(1, rateDialogs().size());
    }

    @Test
    public void iLoveItWithNoStoreInstalledDoesNotCrash() {
        MainActivity activity = launch(5);
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, as
        // on a device without a store; the click must still close the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        Dialog dialog = rateDialogs().get(0);
        dialog.findViewById(R.id.i_love_it).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void maybeLaterPromptsAgainFiveLaunchesLater() {
        launch(5);
        rateDialogs().get(0).findViewById(R.id.maybe_later).performClick();
        // After "maybe later" the count starts again, so four more launches bring no prompt and
        // the fifth one does.
        launch(4);
        assertEquals(1, rateDialogs().size());
        launch(1);
        assertEquals(2, rateDialogs().size());
    }
}
