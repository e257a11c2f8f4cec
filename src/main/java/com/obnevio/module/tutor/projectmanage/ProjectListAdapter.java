package com.obnevio.module.tutor.projectmanage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProjectListAdapter extends b_2<GetProjectListEntity.DataBean, d_2> {


    private boolean selected = false;


    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(d_2 helper, GetProjectListEntity.DataBean item, int position) {
        helper.a(R.id.root)
                .a(R.id.tv_add);

        TextView tvOriginal = (TextView) helper.c(R.id.tv_original);
        // setFlags replaces every paint flag with strike-through alone rather than adding it. It
        // runs on every bind, so recycled rows keep it.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // The 元 suffix is appended before toDisplayText sees the value, so the helper always
        // receives a non-empty string.
        helper.a(R.id.tv_project_name, item.getProjectName())
                .a(R.id.tv_product_efficacy, item.getProductEfficacy())
                .a(R.id.tv_price, UiUtils.toDisplayText(item.getProductMoney() + "元"))
                .a(R.id.tv_original, UiUtils.toDisplayText(item.getProductOriginal() + "元"));
        ImageView iv = (ImageView) helper.c(R.id.iv);
        // The same drawable serves as both the placeholder and the error image.
        ImageLoader2.loadImageDefault(iv.getContext(), item.getProductIcon(), iv, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);

        // Visibility is set in both branches because rows are recycled. Otherwise a reused row
        // would keep the previous item's type label.
        if (!UiUtils.isEmpty(item.getProjectTypename())) {
            helper.c(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
            helper.a(R.id.tv_ProjectTypename, item.getProjectTypename());
        } else {
            helper.c(R.id.tv_ProjectTypename).setVisibility(View.GONE);
        }


    }


}
