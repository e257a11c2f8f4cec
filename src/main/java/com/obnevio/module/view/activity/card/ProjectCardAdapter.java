/*
 * Binds project card packages into tiles that show the price, the included count and a
 * description. The tile at selectedPosition gets a red fill with white text, and the others get
 * the line color with black text. Tile taps reach the host as child clicks on root, and
 * setSelected moves the highlight by rebinding every tile.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProjectCardAdapter extends BaseQuickAdapter<CrdeProjectEntity.DataBean, BaseViewHolder> {

    public ProjectCardAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, CrdeProjectEntity.DataBean item,int p) {

        helper.addOnClickListener(R.id.root);
        // A price of 199 and a count of 10 show as "199元" and "10次".
        helper.setText(R.id.tv_price, item.getProjectMoney()+"元").setText(R.id.tv_times, item.getIncludeCnt()+"次");
        helper.setText(R.id.tv_other_desc, UiUtils.safeText(item.getOtherDesc()));

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTimes = helper.getView(R.id.tv_times);
        if(p == selectedPosition){
            // Color resources are passed to setBackgroundResource, so the tile background becomes
            // a solid color.
            helper.getView(R.id.root).setBackgroundResource(R.color.red);
            tvPrice.setTextColor(tvPrice.getResources().getColor(R.color.white));
            tvTimes.setTextColor(tvTimes.getResources().getColor(R.color.white));
        }else{
            helper.getView(R.id.root).setBackgroundResource(R.color.line);
            tvPrice.setTextColor(tvPrice.getResources().getColor(R.color.black));
            tvTimes.setTextColor(tvTimes.getResources().getColor(R.color.black));
        }
    }

    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        setNewData(mData);
    }


}
