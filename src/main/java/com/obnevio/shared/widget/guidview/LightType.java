package com.obnevio.shared.widget.guidview;

/**
 * Shape of the hole a highlight cuts into the guide's dim layer.
 */
public enum LightType {
    /** A circle around the target. */
    Circle,
    /** The target's bounds with rounded corners. */
    Round
}
