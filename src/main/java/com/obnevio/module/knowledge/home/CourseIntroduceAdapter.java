/*
 * Fills a course-introduction row from a CourseIntroduceEntity.DataBean with its cover image,
 * title, formatted creation date, and collect and forward counts inside prefixed labels. Four
 * child views are registered for clicks, so the host can tell row, cover, like and share taps
 * apart by view id.
 */
package com.obnevio.module.knowledge.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.imageviewall.NiceImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CourseIntroduceAdapter extends BaseQuickAdapter<CourseIntroduceEntity.DataBean, BaseViewHolder> {
    public CourseIntroduceAdapter(int layoutResId, @Nullable List<CourseIntroduceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseIntroduceEntity.DataBean item, int pos) {
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.iv);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.tv_share);
        NiceImageView iv = helper.getView(R.id.iv);
        iv.setClick(false);
        // default_image is passed for both drawable arguments of loadImageDefault.
        ImageLoader2.loadImageDefault(mContext, item.getCoverIcon(), iv, R.drawable.default_image, R.drawable.default_image);

        // Counts are concatenated as they come, so a collect time of 3 shows as the label followed
        // by (3).
        helper
                .setText(R.id.tv_name, item.getCourseTitle())
                .setText(R.id.tv_time, "发布时间: " + DateUtils2.formatDateTime(item.getCreateDate()))
                .setText(R.id.tv_like, "收藏(" + item.getCollectTime() + ")")
                .setText(R.id.tv_share, "一键分享(" + item.getForwardTime() + ")");
    }
}
