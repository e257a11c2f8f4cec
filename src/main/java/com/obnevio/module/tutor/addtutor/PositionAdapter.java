/*
 * Binds each string row to a layout with a numbered label and an edit field; the label shows the
 * one-based position padded to two digits, and the last row's field is made focusable and asked
 * for focus, so the newest row is ready for typing.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Numbered input list; the last row takes the focus.
 */
public class PositionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PositionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // Positions 0 to 8 give "01" to "09"; position 9 and above give "10", "11" and so on, with
        // no padding.
        String num = position < 9 ? "0" + (position + 1) : (position + 1) + "";
        MaterialEditText ed=helper.getView(R.id.ed_info);
        if ((position+1)==mData.size()){
            ed.setFocusable(true);
            ed.setFocusableInTouchMode(true);
            ed.requestFocus();
        }
    helper.setText(R.id.tv_position, num);
    }
}
