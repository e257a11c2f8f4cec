/*
 * Supplies the pages of MallIndexActivity's ViewPager from the shared category list. Position 0 is
 * a RecommendFragment, position 1 a TrumpFragment, and each later position a MallDetailFragment
 * for that entry's typeId. Count and tab titles are read straight from the list, so it must hold
 * the two fixed entries before positions 0 and 1 are asked for.
 */
package com.obnevio.module.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.mall.detail.MallDetailFragment;
import com.obnevio.module.mall.detail.RecommendFragment;
import com.obnevio.module.mall.detail.TrumpFragment;

import java.util.ArrayList;

public class MallPagerAdapter extends FragmentPagerAdapter {

    /**
     * Overwritten by the constructor argument, so the adapter reads the caller's list and sees
     * everything appended to it.
     */
    private ArrayList<ShopParent.DataBean> dataList = new ArrayList<ShopParent.DataBean>();

    public MallPagerAdapter(ArrayList<ShopParent.DataBean> dataList, FragmentManager fm) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for the position, so
        // each branch creates one instance per position.
        if (position == 0) {
            return RecommendFragment.newInstance();
        } else if (position == 1) {
            return TrumpFragment.newInstance(dataList.get(position).getTypeId());
        }
        return MallDetailFragment.newInstance(dataList.get(position).getTypeId());
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTypeName();
    }
}
