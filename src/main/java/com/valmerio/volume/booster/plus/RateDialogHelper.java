/*
 * Counts app launches in private shared preferences and, from the fifth counted call on, shows a
 * prompt asking the user to rate the app. checkRateDialog adds one to the stored count on each
 * call unless the user has opted out. It returns true when no prompt was shown and false when one
 * was. In the prompt, one button opens the store page and sets the opt-out flag. The other button
 * resets the count to zero, so the prompt comes back after five more calls.
 */
package com.valmerio.volume.booster.plus;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class RateDialogHelper
{
    /**
     * Holds the count from the last check; the lasting value is the "launch_count" preference.
     */
    private static long launchCount = 0;

    public static Boolean checkRateDialog(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("VolumeBoosterPro", Context.MODE_PRIVATE);

        // Once the flag is set, the call returns at once and the count is no longer increased.
        if (prefs.getBoolean("dontshowagain", false))
            return true;

        SharedPreferences.Editor editor = prefs.edit();

        // A missing key reads as 0, so the first call stores 1; a stored 4 becomes 5 and the
        // prompt is shown.
        launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        editor.commit();

        // Since the test is >=, a prompt closed without pressing either button leaves the count at
        // 5 or more, and every later call shows the prompt again.
        if (launchCount >= 5)
        {
            showRateDialog(context, editor);
            // dialog.show() does not block, so this time is written as soon as the prompt appears,
            // before any button is pressed.
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
            editor.commit();
            return false;
        }
        else
        {
            return true;
        }
    }
    public static void showRateDialog(final Context context, final  SharedPreferences.Editor editor)
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);

        Button i_love_it = dialog.findViewById(R.id.i_love_it);
        i_love_it.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valmerio.volume.booster.plus")));
                }
                catch (ActivityNotFoundException e)
                {
                    // No app store is installed to open the link; the prompt still closes.
                }
                // The opt-out flag is set whether or not a store app could open the link.
                if (editor != null)
                {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        Button maybe_later = dialog.findViewById(R.id.maybe_later);
        maybe_later.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // After the reset the next check stores 1, so four more calls pass without a
                // prompt and the fifth shows it again.
                editor.putLong("launch_count", 0);
                editor.commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
