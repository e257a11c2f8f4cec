/*
 * Supplies one tab per type entry to a ViewPager, using each entry's type name as its title. Tab 0
 * and the later tabs are given different fragment classes.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.view.fragment.home.TalentShareFragment;
import com.obnevio.module.view.fragment.home.TalentShareFragment_2;

import java.util.ArrayList;

public class TalentPagerAdapter2 extends FragmentPagerAdapter {
    /**
     * The empty list set here is replaced by the constructor's list, and null makes getCount
     * throw.
     */
    private ArrayList<FindTalenterSeltypeEntity.DataBean> data=new ArrayList<>();

    public TalentPagerAdapter2 (ArrayList<FindTalenterSeltypeEntity.DataBean> data, FragmentManager fm) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem (int position) {
        FindTalenterSeltypeEntity.DataBean bean=data.get(position);
        // The first tab uses TalentShareFragment and every later tab TalentShareFragment_2. Each
        // gets its type's id.
        return (position == 0) ? TalentShareFragment.newInstance(bean.getTypeId()) : TalentShareFragment_2.newInstance(bean.getTypeId());
    }

    @Override
    public int getCount () {
        // FragmentPagerAdapter calls getItem only for positions whose fragment does not yet exist
        // in the FragmentManager, so the tab count should stay fixed once pages are built.
        return data.size();
    }

    @Override
    public CharSequence getPageTitle (int position) {
        // The tab title is the type name at the same position as the page's fragment.
        return data.get(position).getTypeName();
    }
}
