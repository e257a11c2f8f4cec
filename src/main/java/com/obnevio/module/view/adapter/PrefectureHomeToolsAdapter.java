/*
 * Binds prefecture tool entries to rows with a type label, a course title and a cover image. Taps
 * on the row root reach the adapter's child-click listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PrefectureHomeToolsAdapter extends BaseQuickAdapter<PrefectureHomeToolsEntity.DataBean, BaseViewHolder>{

    public PrefectureHomeToolsAdapter(int layoutResId, @Nullable List<PrefectureHomeToolsEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrefectureHomeToolsEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.root);
        // Both texts are rewritten on every bind, so recycled rows never keep another entry's
        // labels.
        helper.setText(R.id.tv_typename, UiUtils.safeString(item.getTypeName()));           //类型
        helper.setText(R.id.tv_brandname, UiUtils.safeString(item.getCourseTitle()));       //标题
        ImageView iv = helper.getView(R.id.iv_pic);                              //照片

        // Takes the image view's own context and passes one default drawable for both placeholder
        // slots.
        ImageLoader2.loadImage(iv.getContext(), UiUtils.safeString(item.getCoverIcon()), iv,
                R.drawable.default_image, R.drawable.default_image);
    }
}
