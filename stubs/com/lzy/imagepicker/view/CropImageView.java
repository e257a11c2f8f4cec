// Stand-in for the ImagePicker library (com.lzy.widget:imagepicker 0.6.x, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.view;

/**
 * Only the crop frame shape is used by this app.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
