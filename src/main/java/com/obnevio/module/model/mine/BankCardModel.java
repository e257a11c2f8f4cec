/*
 * Fetches the signed-in user's bank-card list, reading the token from SessionPrefs at call time.
 * It builds the same request as ApplyCashModel.loadBankCards, through the bank service's
 * getBankList.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.longteng.utils.DebugLog;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.contract.mine.BankCardContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.shared.util.SessionPrefs;

import rx.Observable;

public class BankCardModel implements BankCardContract.Model {

    private static final String TAG = BankCardModel.class.getCanonicalName();

    /**
     * The log text adds a second tokenCode pair to the URL. String.replace masks every copy, while
     * the request itself uses only endPoint.
     */
    @Override
    public Observable<GetBankEntity> loadBankCards(Context context) {
        String  endPoint=  "https://api.shop.example/ayzk/appuserbank/getbank?tokenCode="+ SessionPrefs.getTokenCode();
        // the token is masked before logging
        DebugLog.log(TAG, (endPoint + "?tokenCode=" + SessionPrefs.getTokenCode()).replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getBankService().getBankList(endPoint);
    }
}
