package com.obnevio.module.work.pages;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class GroupBuyAdapter extends b_2<WrokPageEntity.DataBean, d_2> {

            public GroupBuyAdapter(int layoutResId, @Nullable List<WrokPageEntity.DataBean> data) {
                super(layoutResId, data);
            }
            @Override
            protected void a(d_2 helper, WrokPageEntity.DataBean item, int i) {
                helper.a(R.id.ll_root);
                helper.a(R.id.ll_record);
                helper.a(R.id.tv_title,item.getTitle());
                helper.a(R.id.tv_content,item.getContent());
                helper.a(R.id.tv_time,"");
                // Same state rule as the fragment's getBargainState, so change both together.
                // Dates are strings here, and Long.parseLong throws NumberFormatException on null
                // or non-numeric values while the row is bound.
                if("2".equals(item.getState())|| Long.parseLong(item.getOverDate())+86400000L<DateUtils2.currentTimeMillis()){
                    helper.a(R.id.tv_state,"已失效");
                }else{
                    if(Long.parseLong(item.getOpenDate())>DateUtils2.currentTimeMillis()){
                        helper.a(R.id.tv_state,"未进行");
                    }else{
                        helper.a(R.id.tv_state,"进行中");
                    }
                }
                helper.a(R.id.tv_1,"拼团人数");
                helper.a(R.id.tv_1_1,""+item.getJoinNunber());
                helper.a(R.id.tv_2,"已拼团");
                helper.a(R.id.tv_2_1,""+item.getExistingNunber());
                helper.a(R.id.tv_3,"拼团记录");
                // Parsed again for display. The item still counts as active for a day after the
                // overDate shown.
                long openDate=Long.parseLong(item.getOpenDate());
                long overDate=Long.parseLong(item.getOverDate());
                helper.a(R.id.tv_time, DateUtils2.formatDate(openDate,"yyyy年MM月dd日")+" - "+DateUtils2.formatDate(overDate,"yyyy年MM月dd日"));
            }
        }
