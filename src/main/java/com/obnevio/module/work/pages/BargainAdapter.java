/*
 * Binds each bargain entry to the shared activity card layout: title, content, a status label, the
 * bargain amount, the bargained-to figure, and the open-to-close date range. The label comes from
 * the state code and the open and close timestamps. The root row and the record row are registered
 * as child-click targets, so the hosting list's OnItemChildClickListener receives those taps.
 */
package com.obnevio.module.work.pages;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BargainAdapter extends BaseQuickAdapter<BargainEntity.DataBean, BaseViewHolder> {
    public BargainAdapter(int layoutResId, @Nullable List<BargainEntity.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BargainEntity.DataBean item, int i) {

        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_record);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,"");
        // A row reads expired when its state code is "2" or more than one day (86,400,000 ms) has
        // passed since overDate. For example, an overDate of 1,000,000,000,000 stays live until
        // the clock passes 1,000,086,400,000.
        if("2".equals(item.getState())|| item.getOverDate()+86400000L<DateUtils2.currentTimeMillis()){
            helper.setText(R.id.tv_state,"已失效");
        }else{
            if(item.getOpenDate()>DateUtils2.currentTimeMillis()){
                helper.setText(R.id.tv_state,"未进行");
            }else{
                helper.setText(R.id.tv_state,"进行中");
            }
        }
        helper.setText(R.id.tv_1,"砍价金额");
        helper.setText(R.id.tv_1_1,""+item.getJoinNunber());
        helper.setText(R.id.tv_2,"已砍至");
        helper.setText(R.id.tv_2_1,""+item.getExistingNunber());
        helper.setText(R.id.tv_3,"砍价记录");
        long openDate=item.getOpenDate();
        long overDate=item.getOverDate();
        helper.setText(R.id.tv_time, DateUtils2.formatDate(openDate,"yyyy年MM月dd日")+" - "+DateUtils2.formatDate(overDate,"yyyy年MM月dd日"));
    }
}
