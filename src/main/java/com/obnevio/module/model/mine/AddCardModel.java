/*
 * Builds the two requests of the add-card flow: one asks the bank service to send a code to a
 * phone number, and one registers a card under the signed-in user's token. The token is read from
 * SessionPrefs each time a method runs, so it must already be stored when the card is added. Each
 * method hands back the bank service's Observable.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.longteng.utils.DebugLog;
import com.obnevio.module.bean.requestbean.AddCardEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.contract.mine.AddCardContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.shared.util.SessionPrefs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Model for the add-card screen. Each method only builds the request and returns the Observable from the
 * bank service. It does not subscribe itself.
 */
public class AddCardModel implements AddCardContract.Model{

    private static final String TAG = AddCardModel.class.getSimpleName();


    @Override
    public Observable<BaseEntity> sendSmsCode(Context context, String mobile) {
        // The mobile number is appended to the query exactly as given, with no encoding. Plain
        // string concatenation turns a null argument into the text null in the request.
        String endPoint=  "https://api.shop.example/ayzk/appMnsTest/send?phone="+mobile;
        DebugLog.log(TAG, endPoint );
        return ApiClient.getInstance(context).getBankService().sendCode(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> addCardWithDetails(Context context, String bankType, String bankName, String bankCode,
                                   String bankPhone, String callBank) {
        Map<String, Object> req=new HashMap();
        req.put("tokenCode", SessionPrefs.getTokenCode());
        req.put("bankType", bankType);
        req.put("bankName", bankName);
        req.put("bankCode", bankCode);
        req.put("bankPhone", bankPhone);
        req.put("callBank", callBank);
        String endPoint=  "https://api.shop.example/ayzk/appuserbank/insert";
        DebugLog.log(TAG, endPoint );

        // The card fields and the current token go into an AddCardEntity, which is the request
        // body passed to addBankCard. The endpoint carries no query string, so everything the
        // server gets for the card comes from this entity.
        AddCardEntity entity = new AddCardEntity();
        entity.setBankCode(bankCode);
        entity.setBankName(bankName);
        entity.setBankPhone(bankPhone);
        entity.setBankType(bankType);
        entity.setCallBank(callBank);
        entity.setTokenCode(SessionPrefs.getTokenCode());
        return ApiClient.getInstance(context).getBankService().addBankCard(endPoint,entity);
    }
}
