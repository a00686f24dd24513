// Stand-in for the Google Mobile Ads SDK, whose ad servers cannot be reached here.
package com.google.android.gms.ads;

/**
 * A request for one ad.
 */
public final class AdRequest
{
    private AdRequest()
    {
    }

    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
