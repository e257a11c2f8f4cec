/*
 * Fills store rows for two item types, chosen by runtime type. FindStoreEntity2 entries show a
 * name, an address and a store icon. Recommendation entries show a name, an address and a
 * distance. Both types register the preview and row-root clicks for the adapter's item-child click
 * listener, and rows of any other type are left unbound.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.bean.responsebean.FindStoreRecommendEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StoreListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public static final String TAG = StoreListAdapter.class.getSimpleName();

    public StoreListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {

        if (item instanceof FindStoreEntity2.DataBean) {
            FindStoreEntity2.DataBean dataBean = (FindStoreEntity2.DataBean) item;
            helper.addOnClickListener(R.id.tv_preview).addOnClickListener(R.id.root);

            helper.setText(R.id.tv_store_name, UiUtils.safeString(dataBean.getCommName()));
            helper.setText(R.id.tv_store_address, UiUtils.safeString(dataBean.getCommAdd()));

            ImageView iv_store_head = helper.getView(R.id.iv_store_head);

            // When the icon URL is null, the default image is set directly and no load is started.
            if (dataBean.getIconImg() != null)
                ImageLoader2.loadImageSource(mContext, dataBean.getIconImg(), iv_store_head, R.drawable.default_image, R.drawable.default_image);
            else {
                // A load still running for the row's previous store must not land afterwards.
                com.bumptech.glide.Glide.clear(iv_store_head);
                iv_store_head.setImageResource(R.drawable.default_image);
            }
        } else if (item instanceof FindStoreRecommendEntity.DataBean.ListBean) {
            FindStoreRecommendEntity.DataBean.ListBean dataBean = (FindStoreRecommendEntity.DataBean.ListBean) item;
            helper.addOnClickListener(R.id.tv_preview).addOnClickListener(R.id.root);

            helper.setText(R.id.tv_store_name, UiUtils.safeString(dataBean.getCommName()));
            helper.setText(R.id.tv_store_address, UiUtils.safeString(dataBean.getCommAdd()));
            // "km" is appended before safeString. For example, a distance of 2.5 shows as 2.5km.
            helper.setText(R.id.tv_distance, UiUtils.safeString(dataBean.getDistance() + "km"));

            ImageView iv_store_head = helper.getView(R.id.iv_store_head);
            MaterialRatingBar rb_store_grade = helper.getView(R.id.rb_store_grade);
        }

    }
}
