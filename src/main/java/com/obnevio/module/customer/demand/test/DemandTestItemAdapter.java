/*
 * Renders the flattened list that DemandTestContentActivity.loadItems builds, using the header
 * layout for group entries and the item layout for selectable ones. Item rows register tv_name as
 * a child click. The activity toggles the selection on that click and rebinds, which redraws the
 * highlight here.
 */
package com.obnevio.module.customer.demand.test;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.DemandListHelperEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DemandTestItemAdapter extends BaseSectionQuickAdapter<DemandListHelperEntity, BaseViewHolder> {

    public DemandTestItemAdapter(int layoutResId, int sectionHeadResId, List<DemandListHelperEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    // Section header row
    @Override
    protected void convertHead(BaseViewHolder helper, DemandListHelperEntity item) {
        helper.setText(R.id.tv_name, item.getName());
    }

    // Item row, highlighted when selected in the hosting activity
    @Override
    protected void convert(BaseViewHolder helper, DemandListHelperEntity item, int i) {
        TextView mTextView = (TextView) helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.tv_name);
        // Casts mContext to DemandTestContentActivity, so this adapter only works inside that
        // activity. Both branches set a background because row views are recycled and would
        // otherwise keep a stale highlight.
        if (((DemandTestContentActivity) mContext).selected.contains(item)) {
            mTextView.setBackgroundResource(R.drawable.shpe_in_red_out_white);
        } else {
            mTextView.setBackgroundResource(R.color.white);
        }
    }
}
