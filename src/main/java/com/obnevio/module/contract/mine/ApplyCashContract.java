/*
 * Declares the cash withdrawal contract. The Model loads cash info, bank cards, reload balance and
 * company-apply records, and submits withdrawals, each as an rx Observable. It also declares a
 * PositionView-based View2 and an abstract Presenter typed over both.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface ApplyCashContract {

    interface Model extends ViewMarker {
        Observable<ApplyCashEntity> loadApplyCashInfo(Context context, String createDate);
        /**
         * Amount, bank id, bank name and account code all go as Strings, so callers must keep this
         * order.
         */
        Observable<BaseSimpleEntity> submitCashRequest(Context context, String depositMoney, String bankId, String bankName, String accountCode);

        Observable<GetBankEntity> loadBankCards(Context context);
        Observable<GetReloadBalanceEntity> loadReloadBalance(Context context);
        Observable<selectcmpapplyEntity> loadCompanyApply(Context context, String month);

        /**
         * A second way to submit, taking one ProfitForwardEntity instead of separate Strings; it
         * returns BaseSimpleEntity like submitCashRequest.
         */
        Observable<BaseSimpleEntity> applyCash(Context context, ProfitForwardEntity baseEntity);
    }

    interface View2 extends PositionView {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
