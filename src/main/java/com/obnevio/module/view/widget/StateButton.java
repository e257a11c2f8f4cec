/*
 * Sets up the button in its constructors. Unless the layout gives a background, the button gets a
 * StateListDrawable of three rounded fills from fill, one per state. The text colour always comes
 * from a state list, and all-caps is turned off. The shorter constructors pass the platform button
 * style as the default style.
 */
package com.obnevio.module.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Rounded button whose fill and text colour follow its state: darker while pressed, grey while
 * disabled. A background given in the layout is kept.
 */
public class StateButton extends AppCompatButton {

    private static final int NORMAL = Color.parseColor("#fc4070");
    private static final int PRESSED = Color.parseColor("#d8335d");
    private static final int DISABLED = Color.parseColor("#cccccc");

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        // With the platform button style as the default, the button keeps the usual button look
        // when the layout names no style.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp corners, which is 8 px at density 2.
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        // Only an android:background attribute written in the XML counts here; a background that
        // comes from a style or theme is replaced by the state fills.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            StateListDrawable states = new StateListDrawable();
            // A StateListDrawable uses the first entry that matches, in the order added, so
            // disabled takes priority over pressed, and the empty set, which matches any state,
            // must come last.
            states.addState(new int[]{-android.R.attr.state_enabled}, fill(DISABLED, radius));
            states.addState(new int[]{android.R.attr.state_pressed}, fill(PRESSED, radius));
            states.addState(new int[]{}, fill(NORMAL, radius));
            setBackground(states);
        }
        // Disabled text is grey and text in any other state is white; here too the first matching
        // entry applies.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{Color.parseColor("#999999"), Color.WHITE}));
        setAllCaps(false);
    }

    private static Drawable fill(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
