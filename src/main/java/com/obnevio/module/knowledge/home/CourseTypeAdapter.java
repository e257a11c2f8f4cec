/*
 * Shows one course type per row, using the DataBean stored under the key "name" in each item map.
 * It also remembers every row root it binds, so resetBackgrounds can paint them all white at once.
 */
package com.obnevio.module.knowledge.home;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.yiyanjia.dsdorg.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class CourseTypeAdapter extends BaseQuickAdapter<Map<String, GetappcoursetypeEntity.DataBean>, BaseViewHolder> {
    public CourseTypeAdapter(int layoutResId, @Nullable List<Map<String, GetappcoursetypeEntity.DataBean>> data) {
        super(layoutResId, data);
    }

    /**
     * Collects bound root views; a recycled root that is bound again is ignored by the set, so
     * each view is held once, in first-bound order.
     */
    private LinkedHashSet<View> selectedViews = new LinkedHashSet<>();
    @Override
    protected void convert(BaseViewHolder helper, Map<String, GetappcoursetypeEntity.DataBean> item, int pos) {
        helper.addOnClickListener(R.id.root);
        selectedViews.add(helper.getView(R.id.root));
        // Each item map must hold a DataBean under "name", since getTypeName is called on it
        // directly.
        helper.setText(R.id.listview_popwind_tv, item.get("name").getTypeName());
    }

    // 清除所有子view背景
    public void resetBackgrounds() {
        for (View view : selectedViews) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }
}
