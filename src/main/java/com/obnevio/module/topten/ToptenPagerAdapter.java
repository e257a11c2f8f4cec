/*
 * Provides the two ranking tabs. Page 0 gets a fragment of type 0 titled "代理商排名", and page 1 gets
 * type 1 titled "美容院排名".
 */
package com.obnevio.module.topten;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ToptenPagerAdapter extends FragmentPagerAdapter {

    public ToptenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "代理商排名";
                break;
            case 1:
                title = "美容院排名";
                break;
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ToptenPageFragment.newInstance(0);
                break;
            // Every position other than 0 maps to ranking type 1.
            default:
                fragment = ToptenPageFragment.newInstance(1);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the cases handled in getItem and getPageTitle.
        return 2;
    }

}
