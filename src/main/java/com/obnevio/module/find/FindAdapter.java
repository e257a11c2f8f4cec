/*
 * Binds one of three content kinds into list rows: goods, lessons or news, chosen once by the
 * viewType passed to the constructor rather than per item. convert casts each item to the DataBean
 * of the matching response entity, so every item in the list must be of the type that viewType
 * implies. A viewType other than 0, 1 or 2 binds nothing and registers no click target. Each
 * branch registers its own root id (root1, root2, root3) for child clicks, matching the layout the
 * caller supplies.
 */
package com.obnevio.module.find;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class FindAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Fixed for the adapter's life: 0 goods, 1 lessons, 2 news.
     */
    private int viewType = 0;


    public FindAdapter(int layoutResId, @Nullable List<T> list, int viewType) {
        super(layoutResId, list);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item_, int position) {
        if (viewType == 0)//好品
        {
            helper.addOnClickListener(R.id.root1);
            FindGoodsEntity.DataBean item = (FindGoodsEntity.DataBean) item_;
            helper.setText(R.id.tv_title, UiUtils.nullToEmpty(item.getShopName()))
                    .setText(R.id.tv_decript, UiUtils.nullToEmpty(item.getRemary()))
                    .setText(R.id.tv_consumer, UiUtils.nullToEmpty(item.getSoldCnt() + "") + "人购买");
            helper.setText(R.id.tv_renminbi, "¥");
            // An unparsable session grade is caught and leaves 0, which falls through to the
            // exclusive price below.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Prices come from the first product model only: grade 2 shows the member price,
            // grades above 2 the gold price, and lower grades the exclusive price. With no models
            // the price text is not set at all.
            if (item.getProductModels() != null && item.getProductModels().size() > 0) {
                if (grade == 2) {
                    helper.setText(R.id.tv_price, UiUtils.nullToEmpty(item.getProductModels().get(0).getMemberPrice() + ""));
                } else if (grade > 2) {
                    helper.setText(R.id.tv_price, UiUtils.nullToEmpty(item.getProductModels().get(0).getGoldPrice() + ""));
                } else {
                    helper.setText(R.id.tv_price, UiUtils.nullToEmpty(item.getProductModels().get(0).getExclusivePrice() + ""));
                }
            }
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            // The first banner image is preferred and loaded to fit the view width. Only when the
            // banner list is null or empty does the row fall back to the item's url with the
            // default placeholder.
            if ((item.getBannerImg() != null) && (item.getBannerImg().size() > 0)) {
                ImageLoader2.loadImageFitWidth(iv_pic.getContext(), item.getBannerImg().get(0), R.drawable.default_image, iv_pic);
            } else {
                ImageLoader2.loadImageSource(iv_pic.getContext(), UiUtils.nullToEmpty(item.getUrl()), iv_pic, R.drawable.default_image, R.drawable.default_image);
            }
            TextView tv_market = helper.getView(R.id.tv_market);
            // setFlags replaces every paint flag with the dither flag alone, so any strike-through
            // or anti-alias flag previously on this view's paint is cleared.
            tv_market.getPaint().setFlags(Paint.DITHER_FLAG);
        } else if (viewType == 1)//课堂
        {
            helper.addOnClickListener(R.id.root2);
            FindLessionEntity.DataBean item = (FindLessionEntity.DataBean) item_;
            ImageView iv_lession_pic = helper.getView(R.id.iv_lession_pic);
            SimpleDraweeView civ_user_head = helper.getView(R.id.civ_user_head);
            ImageLoader2.loadImageSource(iv_lession_pic.getContext(), item.getCoverIcon(), iv_lession_pic, R.drawable.default_image, R.drawable.default_image);
            civ_user_head.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(UiUtils.nullToEmpty(item.getAuthor_icon()))
                    .setAutoPlayAnimations(false)
                    .build());
            // In lesson rows the view counter shows couresTime and the comment counter
            // forwardTime, and the formatted date is followed by a fixed suffix.
            helper
                    .setText(R.id.tv_lession_title, item.getCourseTitle())
                    .setText(R.id.tv_user_name, item.getCompanyName())
                    .setText(R.id.tv_user_date, DateUtils2.formatDate(item.getCreateDate(), "yyyy/MM/dd") + "发布")
                    .setText(R.id.tv_see_count, item.getCouresTime())
                    .setText(R.id.tv_comment_count, item.getForwardTime());
        } else if (viewType == 2)//资讯
        {
            helper.addOnClickListener(R.id.root3);
            FindNewsEntity.DataBean item = (FindNewsEntity.DataBean) item_;
            helper
                    .setText(R.id.tv_lession_title, UiUtils.nullToEmpty(item.getCourseTitle()))
                    .setText(R.id.tv_user_name, UiUtils.nullToEmpty(item.getCompanyName()))
                    .setText(R.id.tv_user_date, DateUtils2.formatDate(item.getCreateDate(), "yyyy/MM/dd"));
            // News rows show flowNumber as the view count and shareNumber as the comment count;
            // only flowNumber is passed through nullToEmpty.
            helper.setText(R.id.tv_see_count, UiUtils.nullToEmpty(item.getFlowNumber())).setText(R.id.tv_comment_count, item.getShareNumber() );
            ImageView iv_lession_pic = helper.getView(R.id.iv_lession_pic);
            SimpleDraweeView civ_user_head = helper.getView(R.id.civ_user_head);
            ImageLoader2.loadImageSource(iv_lession_pic.getContext(), item.getCoverIcon(), iv_lession_pic, R.drawable.default_image, R.drawable.default_image);
            civ_user_head.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(UiUtils.nullToEmpty(item.getCompanyuserIcon()))
                    .setAutoPlayAnimations(false)
                    .build());
        }
    }


}
