/*
 * Binds each category entity to a list row that shows its type name, and registers the row root as
 * a child-click target so the hosting screen's listener receives taps. Rows whose type level is
 * not "1" have every compound drawable of the name text removed.
 */
package com.obnevio.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * desc :项目类别列表adapter
 */

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public CategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item, int positions) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        // Null or any other level also takes this branch, because equals is called on the literal
        // "1"; only level-"1" rows keep whatever compound drawables the view already has.
        if(!"1".equals(item.getTypeLevel())) {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
