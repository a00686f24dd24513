// Stand-in for the Google Mobile Ads SDK, whose ad servers cannot be reached here.
package com.google.android.gms.ads;

/**
 * Receives an ad's events. Every callback does nothing unless overridden.
 */
public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLeftApplication()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdLoaded()
    {
    }
}
