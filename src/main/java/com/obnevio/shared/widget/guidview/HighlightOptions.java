package com.obnevio.shared.widget.guidview;

import android.graphics.RectF;
import android.view.View;

/**
 * What one highlight shows: the decoration view placed next to the target and the shape of the
 * hole around it.
 */
public abstract class HighlightOptions {

    final View decorView;

    protected HighlightOptions(View decorView) {
        this.decorView = decorView;
    }

    /**
     * The shape this highlight is drawn with.
     */
    abstract LightType getLightType();

    /**
     * Bounds of the hole for a target occupying the given rectangle.
     */
    abstract RectF holeBounds(RectF target);

    /**
     * Corner radius of the hole; a circle uses half its width.
     */
    abstract float cornerRadius(RectF hole);
}
