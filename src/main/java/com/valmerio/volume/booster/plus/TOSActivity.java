/*
 * Gates the app behind acceptance of a privacy policy, stored as a boolean in its own preferences
 * file. On creation the activity goes straight to MainActivity and closes itself if the flag is
 * already set. Otherwise it shows a full-screen dialog with the policy, taken from a string
 * resource and rendered as HTML with links that can be tapped. Accept stores the flag and opens
 * MainActivity. Decline, cancelling the dialog or pressing back only closes the activity, so the
 * policy is shown again on the next launch.
 */
package com.valmerio.volume.booster.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class TOSActivity extends AppCompatActivity {
    /**
     * This preferences file is separate from the "VolumeBoosterPro" file that RateDialogHelper
     * uses.
     */
    public static String prefsName = "VolumeBoosterPlus";
    public static String tosAcceptedKey = "TOSAccepted";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        showTermsDialog(this, prefs);
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity without storing acceptance and without opening MainActivity.
        finish();
    }

    public void showTermsDialog(Context context, final SharedPreferences prefs) {
        final SharedPreferences.Editor editor = prefs.edit();
        // When the policy was already accepted, the return skips building the dialog entirely.
        if (prefs.getBoolean(tosAcceptedKey, false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent because the dialog becomes its container in
        // setContentView.
        View policyView = inflater.inflate(R.layout.privacy_policy, null);
        final TextView textPP = policyView.findViewById(R.id.ppText);
        textPP.setText(Html.fromHtml(getString(R.string.pp_text)));
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        textPP.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(policyView);
        String ppText = getString(R.string.pp_text);
        final TextView ppTextView = dialog.findViewById(R.id.ppText);
        ppTextView.setText(Html.fromHtml(ppText));
        Button acceptBtn = dialog.findViewById(R.id.acceptButton);
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editor != null) {
                    editor.putBoolean(tosAcceptedKey, true);
                    editor.commit();
                    editor.apply();
                }
                dialog.dismiss();
                // TOSActivity.this is needed because inside the anonymous listener, this refers to
                // the listener.
                Intent intent = new Intent(TOSActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Button declineBtn = dialog.findViewById(R.id.declineButton);
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Nothing is written to preferences, so the dialog is shown again the next time
                // the activity starts.
                finish();
            }
        });
        // A dialog is cancelable by default, so pressing back while it is showing cancels it; this
        // closes the activity as well, so a blank activity is not left behind.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
