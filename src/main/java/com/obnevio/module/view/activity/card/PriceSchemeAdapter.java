/*
 * Binds price-scheme account details into rows that show the device and card name and a price per
 * use with session length. Both texts turn red for the row at selectedPosition. setSelected
 * updates the index and rebinds all rows.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PriceSchemeAdapter extends BaseQuickAdapter<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean, BaseViewHolder> {

    public PriceSchemeAdapter(int layoutResId, @Nullable List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> data) {
        super(layoutResId, data);
    }

    /**
     * There is no initializer, so it defaults to 0 and the first row is red on first display.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper,  PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean item,int p) {

        // Errors from the item getters are printed and swallowed, so the coloring step below still
        // runs for the row.
        try {
            // Device name and card name are joined with no separator; a null part shows as empty.
            helper.setText(R.id.tv_name, UiUtils.safeText(item.getDeviceName())+UiUtils.safeText(item.getCardName()));
            // Price and time are joined before safeText; a price P and a time T give "P元/次 T分钟".
            helper.setText(R.id.tv_des, UiUtils.safeText(item.getOncePrice()+"元/次"+ " "+item.getOnceTime()+"分钟"));
        }catch (Exception e){
            e.printStackTrace();
        }

        TextView tvPrice = helper.getView(R.id.tv_name);
        TextView tvTimes = helper.getView(R.id.tv_des);
        // Unselected rows get a black name and a dark gray description, which undoes any red left
        // on a reused row view.
        if(selectedPosition == p){
            tvPrice.setTextColor(tvPrice.getResources().getColor(R.color.red));
            tvTimes.setTextColor(tvTimes.getResources().getColor(R.color.red));
        }else{
            tvPrice.setTextColor(tvPrice.getResources().getColor(R.color.black));
            tvTimes.setTextColor(tvTimes.getResources().getColor(R.color.grayDark));
        }

    }

    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        setNewData(mData);
    }

}
