/*
 * Binds each project DataBean to a row: name, efficacy, current and original price with a "元"
 * suffix, an icon loaded through ImageLoader2, and an optional type label. Taps on the root view
 * and on the add button are registered as child clicks, so the host handles them through the
 * adapter's child click listener, not here.
 */
package com.obnevio.module.tutor.projectmanage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {


    private boolean selected = false;


    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_add);

        TextView tvOriginal = (TextView) helper.getView(R.id.tv_original);
        // Strike-through is added to the existing paint flags, keeping anti-aliasing. It
        // runs on every bind, so recycled rows keep it.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // Each money value is joined with "元" before toDisplayText, so the price text carries that
        // suffix.
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_product_efficacy, item.getProductEfficacy())
                .setText(R.id.tv_price, UiUtils.toDisplayText(item.getProductMoney() + "元"))
                .setText(R.id.tv_original, UiUtils.toDisplayText(item.getProductOriginal() + "元"));
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        // The same mipmap is used both while loading and when loading fails.
        ImageLoader2.loadImageDefault(iv.getContext(), item.getProductIcon(), iv, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);

        // An empty type label is hidden with GONE so it takes no space; VISIBLE has to be set
        // again on each bind because rows are recycled.
        if (!UiUtils.isEmpty(item.getProjectTypename())) {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ProjectTypename, item.getProjectTypename());
        } else {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.GONE);
        }


    }


}
