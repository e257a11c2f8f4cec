/*
 * Binds each purchase record to one row of card_recordadapter_layout. It registers the row root
 * and tv_useRecord as child-click targets, which the owning activity listens for.
 */
package com.obnevio.module.managementcard.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CardRecordAdapter extends BaseQuickAdapter<GetcrdeorderEntity.DataBean, BaseViewHolder> {

    public CardRecordAdapter(int layoutResId, @Nullable List<GetcrdeorderEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetcrdeorderEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_useRecord);
        // Money and count are joined without a separator, so 100 and 5 give "100元5次". An empty or
        // null phone shows as an empty string.
        String money = item.getOrderMoney() + "元";
        String count = item.getOrderCount() + "次";
        helper.setText(R.id.tv_name, item.getUserName()).
                setText(R.id.tv_tel, UiUtils.isEmpty(item.getPhone()) ? "" : item.getPhone()).
                setText(R.id.tv_time, DateUtils2.formatDate(item.getPlaceDate())).setText(R.id.tv_type,money+count);

    }


}
