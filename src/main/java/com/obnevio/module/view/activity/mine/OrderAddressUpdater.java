package com.obnevio.module.view.activity.mine;

import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;

/**
 * 修改订单收货地址: sends the order with its new take address (appShopOrder/updateaddress)
 * through the screen's AddressPresenter; the server's message comes back to the screen's
 * showData.
 */
class OrderAddressUpdater {

    static void update(BaseMvpActivity<AddressPresenter, AddressModel> activity, OrderEntity.DataBean order,
                       updateaddress.TakeAddressBean address) {
        activity.presenter.updateAddress(activity, order, address);
    }
}
