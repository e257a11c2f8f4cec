/*
 * Fills each coupon row with its name, description, amount, class and validity range, then styles
 * the row by the type given at construction. Type 0 gets its own background pair, a visible use
 * button and a child click listener for that button. Type 1 and every other value hide the button
 * and share the left background but use different right backgrounds. The fragment passes its tab
 * position as type, so 0, 1 and 2 match the three tabs.
 */
package com.obnevio.module.welfarecard;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class WelfareCardChildAdapter extends BaseQuickAdapter<MycouponEntity.DataBean.sendBean, BaseViewHolder> {
    private int type;

    public WelfareCardChildAdapter(int layoutResId, @Nullable List<MycouponEntity.DataBean.sendBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MycouponEntity.DataBean.sendBean item, int position) {
        holder.setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_remarks, item.getDescription())
                .setText(R.id.tv_money,item.getUseMoney())
                .setText(R.id.tv_type,item.getCouponClass())
                .setText(R.id.tv_time, DateUtils2.formatDate(item.getStartDate(), "yyyy/MM/dd") + "-" + DateUtils2.formatDate(item.getEndDate(), "yyyy/MM/dd"));
      if(type==0)
      {
          // Registering tv_use is what routes its taps to the fragment's OnItemChildClickListener;
          // rows of other types never register it.
          holder.addOnClickListener(R.id.tv_use);
          holder.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background3_1);
          holder.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background3_2);
          holder.getView(R.id.tv_use).setVisibility(View.VISIBLE);
      }
      else if(type==1)
      {
          holder.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
          holder.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background4_2);
          holder.getView(R.id.tv_use).setVisibility(View.GONE);
      }
      else
      {
          holder.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
          holder.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background5_2);
          holder.getView(R.id.tv_use).setVisibility(View.GONE);
      }
    }
}
