/*
 * Shows tag strings as toggleable chips. Tapping a chip adds its text to selectedTags or removes
 * it, then redraws the whole list. convert paints a selected chip with the work_1 stroke and a
 * "yes" icon and an unselected chip with gray and a "no" icon, and positive picks the good or bad
 * icon set. joinSelectedTags returns the choice as one comma-separated string in the order the
 * tags were tapped.
 */
package com.obnevio.module.order;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.shared.widget.rclayout.RCRelativeLayout;
import com.yiyanjia.dsdorg.R;

import java.util.LinkedList;
import java.util.List;

public class SelectTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The list holds tag text, not positions, so equal strings in the data toggle together. Being
     * a LinkedList, it keeps the order of selection.
     */
    private LinkedList<String> selectedTags = new LinkedList();
    public boolean positive;

    public SelectTagAdapter(int layoutResId, @Nullable List<String> data, boolean positive) {
        super(layoutResId, data);
        this.positive = positive;
        selectedTags.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position) {
        TextView textView = helper.getView(R.id.tv_name);
        helper.getView(R.id.rc_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTags.contains(item)) {
                    selectedTags.remove(item);
                } else {
                    selectedTags.add(item);
                }

                // Rebinding every row lets convert repaint each stroke and icon from selectedTags.
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.tv_name, item);
        RCRelativeLayout rcRelativeLayout = helper.getView(R.id.rc_layout);
        if (selectedTags.contains(item)) {
            rcRelativeLayout.setStrokeColor(mContext.getResources().getColor(R.color.work_1));

            Drawable drawable;
            if (positive) {
                drawable = mContext.getResources().getDrawable(R.drawable.good_yes);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.bad_yes);
            }

            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is used as its bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            rcRelativeLayout.setStrokeColor(mContext.getResources().getColor(R.color.gray));

            Drawable drawable;
            if (positive) {
                drawable = mContext.getResources().getDrawable(R.drawable.good_no);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.bad_no);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * For selected tags "a" then "b" this returns "a,b": the trailing comma is stripped. With no
     * selection it returns an empty string.
     */
    public String joinSelectedTags() {
        String tags = "";
        for (String t : selectedTags) {
            tags += t + ",";
        }
        return tags.endsWith(",") ? tags.substring(0, tags.length() - 1) : tags;
    }
}
