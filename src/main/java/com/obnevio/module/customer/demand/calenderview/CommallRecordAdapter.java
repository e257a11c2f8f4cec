/*
 * Binds each record entry to one row. It sets the entry's text and shows the top divider only on
 * the first row. When the entry has images, it fills a nested three-column image grid, and tapping
 * an image opens a full-screen photo pager over all of that entry's image paths, starting at the
 * tapped one. Rows whose image list is null or empty hide the grid instead.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.detail.FlowImageAdapter;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CommallRecordAdapter extends BaseQuickAdapter<GetCommallEntity.DataBean, BaseViewHolder> {


    public CommallRecordAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetCommallEntity.DataBean item, int position) {
        final RecyclerView recyclerView = helper.getView(R.id.rv_img);
        // Only adapter position 0 shows the divider. Every other row sets it to GONE, so a
        // recycled holder never keeps a divider from an earlier position.
        helper.getView(R.id.tv_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_content, item.getAllRecord());
        // Both branches set the grid's visibility. Without the else, a recycled holder that last
        // showed images would keep an old grid on a row that has none.
        if (item.getImgArray() != null && item.getImgArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFocusable(false);
            // A fresh image adapter is built on every bind, so the grid always reflects the
            // current item's image list.
            FlowImageAdapter flowImageAdapter = new FlowImageAdapter(R.layout.custom_flow_img_layout, item.getImgArray());
            RecyclerViewUtils.setupRecyclerView(mContext, recyclerView, flowImageAdapter, 3);
            flowImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Paths are collected in the same order as item.getImgArray(), which also
                    // backs the grid, so the tapped index points at the same image in the pager.
                    ArrayList<String> stringList = new ArrayList<>();
                    for (GetCommallEntity.DataBean.ImgArrayBean imgArrayBean : item.getImgArray()) {
                        stringList.add(imgArrayBean.getPath());
                        LogUtils.debug("stringList", "stringList getPath:" + imgArrayBean.getPath());
                    }
                    mContext.startActivity(new Intent(mContext, ViewPagerPhotoViewActivity.class).putExtra("type", 0)
                            .putExtra("position", position).putStringArrayListExtra("imgList", stringList));
                }
            });
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
