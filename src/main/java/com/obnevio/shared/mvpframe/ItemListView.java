/*
 * View contract for lists: show one item with an index, or empty.
 */
package com.obnevio.shared.mvpframe;

public interface ItemListView<T> extends BaseView2 {

    void showItem(T data,int lastIndex);

    void showEmpty();


}
