/*
 * Lists class time slots, showing each slot's start and end time in two text views. Tapping either
 * time reports the row position to a start-time or end-time listener. The host registers those
 * listeners through the two setters before the list is touched. The adapter itself never changes
 * the times.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.ClassBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ClassTimeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ClassBean, BaseViewHolder> {
    private OnStartTimeClickListener startTimeListener;
    private OnEndTimeClickListener endTimeListener;


    public ClassTimeAdapter(int layoutResId, @Nullable List<ClassBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item, int position) {
        helper.setText(R.id.tv_start_work_time, item.getUp())
                .setText(R.id.tv_endwork_time, item.getOver());
        // Click listeners are reattached on every bind, so a recycled view always reports the
        // position it was last bound to.
        helper.getView(R.id.tv_start_work_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimeListener.onStartTimeClick(position);
            }
        });
        helper.getView(R.id.tv_endwork_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimeListener.onEndTimeClick(position);
            }
        });

    }

    public void setStartTimeListener(OnStartTimeClickListener startTimeListener2) {
        this.startTimeListener = startTimeListener2;
    }

    public void setEndTimeListener(OnEndTimeClickListener endTimeListener2) {
        this.endTimeListener = endTimeListener2;
    }

    /**
     * Package-private, so only code in this package can implement the start and end callbacks.
     */
    interface OnStartTimeClickListener {
        void onStartTimeClick(int position);
    }

    interface OnEndTimeClickListener {
        void onEndTimeClick(int position);
    }

}
