/*
 * Fills information list rows with a title, a source, the creation date as yyyy-MM-dd, an avatar
 * and the same cover image in three image views. Clicks on the row root and on the share area are
 * registered with BaseQuickAdapter, so they reach its item-child click listener along with the row
 * position. Every row field is set on every bind, so a recycled row keeps nothing from the
 * previous item.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class FindInformationListAdapter extends BaseQuickAdapter<FindInformationHomeListEntity.DataBean, BaseViewHolder> {

    public FindInformationListAdapter(int layoutResId, @Nullable List<FindInformationHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindInformationHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.ll_share);
        helper.setText(R.id.titleTv, item.getCourseTitle());
        helper.setText(R.id.nameTv, item.getBlogSource());

        // createDate is parsed as epoch milliseconds. A null or non-numeric value throws, is
        // logged, and clears tv_user_date for this row. For example, 0 gives 1970-01-01 when
        // the default zone is UTC.
        try {
            String ymd = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(item.getCreateDate()));
            helper.setText(R.id.tv_user_date, ymd);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_user_date, "");
        }

        ImageView iv = helper.getView(R.id.iv);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        ImageView civ_user_head = helper.getView(R.id.civ_user_head);

        // The avatar uses the head-portrait mipmap for both of its fallback images.
        ImageLoader2.loadImageSource(civ_user_head.getContext(), item.getCompanyuserIcon(), civ_user_head, R.mipmap.message_head_portrait, R.mipmap.message_head_portrait);
        // All three image views get the same cover URL, each with default_image as its fallback.
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, iv2);
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, iv3);
    }
}
