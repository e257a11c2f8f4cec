/*
 * Builds request URLs and passes them to the mall API from ApiManager, returning its Observables
 * without subscribing. The two category calls add the AppSession token as tokenCode, and getTrump
 * sends only a page number and logs its full url. Threading and handling of results are left to
 * MallPresenter.
 */
package com.obnevio.module.mall;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.Logger;

import rx.Observable;

public class MallModel implements MallContract.Model {
    private static final String TAG = MallModel.class.getCanonicalName();

    @Override
    public Observable<ShopParent> getShopType(Context context) {
        String url = "https://api.example/mall/appShopType/getShopType?tokenCode=" + AppSession.getToken();
        // the token is masked before the url is logged
        LogUtil.print(TAG, url.replace("tokenCode=" + AppSession.getToken(), "tokenCode=***"));
        return ApiManager.getInstance(context).getMallApi().getShopType(url);
    }

    @Override
    public Observable<MallDetailEntity> getShopList(Context context, String typeId, int page) {
        String url = "https://api.example/mall/appshop/getShoptype?tokenCode=" + AppSession.getToken();
        // Values are joined as given, so typeId 5 and page 2 append &typeId=5&page=2, and a null
        // typeId becomes the text null.
        url = url + "&typeId=" + typeId + "&page=" + page;
        // the token is masked before the url is logged
        LogUtil.print(TAG, url.replace("tokenCode=" + AppSession.getToken(), "tokenCode=***"));
        return ApiManager.getInstance(context).getMallApi().getShopList(url);
    }

    @Override
    public Observable<TrumpEntity> getTrump(Context context, int page) {
        String url = "https://api.example/mall/appcompanyin/gc";
        // Uses ? because no token parameter comes before page in this url.
        url += "?page=" + page;
        Logger.log(TAG, url);
        return ApiManager.getInstance(context).getMallApi().getTrump(url);
    }


}
