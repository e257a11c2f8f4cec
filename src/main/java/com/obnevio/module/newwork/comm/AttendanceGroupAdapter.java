/*
 * Adapter for attendance group beans that inflates the given row layout but binds nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.AttendanceGroupBean;

import java.util.List;

public class AttendanceGroupAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AttendanceGroupBean, BaseViewHolder>{

    public AttendanceGroupAdapter(int layoutResId, @Nullable List<AttendanceGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceGroupBean item, int position) {

    }
}
