/*
 * An Application subclass that keeps its own instance in a static field so other code can reach
 * it. It also works out a layout frame that fills the screen width at a 640x960 ratio. The frame
 * fields stay zero until initFrame is called with an activity.
 */
package com.valmerio.volume.booster.plus;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

public class VolumeBoosterApp
        extends Application
{
    public float scale = 0;
    public int width = 0;
    public int height = 0;

    // Mobile Specific width and height
    public int deviceWidth = 0;
    public int deviceHeight = 0;

    // offsets
    public int offsetX = 0;
    public int offsetY = 0;

    private static VolumeBoosterApp instance;

    public VolumeBoosterApp()
    {
        // The system creates the Application before any activity, so instance is set before app
        // components call getInstance.
        instance = this;
    }

    public static VolumeBoosterApp getInstance()
    {
        if (instance == null)
        {
            synchronized (VolumeBoosterApp.class)
            {
                // The constructor assigns instance itself, which is why the new object is not
                // assigned here.
                if (instance == null)
                    new VolumeBoosterApp();
            }
        }
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    public static void logDebug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public void initFrame(Activity activity)
    {
        // Need to make frame determination based on mobile resolutions
        // default is 960x640
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        deviceWidth = metrics.widthPixels;
        deviceHeight = metrics.heightPixels;

        // FullScreen mode
        scale = (float)deviceWidth / 640;
        width = deviceWidth;
        height = (int)(960 * scale);

        // Align to center of the screen.
        offsetY = 0;
        // Because width equals deviceWidth, this always works out to 0; for example, (1080 - 1080)
        // / 2 = 0.
        offsetX = (deviceWidth - width)/2;

        logDebug("Singleton", "InitGUIFrame: frame:"+width+"x"+height+" Scale:"+this.scale);
    }
}
