// Stand-in for the ImagePicker library (com.lzy.widget:imagepicker 0.6.x, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: its file name and path. Two items are equal when their paths are.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null ? path.equals(item.path) : item.path == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
