/*
 * Binds each course catalog entry to a row showing its title and number, greys out entries whose
 * isWrite value is not "0", and marks the selected playable entry with a right-side icon. Tapping
 * a playable row asks the hosting KonwledgeOtherDetailActivity to play that entry's video, records
 * its position and redraws every row so that only the tapped row keeps the icon. The activity
 * passed in must be a KonwledgeOtherDetailActivity, or the cast in the click handler throws.
 */
package com.obnevio.module.knowledge.home.classup;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ClassCatalogAdapter extends BaseQuickAdapter<CoursecatalogEntity.DataBean, BaseViewHolder> {
    private FragmentActivity activity;
    /**
     * Row that shows the icon; it starts at 0, which matches the first entry that the activity
     * loads into the player in showData.
     */
    private int selectedPosition = 0;

    public ClassCatalogAdapter(FragmentActivity activity, int layoutResId, @Nullable List<CoursecatalogEntity.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursecatalogEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);

        helper.setText(R.id.tv_name, item.getCourseTitle())
                .setText(R.id.tv_index, item.getCourseNumber() + "");
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // Only the exact string "0" counts as playable and gets dark text; any other value, null
        // included, gets grey text.
        if ("0".equals(item.getIsWrite())) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup uses the captured position into mData, so it reads the same entry
                // that was bound to this row.
                if ("0".equals(mData.get(position).getIsWrite())) {
                    ((KonwledgeOtherDetailActivity) activity).playVideoAt(position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });

        // The icon needs both conditions, so a selected row whose entry is not playable shows
        // none; INVISIBLE keeps the icon's space in the row layout.
        if (selectedPosition == position && "0".equals(item.getIsWrite())) {
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);
        }
    }
}
