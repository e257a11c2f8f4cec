/*
 * Builds one pager page per talent type, each a TalentShareFragment_2 made from the type's id and
 * titled with its type name. The page count and titles read the list passed to the constructor,
 * which the adapter holds by reference.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.view.fragment.home.TalentShareFragment_2;

import java.util.ArrayList;

public class TalentTypePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindTalenterSeltypeEntity.DataBean> types = new ArrayList<>();

    public TalentTypePagerAdapter(ArrayList<FindTalenterSeltypeEntity.DataBean> TypeList, FragmentManager manager) {
        super(manager);
        // Replaces the empty starting list with the caller's list itself.
        types = TypeList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps fragments by position, so if the list order changes, a
        // position can keep the fragment built for its earlier type.
        return TalentShareFragment_2.newInstance(types.get(position).getTypeId());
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
