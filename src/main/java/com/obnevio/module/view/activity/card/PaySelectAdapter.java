/*
 * Binds payment options into rows with a name, an icon resource and a balance or price hint. It
 * tints the background of the row at selectedPosition, and setSelected moves that index and
 * rebinds every row.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.CodePaySelectEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PaySelectAdapter extends BaseQuickAdapter<CodePaySelectEntity, BaseViewHolder> {

    public PaySelectAdapter(int layoutResId, @Nullable List<CodePaySelectEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0 so the first option is tinted before any tap, matching the first-item default
     * chosen by the host fragment.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, CodePaySelectEntity item,int p) {

        helper.setText(R.id.tv_name, item.getName());


        ImageView iv = helper.getView(R.id.iv_icon);
        iv.setImageResource(item.getIcon());

        helper.setText(R.id.tv_tip, item.getMoney());

        TextView tvName = helper.getView(R.id.tv_name);
        // The name color is set on every bind, so a row view reused for another item does not keep
        // a stale color.
        tvName.setTextColor(iv.getResources().getColor(R.color.text_color_mid_black));

        // Only the background marks the choice; the selected row gets the success color and every
        // other row is reset to white.
        if(selectedPosition == p){
            helper.getView(R.id.root).setBackgroundColor(iv.getResources().getColor(R.color.success_bg_color));
        }else{
            helper.getView(R.id.root).setBackgroundColor(iv.getResources().getColor(R.color.white));
        }


    }

    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        setNewData(mData);
    }
}
