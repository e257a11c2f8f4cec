/*
 * Declares the mall MVP contract. View2 adds nothing to DataView, and Model lists the three
 * network calls, each returning an RxJava Observable. Presenter fixes Model and View2 as
 * BasePresenter's type arguments, so MallPresenter gets typed model and view fields.
 */
package com.obnevio.module.mall;

import android.content.Context;

import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface MallContract {
    // view
    interface View2 extends DataView {
    }

    interface Model extends ViewMarker {
        /**
         * 获取商品分类
         */
        Observable<ShopParent> getShopType(Context context);

        /**
         * 获取商品列表
         */
        Observable<MallDetailEntity> getShopList(Context context, String typeId, int page);


        /**
         * A paged request that takes no category id, unlike getShopList.
         */
        Observable<TrumpEntity> getTrump(Context context, int page);

    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
