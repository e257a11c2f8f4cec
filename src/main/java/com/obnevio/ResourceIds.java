package com.obnevio;

import com.yiyanjia.dsdorg.R;

/**
 * Resource ids the custom views read by index.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * Attribute sets for obtainStyledAttributes; each view reads its values by the index of the
     * attribute in its set (res/values/work.xml declares them in that order).
     */
    public static final class StyleableAttrs {

        private StyleableAttrs() {
        }

        /**
         * 0 maxVisible, 1 minStackSize, 2 rotationDegrees, 3 stackOffset.
         */
        public static final int[] SwipeFlingAdapterView = R.styleable.SwipeFlingAdapterView;

        /**
         * 0 ratio (width / height).
         */
        public static final int[] RatioImageView = R.styleable.RatioImageView;

        /**
         * 0 fieldStyle.
         */
        public static final int[] TimeButton = R.styleable.TimeButton;
    }
}
