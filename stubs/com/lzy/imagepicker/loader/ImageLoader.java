// Stand-in for the ImagePicker library (com.lzy.widget:imagepicker 0.6.x, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Draws a local image file into an ImageView; supplied by the app (e.g. with Glide).
 */
public interface ImageLoader {

    /**
     * Grid thumbnail.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * Full-size preview.
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
