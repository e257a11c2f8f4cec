/*
 * Declares a BaseQuickAdapter over teacher beans for a given row layout. convert binds nothing, so
 * each row shows its layout unchanged.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<StorePreviewDetailEntity.DataBean.TeacherBean, BaseViewHolder> {
    /**
     * Holds the simple class name, "TeacherAdapter".
     */
    public static final String TAG = TeacherAdapter.class.getSimpleName();

    public TeacherAdapter(int layoutResId, @Nullable List<StorePreviewDetailEntity.DataBean.TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePreviewDetailEntity.DataBean.TeacherBean item, int position) {

    }
}
