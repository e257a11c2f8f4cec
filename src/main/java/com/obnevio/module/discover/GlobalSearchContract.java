/*
 * Declares the product-search pieces: a model that returns an Observable of one page of results
 * for a keyword, and an abstract presenter tied to that model and to a data view.
 */
package com.obnevio.module.discover;

import android.content.Context;

import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface GlobalSearchContract {

    interface Model extends ViewMarker {
        Observable<SearchProductEntity> queryProducts(Context context,String keyword,int pageNum);
    }

    abstract   class Presenter extends BasePresenter<Model, GlobalSearchView> {
    }

    interface GlobalSearchView extends DataView {

    }
}
