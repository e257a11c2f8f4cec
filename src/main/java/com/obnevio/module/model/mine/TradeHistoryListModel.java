/*
 * Requests one page of the user's trade records, filtered by creation date and record type, with
 * the session token in the query.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.module.contract.mine.TradeHistoryListContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.util.SessionPrefs;

import rx.Observable;

public class TradeHistoryListModel implements TradeHistoryListContract.Model {

    private static final String TAG = TradeHistoryListModel.class.getSimpleName();

    @Override
    public Observable<TradeHistoryListEntity> loadTradeHistory(Context context, String createDate, String rembType, int page) {
        // Null filters become empty parameters rather than the text null. With page 2 and no
        // filters, the query ends in page=2&createDate=&rembType=.
        String endPoint=  "https://api.shop.example/ayzk/appdealrecord/getdealByUserId?tokenCode="+ SessionPrefs.getTokenCode() + "&page=" + page
                + "&createDate=" + (createDate == null ? "" : createDate)+ "&rembType=" + (rembType == null ? "" : rembType);
        // the token is masked before logging
        LogUtil.info(TAG, endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
    return ApiClient.getInstance(context).getShopService().getDealRecords(endPoint);

    }
}
