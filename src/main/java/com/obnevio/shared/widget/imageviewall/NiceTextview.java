package com.obnevio.shared.widget.imageviewall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView on a rounded, filled background. The fill starts as the background colour given in
 * the layout (if it is a plain colour) and changes through setBackgroungColor.
 */
public class NiceTextview extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public NiceTextview(Context context) {
        this(context, null);
    }

    public NiceTextview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        Drawable current = getBackground();
        if (current instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) current).getColor());
            setBackground(background);
        } else if (current == null) {
            setBackground(background);
        }
    }

    /**
     * Sets the fill colour of the rounded background.
     */
    public void setBackgroungColor(int color) {
        background.setColor(color);
        setBackground(background);
    }
}
