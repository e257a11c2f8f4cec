/*
 * A callback that reports a chosen item's position and its string value.
 */
package com.obnevio.shared.widget;

public interface ItemSelectCallback {

    void onSelected(int position, String val);

}
