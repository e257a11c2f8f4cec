/*
 * A LinearLayout whose height follows its width: with a non-zero ratio, onMeasure forces an exact
 * height of width / ratio before the normal measure, and with ratio 0 it measures as usual.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obnevio.ResourceIds;

public class RatioLinearlayout extends LinearLayout {

    private float ratio = 0;

    public RatioLinearlayout(Context context) {
        super(context);
    }

    public RatioLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the attribute, which is the first entry of the
        // RatioImageView styleable array and defaults to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.RatioImageView);
        ratio = a.getFloat(0,0);
        a.recycle();
    }

    public RatioLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = heightMeasureSpec;

        if (ratio != 0) {
            // Example: a width of 1080 and a ratio of 1.5 give an exact height of 720, and the
            // cast drops any fraction.
            int height = (int)(width/ratio);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
