// Stand-in for the Google Mobile Ads SDK, whose ad servers cannot be reached here. A load fills
// whenever the device has a connected network, and fails with the SDK's network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd answers later on the main thread; show() opens a loaded ad.
 */
public final class InterstitialAd
{
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                loaded = network != null && network.isConnected();
                if (loaded)
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void show()
    {
        if (loaded)
            adListener.onAdOpened();
    }
}
