/*
 * Binds each course entry into one list row: a cover image, the title, several numeric fields
 * turned into text, and a type name. It then shows one of two labels depending on whether
 * getCollectTime() is zero.
 */
package com.obnevio.module.knowledge.home.famous;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CourseIntroduceAdapter extends BaseQuickAdapter<CourseIntroduceEntity.DataBean,BaseViewHolder> {
    public CourseIntroduceAdapter(int layoutResId, @Nullable List<CourseIntroduceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseIntroduceEntity.DataBean dataBean, int i) {
        ImageView view = (ImageView) helper.getView(R.id.iv);
        // The same default_image drawable is passed twice, so it shows both while the cover loads
        // and if the load fails.
        ImageLoader2.loadImageDefault(mContext, dataBean.getCoverIcon(), view,R.drawable.default_image,R.drawable.default_image);
        // Prefixing the numeric getters with "" turns them into Strings, so the digits are shown
        // as text; for example, a value of 30 appears as "30".
        helper.setText(R.id.tv_name, dataBean.getCourseTitle())
                .setText(R.id.tv_couresTime, "" + dataBean.getCouresTime())
                .setText(R.id.tv_collectTime, "" + dataBean.getCollectTime())
                   .setText(R.id.tv_courseMoney, "" + dataBean.getCollectTime())
                .setText(R.id.tv_type, dataBean.getTypeName());
        // When getCollectTime() is 0, tv_courseMoney becomes INVISIBLE, which keeps its layout
        // space, and tv_free is shown. Any other value reverses this. Both branches set both views
        // because rows are recycled and would otherwise keep a previous row's visibility.
        if (dataBean.getCollectTime()==0){
            helper.getView(R.id.tv_courseMoney).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_free).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_courseMoney).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_free).setVisibility(View.INVISIBLE);
        }
    }
}
