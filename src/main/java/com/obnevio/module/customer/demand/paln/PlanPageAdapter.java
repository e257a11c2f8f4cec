/*
 * Feeds a ViewPager three fixed pages and their tab titles. Each page is a new
 * ClassIndruduceFragment built from a string argument that depends on the position.
 */
package com.obnevio.module.customer.demand.paln;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.knowledge.home.classup.ClassIndruduceFragment;
import com.obnevio.shared.util.LogUtils;

public class PlanPageAdapter extends FragmentPagerAdapter {


    public PlanPageAdapter(FragmentManager fm) {
        super(fm);
        LogUtils.debug("getItem", " PlanPageAdapter :");
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.debug("getItem", " getItem :" + position);
        // getCount is 3, so the ViewPager only asks for positions 0 to 2. Any other position falls
        // through and gets the same page as position 2.
        switch (position) {
            case 0:
                return ClassIndruduceFragment.newInstance("-1001");
            case 1:
                return ClassIndruduceFragment.newInstance("-1002");
            case 2:
                return ClassIndruduceFragment.newInstance("-1003");
            default:
                break;
        }

        return ClassIndruduceFragment.newInstance("-1003");

    }


    @Override
    public int getCount() {
        return 3;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String tabTitle = "";
        // Position 2 and any larger or unexpected position share the third title.
        switch (position) {
            case 0:
                tabTitle = "综述";
                break;
            case 1:
                tabTitle = "家居保养";
                break;
            default:
                tabTitle = "专家建议";
                break;
        }
        return tabTitle;

    }


}
