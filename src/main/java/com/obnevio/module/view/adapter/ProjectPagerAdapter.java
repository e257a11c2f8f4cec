/*
 * Fixed two-page pager. Page 0 holds a shop project fragment and page 1 a done project fragment,
 * each with a matching tab title.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.view.fragment.work.DoneProjectFragment;
import com.obnevio.module.view.fragment.work.ShopProjectFragment;
import com.obnevio.shared.mvpframe.base.BaseOptimizeFrameFragment;

public class ProjectPagerAdapter extends FragmentPagerAdapter {
    public ProjectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseOptimizeFrameFragment fragment;
        // Any position other than 0 falls to the default branch. Position 1, the only other page
        // getCount allows, therefore gets DoneProjectFragment.
        switch (position) {
            case 0:
                fragment = ShopProjectFragment.newInstance(0);
                break;
            default:
                fragment = DoneProjectFragment.newInstance(1);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String titleName;
        // Titles cover positions 0 and 1; any other position gets an empty title.
        switch (position) {
            case 0:
                titleName = "店内项目";
                break;
            case 1:
                titleName = "已做项目";
                break;
            default:
                titleName = "";
                break;
        }
        return titleName;
    }
}
