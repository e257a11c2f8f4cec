/*
 * Gives one FindTalenterFragment page per type entry, built from that entry's type id, and uses
 * the type name as the tab title. The constructor's list replaces the field's initial empty list,
 * and its size is the page count.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.view.fragment.home.FindTalenterFragment;

import java.util.ArrayList;

public class TalenterPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindTalenterSeltypeEntity.DataBean> types = new ArrayList<>();

    public TalenterPagerAdapter(ArrayList<FindTalenterSeltypeEntity.DataBean> types, FragmentManager fm) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the pager has no cached fragment for this position.
        return FindTalenterFragment.newInstance(types.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTypeName();
    }
}
