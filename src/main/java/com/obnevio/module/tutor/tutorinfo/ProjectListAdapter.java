/*
 * Binds project entries to list rows: it fills in the name, the service duration, the price, the
 * struck-through original price, the icon and an optional type label. It registers click and
 * long-click on each row's root view so the hosting screen's child listeners receive them. When
 * built with showCheck, it also sets each row's check mark from a selection list that it reads
 * straight from the hosting activity. Because rows are recycled, every optional view gets an
 * explicit state on each bind.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.addtutor.SelectServiceActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity;
import com.obnevio.module.view.activity.work.SelectProjectActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {
    /**
     * Only the three-argument constructor can set this to true; the two-argument constructor
     * leaves it false and convert skips the check-mark step.
     */
    private boolean showCheck = false;
    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data, boolean showCheck) {
        super(layoutResId, data);
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item,int position) {
        // Both listeners are attached to the same root view, so one row view delivers both a click
        // and a long-click to the adapter's child listeners.
        helper.addOnClickListener(R.id.root);
        helper.addOnLongClickListener(R.id.root);
        TextView tvOriginal = (TextView) helper.getView(R.id.tv_original);
        // OR-ing keeps the paint's other flags, and repeating this on a recycled row changes
        // nothing.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty duration falls back to "0", so the row shows "服务时长: 0分钟" instead of a blank.
        helper.setText(R.id.tv_desc, item.getProjectName())
                .setText(R.id.tv_comm, "服务时长: " + (UiUtils.isEmpty2(item.getProjectDuration()) ? "0" : item.getProjectDuration()) + "分钟")
                .setText(R.id.tv_price, item.getProductMoney() + "元")
                .setText(R.id.tv_original, item.getProductOriginal() + "元");
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        ImageLoader2.loadImageSource(iv.getContext(), item.getProductIcon(), iv, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
        // Each branch sets the visibility explicitly, so a recycled row that last showed a label
        // cannot keep a stale one.
        if (!UiUtils.isEmpty2(item.getProjectTypename())) {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ProjectTypename, item.getProjectTypename());
        }else {
            helper.getView(R.id.tv_ProjectTypename).setVisibility(View.GONE);
        }

        if (showCheck){
            // The list starts empty, so a host that is none of the three activity types leaves
            // every row unchecked.
            ArrayList<String> list = new ArrayList<>();
            if (mContext instanceof SelectServiceActivity){
                list = ((SelectServiceActivity) mContext).selectedNames;
            }else if (mContext instanceof ProjectManageListActivity) {
                list = ((ProjectManageListActivity) mContext).selectedIds;
            } else if (mContext instanceof SelectProjectActivity){
                list = ((SelectProjectActivity) mContext).detailIds;
            }

            // Each host list is matched against the item's detailId. Both branches set the
            // background so that recycled rows reset.
            if (list.contains(item.getDetailId())) {
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
            }else {
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
            }
        }
    }
}
