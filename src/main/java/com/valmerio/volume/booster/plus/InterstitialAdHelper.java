/*
 * Shows a full-screen splash dialog while an interstitial ad loads, then shows the ad as soon as
 * it arrives. The constructor stores the activity and the ad in static fields, builds the splash,
 * shows the splash only when a network connection is present, attaches the ad listener and finally
 * starts the load. A load failure dismisses the splash. A successful load shows the ad and starts
 * a one-shot timer that removes the splash 100 ms later. Because the state is static, each new
 * helper replaces the ad, dialog and activity that earlier helpers set.
 */
package com.valmerio.volume.booster.plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdHelper
{
    public static InterstitialAd interstitialAd;
    private static Timer timer;
    public static boolean adShown;
    /**
     * Shared by the constructor and isNetworkAvailable; every new helper overwrites it.
     */
    private static Activity activity;
    public static Dialog splashDialog;

    private ViewGroup container = null;

    public InterstitialAdHelper(Activity mainActivity, ViewGroup adContainer)
    {
        activity = mainActivity;
        container = adContainer;

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The splash is not cancelable, so the back key cannot close it; only the listener's
        // failure and loaded callbacks dismiss it.
        splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        splashDialog.setContentView(R.layout.splash);
        splashDialog.setCancelable(false);
        // Check if connected to internet, output accordingly
        if (isNetworkAvailable())
            splashDialog.show();

        // The listener is attached before loadInterstitialAd runs, so the load's callbacks reach
        // it.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.v("TAG", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.v("TAG", "onAdFailedToLoad");
                // Without this the uncancelable splash would stay over the activity after a failed
                // load; if it was never shown because there was no network, dismissing it has no
                // visible effect.
                splashDialog.dismiss();
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened()
            {
                Log.v("TAG", "onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication()
            {
                Log.v("TAG", "onAdLeftApplication");
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded()
            {
                Log.v("TAG", "onAdLoaded");
                super.onAdLoaded();
                // The ad is shown first and the splash is removed afterwards, so the ad comes up
                // over the splash.
                interstitialAd.show();
                timer = new Timer();
                // A local copy lets the task cancel its own timer even if a later load has
                // replaced the static field.
                final Timer dismissTimer = timer;
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // Ending the timer with its one task lets its thread finish.
                        dismissTimer.cancel();
                        splashDialog.dismiss();
                    }
                }, 100);
            }
        });
        loadInterstitialAd();
    }


    private boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which makes this false and
        // keeps the splash hidden.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Static, and it reads the static ad, so it works only after a constructor has assigned
     * interstitialAd.
     */
    private static void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

}
