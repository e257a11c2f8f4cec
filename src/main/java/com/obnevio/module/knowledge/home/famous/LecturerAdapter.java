/*
 * Fills each lecturer row with a round avatar, the lecturer's name, company and introduction.
 */
package com.obnevio.module.knowledge.home.famous;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class LecturerAdapter extends BaseQuickAdapter<LecturerEntity.DataBean, BaseViewHolder> {
    public LecturerAdapter(int layoutResId, @Nullable List<LecturerEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerEntity.DataBean dataBean, int i) {
        ImageView view = (ImageView) helper.getView(R.id.iv);

        // The icon value is passed as-is, unlike FamousTeacherHomepageActivity, which first runs
        // it through UiUtils.getFullUrl. The same portrait drawable shows while loading and if the
        // load fails.
        ImageLoader2.loadCircleImage(mContext, dataBean.getLecturerIcon(), view, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        // Rows are recycled, so every text field is written on each bind to keep a previous
        // lecturer's text from lingering.
        helper.setText(R.id.tv_name, dataBean.getLecturerName())
                .setText(R.id.tv_comm, dataBean.getCompanyName())
                .setText(R.id.tv_desc, dataBean.getLecturerIntroduce());


    }
}
