/*
 * Supplies a fixed pager of three pages, each a CouponPageFragment built from its position, with
 * titles for positions 0 to 2.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.view.fragment.home.CouponPageFragment;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    public CouponPagerAdapter(Context context, FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, so a
        // page's fragment is normally created once.
        return CouponPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Must change together with the title switch; a position outside 0 to 2 gets an empty
        // title.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "未使用";
                break;
            case 1:
                title = "已使用";
                break;
            case 2:
                title = "已过期";
                break;
        }
        return title;
    }
}
