/*
 * Supplies the two pages of a ViewPager along with their tab titles. Page 0 is a
 * BandpageDetailLogFragment built from detailId, and page 1 is a ClassIndruduceFragment built from
 * introId.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.knowledge.home.classup.ClassIndruduceFragment;
import com.obnevio.shared.mvpframe.base.BaseFragment;

public class BandPagerAdapter extends FragmentPagerAdapter {
    private String introId;
    private String detailId;

    public BandPagerAdapter(FragmentManager fm, String introId, String detailId) {
        super(fm);
        this.introId = introId;
        this.detailId = detailId;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = BandpageDetailLogFragment.newInstance(detailId);
                break;
            case 1:
                fragment = ClassIndruduceFragment.newInstance(introId);
                break;
            // getCount limits positions to 0 and 1, so this branch only repeats page 1 for
            // out-of-range requests.
            default:
                fragment = ClassIndruduceFragment.newInstance(introId);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are padded with spaces on both sides, and any other position gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "  目录  ";
                break;
            case 1:
                title = "  详情  ";
                break;
        }
        return title;

    }

}
