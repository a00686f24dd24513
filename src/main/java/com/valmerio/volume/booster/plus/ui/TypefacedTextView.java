/*
 * A TextView that loads its font from an asset path given in a custom layout attribute, and
 * switches its text color between the primary and secondary colors through setChecked.
 */
package com.valmerio.volume.booster.plus.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmerio.volume.booster.plus.R;

public class TypefacedTextView extends TextView
{
    /**
     * Starts as true, but no color is applied until setChecked is called.
     */
    private boolean checked = true;

    public void setChecked(boolean checked)
    {
        this.checked = checked;
        int colorId;
        if (checked)
        {
            colorId = R.color.primary;
        }
        else
        {
            colorId = R.color.secondary;
        }
        setTextColor(getResources().getColor(colorId));
    }


    public TypefacedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // In the layout editor, the attribute reading and asset loading are skipped, so the view
        // renders with the default font.
        if (isInEditMode())
        {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
        // The typeface attribute is the font's asset path. If it is absent it is null and the
        // default typeface stays.
        String fontName = typedArray.getString(R.styleable.TypefacedTextView_typeface);
        // The TypedArray goes back to the pool after reading, and the font name string stays
        // usable afterwards.
        typedArray.recycle();

        if (fontName != null)
        {
            // Each view loads its own Typeface from the assets, and a path that names no font
            // asset makes createFromAsset throw.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            setTypeface(typeface);
        }
    }
}
