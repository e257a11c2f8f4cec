package com.obnevio.module.welfarecard;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class WelfareCardChildAdapter extends b_2<MycouponEntity.DataBean.sendBean, d_2> {
    /**
     * The tab position from the pager: 0, 1, or any other value for the expired styling.
     */
    private int type;

    public WelfareCardChildAdapter(int layoutResId, @Nullable List<MycouponEntity.DataBean.sendBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void a(d_2 holder, MycouponEntity.DataBean.sendBean item, int position) {
        // The time text is the start and end dates in yyyy/MM/dd form, joined by a hyphen.
        holder.a(R.id.tv_name, item.getCouponName())
                .a(R.id.tv_remarks, item.getDescription())
                .a(R.id.tv_money,item.getUseMoney())
                .a(R.id.tv_type,item.getCouponClass())
                .a(R.id.tv_time, DateUtils2.formatDate(item.getStartDate(), "yyyy/MM/dd") + "-" + DateUtils2.formatDate(item.getEndDate(), "yyyy/MM/dd"));
      // Every branch sets both backgrounds and the visibility of tv_use, because recycled rows
      // would otherwise keep a previous row's state. Only type 0 shows the use button; the last
      // branch differs from type 1 only in the right background.
      if(type==0)
      {
          holder.a(R.id.tv_use);
          holder.c(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background3_1);
          holder.c(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background3_2);
          holder.c(R.id.tv_use).setVisibility(View.VISIBLE);
      }
      else if(type==1)
      {
          holder.c(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
          holder.c(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background4_2);
          holder.c(R.id.tv_use).setVisibility(View.GONE);
      }
      else
      {
          holder.c(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
          holder.c(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background5_2);
          holder.c(R.id.tv_use).setVisibility(View.GONE);
      }
    }
}
