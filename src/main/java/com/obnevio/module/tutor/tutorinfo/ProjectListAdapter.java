package com.obnevio.module.tutor.tutorinfo;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.b_2;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.addtutor.SelectServiceActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity;
import com.obnevio.module.view.activity.work.SelectProjectActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Project row adapter. showCheck is false unless the three-argument constructor enables it.
 */
public class ProjectListAdapter extends b_2<GetProjectListEntity.DataBean, BaseViewHolder> {
    private boolean showCheck = false;
    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data, boolean showCheck) {
        super(layoutResId, data);
        this.showCheck = showCheck;
    }

    @Override
    protected void a(BaseViewHolder helper, GetProjectListEntity.DataBean item,int position) {
        helper.a(R.id.root);
        helper.b(R.id.root);
        ((TextView) helper.c(R.id.tv_original)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.a(R.id.tv_desc, item.getProjectName())
                .a(R.id.tv_comm, "服务时长: " + (UiUtils.isEmpty2(item.getProjectDuration()) ? "0" : item.getProjectDuration()) + "分钟")
                .a(R.id.tv_price, item.getProductMoney() + "元")
                .a(R.id.tv_original, item.getProductOriginal() + "元");
        ImageView iv = (ImageView) helper.c(R.id.iv);
        ImageLoader2.loadImageSource(iv.getContext(), item.getProductIcon(), iv, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // item's type label.
        if (!UiUtils.isEmpty2(item.getProjectTypename())) {
            helper.c(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
            helper.a(R.id.tv_ProjectTypename, item.getProjectTypename());
        }else {
            helper.c(R.id.tv_ProjectTypename).setVisibility(View.GONE);
        }

        if (showCheck){
            // The list comes from whichever of the three activity types matches. Any other type
            // leaves it empty, so every row shows unchecked.
            ArrayList<String> list = new ArrayList<>();
            if (b instanceof SelectServiceActivity){
                list = ((SelectServiceActivity) b).selectedNames;
            }else if (b instanceof ProjectManageListActivity) {
                list = ((ProjectManageListActivity) b).selectedIds;
            } else if (b instanceof SelectProjectActivity){
                list = ((SelectProjectActivity) b).detailIds;
            }

            // Membership is tested with the item's detailId, and one of the two backgrounds is
            // always set so recycled rows stay correct.
            if (list.contains(item.getDetailId())) {
                helper.c(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
            }else {
                helper.c(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
            }
        }
    }
}
