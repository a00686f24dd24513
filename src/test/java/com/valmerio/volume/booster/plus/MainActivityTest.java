/*
 * Launches MainActivity on a 360 dp wide xxhdpi screen and checks the frame values the application
 * computes from it.
 */
package com.valmerio.volume.booster.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void launchScalesTheFrameToTheDeviceWidth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();

        VolumeBoosterApp app = VolumeBoosterApp.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // xxhdpi is 3× density, so the screen is 360 × 3 = 1080 px wide. 1.6875 is exactly 27/16
        // as a float, so a zero delta compares it exactly. The height of 1620 is 1.5 times the
        // width.
        assertEquals(1.6875f, app.scale, 0f);
        assertEquals(1080, app.width);
        assertEquals(1620, app.height);
        assertEquals(0, app.offsetX);
    }
}
