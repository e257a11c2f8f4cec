/*
 * Binds each member card record into a list row showing member name, phone and remaining count. It
 * shows a remark once a card's validity period has run out, and marks one row as selected with a
 * check icon and a red border. The selected index lives in selectedPosition, starts at 0, and
 * changes only through setSelected, which rebinds every row so the old and new rows both repaint.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.Date;
import java.util.List;

public class CardTypeAdapter extends BaseQuickAdapter<GetcrdetypeEntity.DataBean, BaseViewHolder> {

    public CardTypeAdapter(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Index of the highlighted row; because it starts at 0, the first row already looks selected
     * before any tap.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper,  GetcrdetypeEntity.DataBean item,int p) {
        helper.setText(R.id.tv_name, "会员: " + UiUtils.safeText(item.getClientName()));
        helper.setText(R.id.tv_phone, "手机号: " + UiUtils.safeText(item.getClientPhone()));

        Date date = new Date();
        // The validity is a day count turned into milliseconds and added to the place date, then
        // compared with the current time; a period of 1 day gives placeDate + 86,400,000.
        long yxqTime = item.getVaildPeriod() * 1000 * 24 * 3600 + item.getPlaceDate();

        // the remark is shown only once a limited validity period has run out
        TextView tvRemark = helper.getView(R.id.tv_remark);
        // A period of 0 means no limit, so the remark stays hidden; negative periods also fall
        // through to hidden.
        if(item.getVaildPeriod() == 0){
            tvRemark.setVisibility(View.GONE);
        }else if(item.getVaildPeriod() > 0 && date.getTime() > yxqTime){
            tvRemark.setVisibility(View.VISIBLE);
        }else{
            tvRemark.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_times, "剩余: "+UiUtils.safeText(item.getProjectCount())+"次");


        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The row is matched against selectedPosition by its adapter position p, so the check icon
        // and border follow the index, not the item.
        if(p == selectedPosition){
            ivSelect.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_red_box);
        }else{
           ivSelect.setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_black_box);
        }

    }

    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows on the same list clears the old highlight as well as drawing the new
        // one.
        setNewData(mData);
    }

}
