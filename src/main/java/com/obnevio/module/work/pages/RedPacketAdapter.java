/*
 * Binds each red-packet coupon to the shared activity card layout. The coupon name is the title
 * and its usage rule is the content, followed by a status label, how many packets exist, how many
 * were claimed, and the open-to-close date range. Root and record rows are registered for child
 * clicks. The host identifies this row's record by getCommTookeenId rather than by an activity
 * item id.
 */
package com.obnevio.module.work.pages;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<CommTookeenEntity.DataBean, BaseViewHolder> {
    public RedPacketAdapter(int layoutResId, @Nullable List<CommTookeenEntity.DataBean> data) {
        super(layoutResId, data);
    }
            @Override
            protected void convert(BaseViewHolder helper, CommTookeenEntity.DataBean item, int i) {
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.ll_record);
                helper.setText(R.id.tv_title,item.getTookeenName());
                helper.setText(R.id.tv_content,item.getUseRule());
                helper.setText(R.id.tv_time,"");
                // The status rule is shared by all four card adapters and the fragment's filter.
                // State "2", or more than a day past overDate, means expired; otherwise a future
                // openDate means not yet started, and anything else is in progress.
                if("2".equals(item.getState())|| item.getOverDate()+86400000L<DateUtils2.currentTimeMillis()){
                    helper.setText(R.id.tv_state,"已失效");
                }else{
                    if(item.getOpenDate()>DateUtils2.currentTimeMillis()){
                        helper.setText(R.id.tv_state,"未进行");
                    }else{
                        helper.setText(R.id.tv_state,"进行中");
                    }
                }
                helper.setText(R.id.tv_1,"红包个数");
                helper.setText(R.id.tv_1_1,""+item.getUseCount());
                helper.setText(R.id.tv_2,"已领取");
                helper.setText(R.id.tv_2_1,""+item.getGetCount());
                helper.setText(R.id.tv_3,"领取记录");
                long openDate=item.getOpenDate();
                long overDate=item.getOverDate();
                helper.setText(R.id.tv_time,DateUtils2.formatDate(openDate,"yyyy年MM月dd日")+" - "+DateUtils2.formatDate(overDate,"yyyy年MM月dd日"));
            }
        }
