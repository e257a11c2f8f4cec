/*
 * Shows a list of labels, each beside an icon picked from a fixed table by position, and reports
 * taps on an item's root view through the adapter's child-click listener.
 */
package com.obnevio.module.personnelmanagement;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PersonnelAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Five icons in display order; position indexes this array directly, so the list may hold at
     * most five items.
     */
    private int[] icons={R.mipmap.personnel_qingjia,R.mipmap.personnel_chuchai,R.mipmap.personnel_waichu,R.mipmap.personnel_work_overtime,R.mipmap.personnel_buka,};
    public PersonnelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    // Binds the item at the given position
    @Override
    protected void convert(BaseViewHolder helper, String item,int position) {
        helper.setText(R.id.tv,item);
        ((ImageView)helper.getView(R.id.iv)).setImageResource(icons[position]);
        helper.addOnClickListener(R.id.root);
    }




}
