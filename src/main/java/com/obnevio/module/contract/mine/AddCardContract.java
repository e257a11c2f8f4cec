/*
 * Declares the contract for adding a bank card. The Model returns rx Observables for two requests:
 * one asks for an SMS code for a mobile number, and one carries the card details. View2 builds on
 * PositionView.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface AddCardContract {

    interface Model extends ViewMarker {
        Observable<BaseEntity> sendSmsCode(Context context, String mobile);
        /**
         * Returns BaseSimpleEntity, unlike sendSmsCode's BaseEntity, so a caller using both handles
         * two different response types.
         */
        Observable<BaseSimpleEntity> addCardWithDetails(Context context, String bankType, String bankName, String bankCode, String bankPhone, String callBank);
    }

    interface View2 extends PositionView {
    }

    /**
     * Declares no methods, so all it does is bind BasePresenter to this Model and View2.
     */
    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
