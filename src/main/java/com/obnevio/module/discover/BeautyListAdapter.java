package com.obnevio.module.discover;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * List adapter for beauty course entries.
 */
public class BeautyListAdapter  extends b_2<BeautyListEntity.DataBean, d_2>{

    public BeautyListAdapter(int layoutResId,@Nullable List<BeautyListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a( d_2 helper, BeautyListEntity.DataBean  item ,int position) {
        helper.a(R.id.root);
        helper.a(R.id.tv_title, UiUtils.safeString(item.getCourseTitle()));

    }
}
