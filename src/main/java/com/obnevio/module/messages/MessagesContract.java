/*
 * Declares the three roles of the messages screen: a presenter tied to its model and view through
 * BasePresenter, a model that returns one RxJava Observable per server request, and the view type
 * the fragment implements.
 */
package com.obnevio.module.messages;

import android.content.Context;

import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.responsebean.UpdateIsReadEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface MessagesContract {
    abstract class Presenter extends BasePresenter<Model, MessagesView> {

    }

    /**
     * Every load takes a Context, which the implementation hands to the API manager. Only
     * loadBackProfits takes a page, and only updateIsRead takes a message id.
     */
    interface Model extends ViewMarker {
        Observable<MsgNoticeCashRentEntity> loadNoticeCashRent(Context context);
        Observable<MsgNoticeCashRentEntity2> loadNoticeCashRent2(Context context);

        Observable<MsgActivityEntity> loadActivities(Context context);
        Observable<MsgBackProfitEntity> loadBackProfits(Context context, int page);

        Observable<UpdateIsReadEntity> updateIsRead(Context context, String newsId);
    }


    /**
     * Adds no methods of its own; the view calls made by the presenter, such as updateItem and
     * showError, are inherited.
     */
    interface MessagesView extends PositionView {

    }
}
