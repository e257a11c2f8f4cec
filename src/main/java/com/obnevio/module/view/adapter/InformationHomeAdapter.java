/*
 * Binds information entries into rows with a title, source, yyyy-MM-dd creation date, circular
 * author avatar and three thumbnails. Both the root and the share area register click listeners,
 * so a click handler tells them apart by view id. All three thumbnail views load the same cover
 * URL.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class InformationHomeAdapter extends BaseQuickAdapter<FindInformationHomeListEntity.DataBean, BaseViewHolder> {


    public InformationHomeAdapter(int layoutResId, @Nullable List<FindInformationHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInformationHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.ll_share);
        helper.setText(R.id.titleTv, item.getCourseTitle()).setText(R.id.nameTv, item.getBlogSource());
        // createDate must be a decimal string of epoch milliseconds. If it is null or not a
        // number, Long.valueOf throws before the date view is set, so that view is cleared.
        try {
            // A new formatter is made on every bind. It renders the millisecond value in the
            // device's default time zone, so the same createDate can show a different day in
            // another zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            helper.setText(R.id.tv_user_date, dateFormat.format(Long.valueOf(item.getCreateDate())));
        } catch (Exception e) {
            helper.setText(R.id.tv_user_date, "");
            e.printStackTrace();
        }
        ImageView thumbImage = helper.getView(R.id.iv);
        ImageView secondThumbImage = helper.getView(R.id.iv2);
        ImageView thirdThumbImage = helper.getView(R.id.iv3);
        ImageView bloggerImage = helper.getView(R.id.civ_user_head); //小图
        // The avatar falls back to message_head_portrait and loads with the avatar view's context,
        // while the thumbnails load with mContext.
        ImageLoader2.loadAuthCircleImage(bloggerImage.getContext(), item.getCompanyuserIcon(), bloggerImage, R.mipmap.message_head_portrait, R.mipmap.message_head_portrait);
        // Each thumbnail gets the same cover URL and default_image.
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, thumbImage);
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, secondThumbImage);
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, thirdThumbImage);
    }
}
