/*
 * Supplies a view pager with pages under six fixed titles, each a CommMaterialFragment built from
 * its page index, so the title array length decides the page count.
 */
package com.obnevio.module.newwork.comm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CommMaterialPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"营业执照", "店内环境", "项目认证", "执业资格", "荣誉展示", "效果展示"};

    public CommMaterialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CommMaterialFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position runs from 0 to 5, matching the titles array.
        return titles[position];
    }
}
