/*
 * List adapter for stores that accepts either of two bean types. From whichever it gets, it binds
 * the name, address, distance with a "km" suffix, and two click targets. Only FindStoreEntity
 * items also get their icon loaded and their service rating set. Recommended-store items fill in
 * the text alone, and items of any other type bind nothing.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreRecommendEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 商户列表
 */
public class StoreListAdapter2<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public static final String TAG = StoreListAdapter2.class.getSimpleName();

    public StoreListAdapter2(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // The branch depends on the runtime type, since T is not fixed by the class.
        if (item instanceof FindStoreEntity.DataBean) {
            FindStoreEntity.DataBean dataBean = (FindStoreEntity.DataBean) item;
            // Both the preview button and the whole row report child clicks, so a listener must
            // check the view id to tell them apart.
            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            helper.setText(R.id.tv_store_name, UiUtils.nullToEmpty(dataBean.getCommName()));
            helper.setText(R.id.tv_store_address, UiUtils.nullToEmpty(dataBean.getCommAdd()));
            // The distance and "km" are joined before nullToEmpty, so a distance of 1.2 shows as
            // "1.2km".
            helper.setText(R.id.tv_distance, UiUtils.nullToEmpty(dataBean.getDistance() + "km"));

            ImageView imageView = helper.getView(R.id.iv_store_head);
            ImageLoader2.loadImageSource(mContext, dataBean.getCommIcon(), imageView, R.drawable.default_image, R
                    .drawable
                    .default_image);

            MaterialRatingBar ratingBar = helper.getView(R.id.rb_store_grade);
            // serviceStar arrives as text. A null or unparsable value is logged and clears
            // the rating bar.
            try {
                ratingBar.setRating(Float.parseFloat(dataBean.getServiceStar()));
            } catch (Exception e) {
                ratingBar.setRating(0f);
                LogUtils.verbose(TAG, "转换有误：" + e.getMessage());
            }
        } else if (item instanceof FindStoreRecommendEntity.DataBean.ListBean) {
            // Recommended items reuse the same layout ids as the first branch.
            FindStoreRecommendEntity.DataBean.ListBean dataBean = (FindStoreRecommendEntity.DataBean.ListBean) item;
            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            helper.setText(R.id.tv_store_name, UiUtils.nullToEmpty(dataBean.getCommName()));
            helper.setText(R.id.tv_store_address, UiUtils.nullToEmpty(dataBean.getCommAdd()));
            helper.setText(R.id.tv_distance, UiUtils.nullToEmpty(dataBean.getDistance() + "km"));

            // The icon and rating views are looked up here but left unchanged.
            ImageView imageView = helper.getView(R.id.iv_store_head);
            MaterialRatingBar ratingBar = helper.getView(R.id.rb_store_grade);
        }
    }

}
