/*
 * Builds the full GET URL for each wallet request and passes it to the matching method of the
 * wallet API from ApiManager, returning that Observable untouched. The payment and balance URLs
 * carry the session token as tokenCode. The monthly deal query identifies the caller by user id
 * instead.
 */
package com.obnevio.module.wallet;

import android.content.Context;

import com.obnevio.module.bean.AliPayEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.responsebean.GetDealMonthEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

public class WalletModel implements WalletContract.Model {
    private static final String TAG = WalletModel.class.getCanonicalName();

    @Override
    public Observable<WxPayEntity> getWxPay(Context context, String money, String payType) {
        // money and payType are appended exactly as given, so callers must pass values already
        // usable inside a query string.
        String url = "https://api.example/ayzk/" + "apppay/wxh5?" + "tokenCode=" + AppSession.getToken() + "&money=" + money + "&payType=" + payType;
        return ApiManager.getInstance(context).getWalletApi().requestWxPay(url);
    }

    @Override
    public Observable<AliPayEntity> getAliPay(Context context, String money, String payType) {
        String url = "https://api.example/ayzk/" + "apppay/alih5?" + "tokenCode=" + AppSession.getToken() + "&money=" + money + "&payType=" + payType;
        return ApiManager.getInstance(context).getWalletApi().requestAliPay(url);
    }

    @Override
    public Observable<GetReloadBalanceEntity> getBalance(Context context) {
        String url = "https://api.example/ayzk/" + "appsysnrblogin/getReloadBalance?" + "tokenCode=" + AppSession.getToken();
        return ApiManager.getInstance(context).getWalletApi().requestReloadBalance(url);
    }

    @Override
    public Observable<GetDealMonthEntity> getDealMonth(Context context, String month) {
        // month is appended unchanged, and no formatting or checking is done here.
        String url = "https://api.example/ayzk/" + "appdealrecord/getdealmonth?" + "userId=" + AppSession.getUserId() + "&month=" + month;
        return ApiManager.getInstance(context).getWalletApi().requestDealMonth(url);
    }

}
