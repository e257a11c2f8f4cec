/*
 * Draws each template's picture, with the default image as placeholder and error image, plus a
 * marker that shows whether the row is the selected one. selectedPosition starts at -1, so no row
 * matches it until setSelectedPosition is called.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProjectManageMobanAdapter extends BaseQuickAdapter<MobanEntity.DataBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public ProjectManageMobanAdapter(int layoutResId, @Nullable List<MobanEntity.DataBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobanEntity.DataBean item, int position) {
        // Registers the root view for child clicks, so taps reach the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.root);
        ImageView icon = helper.getView(R.id.iv_pic);
        ImageLoader2.displayImage(icon.getContext(), UiUtils.nullToEmpty(item.getPicturePath()), icon, R.drawable.default_image, R.drawable.default_image);

        TextView tv_select = helper.getView(R.id.tv_select);

        // Exactly one row matches selectedPosition and shows the chosen marker; every other row
        // shows the unchecked marker.
        if(position ==  selectedPosition){
            tv_select.setBackgroundResource(R.mipmap.project_choose);
        }else{
            tv_select.setBackgroundResource(R.mipmap.project_uncheck);
        }
    }

    /**
     * Passing the current data to setNewData redraws every row, so both the old and the new
     * selection update their markers.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.setNewData(mData);
    }
}
