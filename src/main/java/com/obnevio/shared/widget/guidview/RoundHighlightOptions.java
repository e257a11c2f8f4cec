/*
 * Gives GuideView a hole that is a copy of the target rectangle itself. The constructor's corner
 * radius is used unchanged, whatever the hole's size.
 */
package com.obnevio.shared.widget.guidview;

import android.graphics.RectF;
import android.view.View;

/**
 * Highlights the target's own bounds with corners rounded by the given radius.
 */
public class RoundHighlightOptions extends HighlightOptions {

    private final int radius;

    public RoundHighlightOptions(View decorView, int radius) {
        super(decorView);
        this.radius = radius;
    }

    @Override
    LightType getLightType() {
        return LightType.Round;
    }

    @Override
    RectF holeBounds(RectF target) {
        return new RectF(target);
    }

    @Override
    float cornerRadius(RectF hole) {
        return radius;
    }
}
