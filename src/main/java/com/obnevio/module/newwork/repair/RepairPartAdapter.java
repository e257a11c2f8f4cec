/*
 * Binds each fault part's name and icon, and shows the mask view over parts whose select flag is
 * set. The flag itself is flipped by AddRepairActivity's child click listener. getSelectedParts
 * reads the flags back for validation and for the report.
 */
package com.obnevio.module.newwork.repair;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.RepairPartEntity;
import com.obnevio.shared.widget.imageviewall.NiceImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障部位
 */
public class RepairPartAdapter extends BaseQuickAdapter<RepairPartEntity, BaseViewHolder> {

    public RepairPartAdapter(int layoutResId, @Nullable List<RepairPartEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RepairPartEntity item, int pos) {
        // Enables child clicks on both the cell root and the mask, so a tap on either view reaches
        // the item child listener.
        helper
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.iv_mask);
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        imageView.setImageResource(item.getImg());
        NiceImageView iv_pick_bg = (NiceImageView) helper.getView(R.id.iv_mask);

        iv_pick_bg.setClick(false);
        // Both states are set explicitly, since recycled holders keep the previous item's
        // visibility.
        if (item.isSelect()) {
            iv_pick_bg.setVisibility(View.VISIBLE);
        } else {
            iv_pick_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list in adapter order, which fixes the order of ids in typeId; it is empty
     * when nothing is selected.
     */
    public List<RepairPartEntity> getSelectedParts() {
        List<RepairPartEntity> result = new ArrayList<>();
        for (RepairPartEntity repairPartEntity : mData) {
            if (repairPartEntity.isSelect())
                result.add(repairPartEntity);
        }
        return result;
    }

}
