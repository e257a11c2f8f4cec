package com.obnevio.module.knowledge.home.classup;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ClassCatalogAdapter extends b_2<CoursecatalogEntity.DataBean, d_2> {
    private FragmentActivity activity;
    private int selectedPosition = 0;

    public ClassCatalogAdapter(FragmentActivity activity, int layoutResId, @Nullable List<CoursecatalogEntity.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(d_2 helper, CoursecatalogEntity.DataBean item, int position) {
        helper.a(R.id.root);

        helper.a(R.id.tv_name, item.getCourseTitle())
                .a(R.id.tv_index, item.getCourseNumber() + "");
        TextView tv_name = (TextView) helper.c(R.id.tv_name);
        if ("0".equals(item.getIsWrite())) {
            tv_name.setTextColor(b.getResources().getColor(R.color.text_color_mid_black));
        } else {
            tv_name.setTextColor(b.getResources().getColor(R.color.text_color_gray));
        }

        helper.c(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(e.get(position).getIsWrite())) {
                    ((KonwledgeOtherDetailActivity) activity).playVideoAt(position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });

        if (selectedPosition == position && "0".equals(item.getIsWrite())) {
            helper.c(R.id.iv_right).setVisibility(View.VISIBLE);
        } else {
            helper.c(R.id.iv_right).setVisibility(View.INVISIBLE);
        }
    }
}
