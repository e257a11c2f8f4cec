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

/**
 * Course rows on the lecturer homepage, bound to the activity's courses list.
 */
public class CourseIntroduceAdapter extends BaseQuickAdapter<CourseIntroduceEntity.DataBean,BaseViewHolder> {
    public CourseIntroduceAdapter(int layoutResId, @Nullable List<CourseIntroduceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, CourseIntroduceEntity.DataBean dataBean, int i) {
        helper.a(R.id.root);
        ImageView view = (ImageView) helper.c(R.id.iv);
        ImageLoader2.loadImageDefault(b, dataBean.getCoverIcon(), view,R.drawable.default_image,R.drawable.default_image);
        // The "" + prefix turns the numeric fields into text before they are set.
        helper.a(R.id.tv_name, dataBean.getCourseTitle())
                .a(R.id.tv_couresTime, "" + dataBean.getCouresTime())
                .a(R.id.tv_collectTime, "" + dataBean.getCollectTime())
                   .a(R.id.tv_courseMoney, "" + dataBean.getCollectTime())
                .a(R.id.tv_type, dataBean.getTypeName());
        // A collectTime of 0 shows the free label in place of the price. Both views are set in
        // both branches because rows are recycled: a row reused from a free course must get its
        // price view back. INVISIBLE keeps each view's space in the row.
        if (dataBean.getCollectTime()==0){
            helper.c(R.id.tv_courseMoney).setVisibility(View.INVISIBLE);
            helper.c(R.id.tv_free).setVisibility(View.VISIBLE);
        }else {
            helper.c(R.id.tv_courseMoney).setVisibility(View.VISIBLE);
            helper.c(R.id.tv_free).setVisibility(View.INVISIBLE);
        }
    }
}
