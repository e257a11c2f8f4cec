/*
 * View contract for updating one displayed item identified by an int.
 */
package com.obnevio.shared.mvpframe;

public interface PositionView<T> extends BaseView2 {

    void updateItem(T data,int id);


}
