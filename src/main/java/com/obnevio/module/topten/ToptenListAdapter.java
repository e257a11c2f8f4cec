/*
 * Fills one ranking row with a store icon, a rank number, the store name and a count.
 */
package com.obnevio.module.topten;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ToptenListAdapter extends BaseQuickAdapter<ToptenListEntity.DataBean, BaseViewHolder> {


    /**
     * The fragment passes in its own dataList, later appends to that list and then calls
     * notifyDataSetChanged.
     */
    public ToptenListAdapter(int layoutResId, @Nullable List<ToptenListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToptenListEntity.DataBean item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        // The same top_default image is used both as the placeholder and as the error image.
        ImageLoader2.loadImageSource(mContext, item.getStroeIcon(), imageView, R.mipmap.top_default, R.mipmap.top_default);
        // The rank shown is position plus 3, so position 1 displays "4".
        helper.setText(R.id.tv_index, ""+(position+3))
                .setText(R.id.tv_name, UiUtils.nullToEmpty(item.getStroeName()))
                .setText(R.id.tv_count, UiUtils.nullToEmpty(item.getUseCnt()));


    }
}
