/*
 * Supplies the yearly and monthly profit queries for a single user. It builds the same URLs and
 * service calls as the matching user methods of ProfitModel1.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.contract.mine.ProfitPageContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.longteng.utils.LogUtil;

import rx.Observable;

public class ProfitPageModel implements ProfitPageContract.Model {
    private static final String TAG = ProfitPageModel.class.getSimpleName();


    /**
     * userid and year go into the query unencoded. The response is a BaseSimpleEntity that the
     * caller must interpret.
     */
    @Override
    public Observable<BaseSimpleEntity> loadProfitPage(Context context, String userid, String year) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofitbyyear?userId=" + userid + "&year=" + year;
        LogUtil.debug(TAG, "getUserYearProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfitByYear(endPoint);
    }

    /**
     * The date argument is sent unchecked as the date parameter of getprofitbymoon.
     */
    @Override
    public Observable<BaseSimpleEntity> loadProfitPageDetail(Context context, String userid, String date) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofitbymoon?userId=" + userid + "&date=" + date;
        LogUtil.debug(TAG, "getUserMonthProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfitByMonth(endPoint);
    }
}
