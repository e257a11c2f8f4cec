/*
 * BaseQuickAdapter that shows each skin type's property type as a text item. The item at
 * selectedPosition gets the highlighted background and white text; every other item gets the plain
 * style.
 */
package com.obnevio.module.customer.demand.paln;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.SkintypeEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PlanRadioAdapter extends BaseQuickAdapter<SkintypeEntity.DataBean, BaseViewHolder> {

    /**
     * The hosting activity writes this field directly and then rebinds the rows. It starts at 0,
     * matching the first entry the activity shows.
     */
    public int selectedPosition = 0;//默认 0.


    public PlanRadioAdapter(int layoutResId, @Nullable List<SkintypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkintypeEntity.DataBean item, int position) {
        TextView tv = (TextView) helper.getView(R.id.ratio_p);

        helper.setText(R.id.ratio_p, item.getPropertyType());
        // Registering the child click lets the adapter's OnItemChildClickListener receive taps on
        // this text view.
        helper.addOnClickListener(R.id.ratio_p);
        // Every bind rewrites both background and text color, so a recycled row never keeps
        // another row's highlight.
        if (position == selectedPosition) {

            tv.setBackgroundResource(R.drawable.shape_green);//选择修改后的样式
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shpe_in_gray_out_white_more);// 选中之前的样式;
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));

        }

    }
}
