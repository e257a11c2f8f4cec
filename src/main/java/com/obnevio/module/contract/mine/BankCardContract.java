/*
 * Declares the bank card list contract. The Model loads cards as an rx Observable of
 * GetBankEntity, and View2 is a DataView.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface BankCardContract {

    interface Model extends ViewMarker {
        Observable<GetBankEntity> loadBankCards(Context context);
    }

    interface View2 extends DataView {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * Takes no Context while loadBankCards needs one, so an implementation must supply it
         * itself.
         */
        public abstract void getBankCards();
    }
}
