/*
 * Binds each image of one timeline record to a cell of the nested grid, loading its path into the
 * iv ImageView with default_image as both placeholder and error image. Clicks on the cell's root
 * view are reported as child clicks, which TimelineAdapter turns into a full-screen gallery opened
 * at that index.
 */
package com.obnevio.module.customer.detail;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class FlowImageAdapter extends BaseQuickAdapter<GetCommallEntity.DataBean.ImgArrayBean, BaseViewHolder> {
    public FlowImageAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean.ImgArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommallEntity.DataBean.ImgArrayBean item, int position) {
        // Registering root as a child-click view is what makes the owning adapter's
        // OnItemChildClickListener fire for this cell.
        helper.addOnClickListener(R.id.root);

        ImageView avatarImage = (ImageView) helper.getView(R.id.iv);
        ImageLoader2.loadImageDefault(MyApplication.getAppContext(), item.getPath(), avatarImage, R.drawable.default_image, R.drawable.default_image);
    }
}
