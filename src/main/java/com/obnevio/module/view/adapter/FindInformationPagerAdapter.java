/*
 * Gives one FindInformationFragment page per type entry, built from that entry's type id, and uses
 * the type name as the tab title. The constructor's list replaces the field's initial empty list,
 * and its size is the page count.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.view.fragment.home.FindInformationFragment;

import java.util.ArrayList;

public class FindInformationPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindInformationSeltypeEntity.DataBean> types = new ArrayList<>();

    public FindInformationPagerAdapter(ArrayList<FindInformationSeltypeEntity.DataBean> types, FragmentManager fm) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the pager has no fragment for this position yet.
        return FindInformationFragment.newInstance(types.get(position).getTypeId());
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
