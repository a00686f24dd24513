package com.valmerio.volume.booster.plus;

/**
 * Resource ids that the views read, as aapt generates them in R.
 */
public final class ResourceIds
{
    public static final class Styleable
    {
        public static final int[] TypefacedTextView = R.styleable.TypefacedTextView;
    }
}
