/*
 * Gives GuideView a square hole centred on the target, with a corner radius of half its side, so
 * the square draws as a circle.
 */
package com.obnevio.shared.widget.guidview;

import android.graphics.RectF;
import android.view.View;

/**
 * Highlights the target with a circle that reaches padding pixels beyond its larger half side.
 */
public class CircleHighlightOptions extends HighlightOptions {

    private final int padding;

    public CircleHighlightOptions(View decorView, int padding) {
        super(decorView);
        this.padding = padding;
    }

    @Override
    LightType getLightType() {
        return LightType.Circle;
    }

    @Override
    RectF holeBounds(RectF target) {
        // A 100 by 60 target with padding 10 gets radius 60, which makes a 120 by 120 square.
        float radius = Math.max(target.width(), target.height()) / 2f + padding;
        return new RectF(target.centerX() - radius, target.centerY() - radius,
                target.centerX() + radius, target.centerY() + radius);
    }

    @Override
    float cornerRadius(RectF hole) {
        return hole.width() / 2f;
    }
}
