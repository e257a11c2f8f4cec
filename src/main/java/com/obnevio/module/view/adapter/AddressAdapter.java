/*
 * Binds each saved address into a list row: consignee, phone, and a detail line made of region and
 * detailed address. A marker to the left of the state view shows whether the entry's state is "1".
 * The row, the marker, the edit area and the delete area are all registered as child clicks, so
 * the host tells them apart by view id in its item-child click handler.
 */
package com.obnevio.module.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<LocationListEntity.DataBean, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<LocationListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, UiUtils.nullToEmpty(item.getGonsignee()))
                .setText(R.id.tv_phone, UiUtils.nullToEmpty(item.getPhone()))
                .setText(R.id.tv_detail, UiUtils.nullToEmpty(item.getRegion()) + UiUtils.nullToEmpty(item.getDetaddress()));

        TextView tv_state = helper.getView(R.id.tv_state);
        // A null state fails the "1" comparison and falls to the unselected image.
        if ("1".equals(item.getState())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_sel_check);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_sel_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable, null, null, null);
        }

        helper.addOnClickListener(R.id.tv_state)
                .addOnClickListener(R.id.ll_edt)
                .addOnClickListener(R.id.ll_del);


    }
}
