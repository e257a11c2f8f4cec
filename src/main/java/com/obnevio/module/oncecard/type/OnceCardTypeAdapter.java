/*
 * Renders each project row with its price, count and description. One row is marked as selected
 * with a visible check image and a red-box background, while the others get a black box. The
 * activity changes the selection through setSelectedPosition, which rebinds every row.
 */
package com.obnevio.module.oncecard.type;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class OnceCardTypeAdapter extends BaseQuickAdapter<CrdeProjectEntity.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, matching the activity's preselection of the first row.
     */
    private int selectedPosition = 0;

    public OnceCardTypeAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrdeProjectEntity.DataBean item, int position) {
        // Registering root lets the activity's item-child listener receive taps on the row.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_price, item.getProjectMoney() + "元")
                .setText(R.id.tv_times, item.getIncludeCnt() + "次");
        helper.setText(R.id.tv_desrc, item.getOtherDesc());

        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        if (position == selectedPosition) {
            iv_select.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_red_box);
        } else {
            iv_select.setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_black_box);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Reapplying the same data list redraws all rows, so the old highlight is cleared.
        this.setNewData(this.mData);
    }
}
