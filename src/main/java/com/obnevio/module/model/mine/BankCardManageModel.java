/*
 * Deletes one of the user's bank cards. It sends the card id and the session token in the query of
 * a bank-service call and returns the resulting Observable.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.longteng.utils.DebugLog;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.contract.mine.BankCardManageContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.shared.util.SessionPrefs;

import rx.Observable;

public class BankCardManageModel implements BankCardManageContract.Model {

    private static final String TAG = BankCardManageModel.class.getSimpleName();

    /**
     * userbankid is appended unencoded, so a null id becomes the text null. The token is read from
     * SessionPrefs at call time.
     */
    @Override
    public Observable<BaseEntity> deleteBankCard(Context context, String userbankid) {
        String endPoint=  "https://api.shop.example/ayzk/appuserbank/deletebank?userBankId="+userbankid+"&&tokenCode="+SessionPrefs.getTokenCode();
        // the token is masked before logging
        DebugLog.log(TAG, endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getBankService().deleteBankCard(endPoint);
    }
}
