/*
 * Builds the requests for the instrument screens: tab types, the first section's banners, the
 * second section's brands, the paged third section and an advertising list. Most of these take a
 * typeId and append it unencoded. The two third-section methods choose their query from which of
 * brandId and labelId are set, and both read the result through fetchInstrumentThird. Each URL is
 * logged at debug level before the call.
 */
package com.obnevio.module.model.home;

import android.content.Context;
import android.text.TextUtils;

import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class FindInstrumentModel implements FindInstrumentContract.Model {
    private static final String TAG = FindInstrumentModel.class.getSimpleName();

    @Override
    public Observable<HomeTabTypeEntity> loadHomeTabTypes(Context context, String typeId) {
        // typeId is not checked, so a null value is sent as typeId=null.
        String getTypeEndPoint = "https://api.example/ayzk/appShopType/getShopType" + "?typeId=" + typeId;
        LogUtils.debug(TAG, "getTabType endPoint=" + getTypeEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchTabTypes(getTypeEndPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> loadInstrumentFirst(Context context, String typeId) {
        // The first section's banners come from getbanner. FindKnowledgeModel also reads this same
        // entity type, but keyed by brandsId.
        String getBannerEndPoint = "https://api.example/ayzk/appshopbanner/getbanner" + "?typeId=" + typeId;
        LogUtils.debug(TAG, "getBanner endPoint=" + getBannerEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentFirst(getBannerEndPoint);
    }

    @Override
    public Observable<FindInstrumentSecondEntity> loadInstrumentSecond(Context context, String typeId) {
        // The second section's brand list, filtered only by typeId.
        String getSecondEndPoint = "https://api.example/ayzk/appbrands/slbrands"
                + "?typeId=" + typeId;
        LogUtils.debug(TAG, "getSecond endPoint=" + getSecondEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentSecond(getSecondEndPoint);
    }

    /**
     * TextUtils.isEmpty treats null and the empty string the same way. Of the four conditions
     * below, exactly one matches, so the URL is always replaced. For example, brandId 7, labelId
     * empty and page 2 gives ?typeId=..&brandsId=7&page=2. Note that the brand is sent as
     * brandsId.
     */
    @Override
    public Observable<FindInstrumentThirdEntity> loadInstrumentThird(Context context, String brandId, String labelId, int nextPage, String typeId) {
        String getThirdEndPoint = "";
        if (TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getShoptype"
                    + "?typeId=" + typeId + "&labelId=" + labelId + "&page=" + nextPage;
        }
        // Only the brand is set, so the request filters by brand alone.
        if (TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(brandId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getShoptype"
                    + "?typeId=" + typeId + "&brandsId=" + brandId + "&page=" + nextPage;
        }
        // Neither filter is set, so the request carries only typeId and page.
        if (TextUtils.isEmpty(brandId) && TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getShoptype"
                    + "?typeId=" + typeId + "&page=" + nextPage;
        }
        // Both set: sends the caller's brandId and labelId.
        if (!TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getShoptype"
                    + "?typeId=" + typeId + "&brandsId=" + brandId + "&labelId=" + labelId + "&page=" + nextPage;
        }
        LogUtils.debug(TAG, "getThird endPoint=" + getThirdEndPoint);

        // The chosen URL is passed to fetchInstrumentThird. The filtered variant below uses the
        // same fetch method and entity type.
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentThird(getThirdEndPoint);
    }

    /**
     * This method uses the same four-way choice and parameter names as loadInstrumentThird, but
     * targets the getHomeShopByPush path. Only the path differs, so a change to either method's
     * branching usually needs to be made in both.
     */
    @Override
    public Observable<FindInstrumentThirdEntity> loadInstrumentThirdByFilter(Context context, String brandId, String labelId, int nextPage, String typeId) {
        // The empty start value is always overwritten, because the four conditions below cover
        // every combination of empty and non-empty.
        String getThirdEndPoint = "";
        if (TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getHomeShopByPush"
                    + "?typeId=" + typeId + "&labelId=" + labelId + "&page=" + nextPage;
        }
        if (TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(brandId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getHomeShopByPush"
                    + "?typeId=" + typeId + "&brandsId=" + brandId + "&page=" + nextPage;
        }
        if (TextUtils.isEmpty(brandId) && TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getHomeShopByPush"
                    + "?typeId=" + typeId + "&page=" + nextPage;
        }
        if (!TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(labelId)) {
            getThirdEndPoint = "https://api.example/ayzk/appshop/getHomeShopByPush"
                    + "?typeId=" + typeId + "&brandsId=" + brandId + "&labelId=" + labelId + "&page=" + nextPage;
        }
        LogUtils.debug(TAG, "getThird endPoint=" + getThirdEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentThird(getThirdEndPoint);
    }

    /**
     * The advertising list for a type, read as FindInstrumentEntity.
     */
    @Override
    public Observable<FindInstrumentEntity> loadInstrument(Context context, String typeId) {
        String getEndPoint = "https://api.example/ayzk/appadvertising/advertisinglist"
                + "?typeId=" + typeId;
        LogUtils.debug(TAG, "getFindInstrumentData endPoint=" + getEndPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentList(getEndPoint);
    }
}
