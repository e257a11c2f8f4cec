/*
 * Builds the withdrawal-related requests: point and reload-balance lookups, the user's bank-card
 * list, a deposit insert, an apply insert and company apply records. Each request goes through the
 * cash or bank service. Identity comes from SessionPrefs at call time: the token for user-level
 * calls and the company id for loadCompanyApply. applyCash relies on whatever the caller put in
 * its ProfitForwardEntity.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.DebugLog;
import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.insertMyDepositEntity;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;
import com.obnevio.module.contract.mine.ApplyCashContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.util.SessionPrefs;

import rx.Observable;

public class ApplyCashModel implements ApplyCashContract.Model {

    private static final String TAG = ApplyCashModel.class.getCanonicalName();

    /**
     * Plain concatenation turns a null createDate into the text null in the query.
     */
    @Override
    public Observable<ApplyCashEntity> loadApplyCashInfo(Context context, String createDate) {
        // The second argument is sent as the createDate query parameter, unencoded.
        String endPoint=  "https://api.shop.example/ayzk/appDeposit/getPoit?tokenCode="+ SessionPrefs.getTokenCode()+"&createDate="+createDate;
        // the token is masked before logging
        DebugLog.log(TAG, endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***") );
        return ApiClient.getInstance(context).getCashService().getPoint(endPoint);
    }

    @Override
    public Observable<GetBankEntity> loadBankCards(Context context) {
        String  endPoint=  "https://api.shop.example/ayzk/appuserbank/getbank?tokenCode="+ SessionPrefs.getTokenCode();
        // The log text appends a second tokenCode pair to the URL. String.replace masks every
        // occurrence, so neither copy shows the token, and the request itself uses only endPoint.
        DebugLog.log(TAG, (endPoint + "?tokenCode=" + SessionPrefs.getTokenCode()).replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getBankService().getBankList(endPoint);
    }

    /**
     * Fills an insertMyDepositEntity from the arguments plus the current token and posts it.
     * depositMoney stays a String; no parsing or range check happens here, and nothing is logged.
     */
    @Override
    public Observable<BaseSimpleEntity> submitCashRequest(Context context, String depositMoney, String bankId, String bankName, String accountCode) {
        insertMyDepositEntity depositEntity=new insertMyDepositEntity();
        depositEntity.setTokenCode(SessionPrefs.getTokenCode());
        depositEntity.setDepositMoney(depositMoney);
        depositEntity.setBankId(bankId);
        depositEntity.setBankName(bankName);
        depositEntity.setAccountCode(accountCode);
       return ApiClient.getInstance(context).getCashService().insertDeposit("https://api.shop.example/ayzk/appDeposit/insertMyDeposit",depositEntity);
    }

    /**
     * Fetches the reload balance with the token in the query. Unlike loadApplyCashInfo, it writes
     * nothing to the log.
     */
    @Override
    public Observable<GetReloadBalanceEntity> loadReloadBalance(Context context) {
        String  endPoint=  "https://api.shop.example/ayzk/appsysnrblogin/getReloadBalance?tokenCode="+ SessionPrefs.getTokenCode();
        return ApiClient.getInstance(context).getCashService().getReloadBalance(endPoint);
    }

    /**
     * The whole ProfitForwardEntity is serialized into the debug log before the post, so every
     * field it holds appears there.
     */
    @Override
    public Observable<BaseSimpleEntity> applyCash(Context context, ProfitForwardEntity profitForwardEntity) {
        String endPoint="https://api.shop.example/ayzk/appcmpapply/inapply";
        Gson gson=new Gson();
        LogUtil.debug("inapply","endPoint:"+endPoint+" entity:"+gson.toJson(profitForwardEntity));
        return ApiClient.getInstance(context).getCashService().insertApply(endPoint,profitForwardEntity);
    }

    /**
     * The company id from SessionPrefs and the month argument are concatenated as they are, so a
     * null becomes the text null. The log call records only a fixed label, not the URL.
     */
    @Override
    public Observable<selectcmpapplyEntity> loadCompanyApply(Context context, String month) {
        String  endPoint=  "https://api.shop.example/ayzk/appcmpapply/selectcmpapply?companyId="+SessionPrefs.getCompanyId()+"&month="+month;
        LogUtil.debug("selectcmpapply","endPoint:");
        return ApiClient.getInstance(context).getCashService().selectCmpApply(endPoint);

    }
}
