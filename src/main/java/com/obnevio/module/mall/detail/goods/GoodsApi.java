package com.obnevio.module.mall.detail.goods;

import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;

/**
 * The requests of the goods detail screens: the goods itself, its review labels and its reviews.
 * Each goes through the screen's AddressPresenter, so the reply comes back to the screen's
 * showData.
 */
class GoodsApi {

    /**
     * 查询商品详情 (appshop/selectsingle); the reply is a GoodsSelectSingleEntity.
     */
    static void loadGoodsDetail(BaseMvpActivity<AddressPresenter, AddressModel> activity, String shopId) {
        activity.presenter.removeShoppingCar(activity, shopId);
    }

    /**
     * 评价标签及数量 (appshopevaluate/selectshopevauate); the reply is a selectshopevauate.
     */
    static void loadEvaluateLabels(BaseMvpActivity<AddressPresenter, AddressModel> activity, String shopId) {
        activity.presenter.selectShopEvaluate(activity, shopId);
    }

    /**
     * 一页评价 (appshopevaluate/selectevauate) under the label, "" for all; the reply is a
     * SelectevauateEntity.
     */
    static void loadEvaluates(BaseMvpActivity<AddressPresenter, AddressModel> activity, String shopId, String label, int page) {
        activity.presenter.selectEvaluate(activity, shopId, label, page);
    }
}
