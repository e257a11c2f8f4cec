/*
 * Binds course entries from the home lesson response into list rows. The adapter library calls
 * convert once per visible row with a reused holder, and each call overwrites the cover, author
 * avatar, title, company name, date and both counters, so a recycled row keeps no text from its
 * previous item.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeStarLessionBean;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCourseAdapter extends BaseQuickAdapter<HomeLessionEntity.DataBean.CourseBean, BaseViewHolder>
{

    List<HomeStarLessionBean> starLessons = new ArrayList<>();
    private boolean showStars = false;

    public DiscoverCourseAdapter(int layoutResId, @Nullable ArrayList<HomeLessionEntity.DataBean.CourseBean> list, boolean showStars)
    {
        super(layoutResId, list);
        this.showStars = showStars;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLessionEntity.DataBean.CourseBean item, int position)
    {
        // Registers root2 as a child-click target, so taps reach the adapter's item child click
        // listener with this row's position instead of being handled here.
        helper.addOnClickListener(R.id.root2);

        ImageView iv_lession_pic = helper.getView(R.id.iv_lession_pic);
        SimpleDraweeView civ_user_head = helper.getView(R.id.civ_user_head);

        ImageLoader2.loadImageSource(iv_lession_pic.getContext(), UiUtils.nullToEmpty(item.getCoverIcon()), iv_lession_pic, R.drawable.default_image, R.drawable.default_image);
        // The avatar loads through a Fresco controller with animation autoplay off, and a null
        // icon becomes an empty URI string.
        civ_user_head.setController(Fresco.newDraweeControllerBuilder()
                .setUri(UiUtils.nullToEmpty(item.getAuthor_icon()))
                .setAutoPlayAnimations(false)
                .build());

        helper.setText(R.id.tv_lession_title, item.getCourseTitle())
                .setText(R.id.tv_user_name, item.getCompanyName())
                .setText(R.id.tv_user_date, DateUtils2.formatDate(item.getCreateDate(),"yyyy/MM/dd"));
        helper.setText(R.id.tv_see_count, item.getForwardTime());
        helper.setText(R.id.tv_comment_count, item.getCollectTime());
    }
}
