/*
 * Binds each group-buy entry to the shared activity card layout, showing the required participant
 * count, the number already joined, the status label and the date range. Unlike the other card
 * adapters, this bean carries openDate and overDate as strings. They are therefore parsed to long
 * before they are compared with the current time and before they are formatted.
 */
package com.obnevio.module.work.pages;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class GroupBuyAdapter extends BaseQuickAdapter<WrokPageEntity.DataBean, BaseViewHolder> {

            public GroupBuyAdapter(int layoutResId, @Nullable List<WrokPageEntity.DataBean> data) {
                super(layoutResId, data);
            }
            @Override
            protected void convert(BaseViewHolder helper, WrokPageEntity.DataBean item, int i) {
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.ll_record);
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_content,item.getContent());
                helper.setText(R.id.tv_time,"");
                // Long.parseLong throws NumberFormatException on a null or non-numeric string.
                // When state is "2", the || short-circuits and overDate is not parsed here, but
                // both dates are still parsed again at the end of the method to build the range
                // text.
                if("2".equals(item.getState())|| Long.parseLong(item.getOverDate())+86400000L<DateUtils2.currentTimeMillis()){
                    helper.setText(R.id.tv_state,"已失效");
                }else{
                    if(Long.parseLong(item.getOpenDate())>DateUtils2.currentTimeMillis()){
                        helper.setText(R.id.tv_state,"未进行");
                    }else{
                        helper.setText(R.id.tv_state,"进行中");
                    }
                }
                helper.setText(R.id.tv_1,"拼团人数");
                helper.setText(R.id.tv_1_1,""+item.getJoinNunber());
                helper.setText(R.id.tv_2,"已拼团");
                helper.setText(R.id.tv_2_1,""+item.getExistingNunber());
                helper.setText(R.id.tv_3,"拼团记录");
                long openDate=Long.parseLong(item.getOpenDate());
                long overDate=Long.parseLong(item.getOverDate());
                helper.setText(R.id.tv_time, DateUtils2.formatDate(openDate,"yyyy年MM月dd日")+" - "+DateUtils2.formatDate(overDate,"yyyy年MM月dd日"));
            }
        }
