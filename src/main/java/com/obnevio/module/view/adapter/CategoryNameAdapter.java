/*
 * Shows a list of category names in which only the last entry keeps its normal text color. Rows
 * are recycled, so the first time a TextView is turned red its original ColorStateList is saved as
 * a view tag under the key R.id.tv_name. When that same view later shows the last entry, the saved
 * colors are put back.
 */
package com.obnevio.module.view.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CategoryNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CategoryNameAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {

        // 最后一项只显示名称,其余项可点击,追加 > 并标红
        if(position == mData.size()-1){
            helper.setText(R.id.tv_name, item);
            TextView view = helper.getView(R.id.tv_name);
            // Reads the colors saved by the else branch. A view that was never turned red has no
            // tag, so it keeps its current color.
            Object defaultColors = view.getTag(R.id.tv_name);
            if(defaultColors instanceof ColorStateList){
                view.setTextColor((ColorStateList) defaultColors);
            }
        }else{
            helper.addOnClickListener(R.id.tv_name);
            helper.setText(R.id.tv_name, item +"\t>");
            TextView view = helper.getView(R.id.tv_name);
            // The colors are saved only once. Saving again would store the red color as the view's
            // default.
            if(view.getTag(R.id.tv_name) == null){
                view.setTag(R.id.tv_name, view.getTextColors());
            }
            view.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
