/*
 * Binds each home-teacher entry of the shop preview data into one list row: name and level as
 * text, the teacher photo through ImageLoader2, and a click hook on the row's root view.
 */
package com.obnevio.module.newwork.shoppreview;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class HomeTeacherAdapter extends BaseQuickAdapter<ShopPreviewEntity.DataBean.HometeacherBean, BaseViewHolder> {

    public HomeTeacherAdapter(int layoutResId,@Nullable List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPreviewEntity.DataBean.HometeacherBean item, int position) {
        // Registering R.id.root as a child click view sends taps on the whole row to the adapter's
        // item-child click listener rather than its item click listener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, UiUtils.safeText(item.getTeacherName()))
                .setText(R.id.tv_type, UiUtils.safeText(item.getTeacherLevel()));

        ImageView im = (ImageView) helper.getView(R.id.iv);

        // default_image is passed for both drawable arguments, so the same picture is used in
        // either case.
        ImageLoader2.loadImageSource(mContext, item.getTeacherImg(), im,
                R.drawable.default_image,R.drawable.default_image);
    }
}
