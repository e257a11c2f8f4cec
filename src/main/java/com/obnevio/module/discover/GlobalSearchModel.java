/*
 * Builds the product-search request for one keyword and page, passes it to the shopping-car API
 * and returns that API's Observable unchanged.
 */
package com.obnevio.module.discover;

import android.content.Context;
import android.net.Uri;

import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class GlobalSearchModel implements GlobalSearchContract.Model{

    @Override
    public Observable<SearchProductEntity> queryProducts(Context context,String keyword,int pageNum) {
        // Uri.encode percent-escapes the keyword so that spaces or ampersands cannot split the
        // query string; pageNum is appended as a plain decimal.
        String url = "https://api.shop.example/appshop/getproductquery?shopName="+Uri.encode(keyword)+"&page="+pageNum;
        LogUtils.debug(com.chad.library.adapter.base.listener.SimpleClickListener.TAG,"getProductQuery:"+url );
        return ApiManager.getInstance(context).getShoppingCarApi().searchProduct(url);
    }

}
