/*
 * Flattens grouped children into the base adapter's row list while keeping the group order.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class GroupRecyclerAdapter<Parent, Child> extends BaseRecyclerAdapter<Child> {

    public GroupRecyclerAdapter(Context context) {
        super(context);
    }

    private LinkedHashMap<Parent, List<Child>> groupMap = new LinkedHashMap<>();

    private List<Parent> parentList = new ArrayList<>();

    /**
     * Null arguments leave the state unchanged. Children are laid out group by group in map
     * insertion order, so {A:[a1,a2], B:[b1]} yields rows a1, a2, b1. Every value list must be
     * non-null for addAll, and the lists are shared rather than copied.
     */
    protected void updateData(LinkedHashMap<Parent, List<Child>> groupMap, List<Parent> parentList) {
        if (groupMap == null || parentList == null) {
            return;
        }
        this.groupMap.clear();
        this.parentList.clear();
        this.groupMap.putAll(groupMap);
        this.parentList.addAll(parentList);

        dataList.clear();
        for (Parent parent : this.groupMap.keySet()) {
            List<Child> list = this.groupMap.get(parent);
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

}
