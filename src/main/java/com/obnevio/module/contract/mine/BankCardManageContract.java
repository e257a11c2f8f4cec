package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface BankCardManageContract {

    interface Model extends ViewMarker {
        /**
         * Deletion takes a single String, the user bank id, and returns BaseEntity rather than
         * BaseSimpleEntity.
         */
        Observable<BaseEntity> deleteBankCard(Context context, String userBankId);
    }

    interface View2 extends PositionView {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
