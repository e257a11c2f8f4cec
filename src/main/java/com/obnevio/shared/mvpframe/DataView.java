/*
 * Redeclares hideLoading abstract, so implementers must supply it; adds showData.
 */
package com.obnevio.shared.mvpframe;

public interface DataView<T> extends BaseView2 {

    void showData(T data);

    void hideLoading();

}
