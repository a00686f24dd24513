/*
 * Checks TypefacedTextView through the title view inflated from MainActivity's layout, comparing
 * it with a plain TextView's default typeface.
 */
package com.valmerio.volume.booster.plus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.valmerio.volume.booster.plus.MainActivity;
import com.valmerio.volume.booster.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefacedTextViewTest {
    @Test
    public void takesTheNamedFontAndColoursByCheckedState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypefacedTextView view = activity.findViewById(R.id.title);
        TextView plain = new TextView(activity);
        // The inflated view's typeface differs from the default, while one built with null
        // attributes keeps the default, so the font comes from layout attributes.
        assertNotEquals(plain.getTypeface(), view.getTypeface());
        assertEquals(plain.getTypeface(), new TypefacedTextView(activity, null).getTypeface());

        // Unchecked shows the secondary colour and checked shows the primary one.
        view.setChecked(false);
        assertEquals(activity.getResources().getColor(R.color.secondary), view.getCurrentTextColor());
        view.setChecked(true);
        assertEquals(activity.getResources().getColor(R.color.primary), view.getCurrentTextColor());
    }
}
