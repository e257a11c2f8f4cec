/*
 * Supplies a fixed three-page appointment pager: every page is an AppointmentpageFragment created
 * with its page index, and each tab gets a hard-coded label for the same index.
 * FragmentPagerAdapter asks getItem for a position only when the FragmentManager does not already
 * hold that page's fragment.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.view.fragment.work.AppointmentpageFragment;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {

    public AppointmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AppointmentpageFragment fragment;

        switch (position) {
            case 0: {
                fragment = AppointmentpageFragment.newInstance(0);
                break;
            }
            case 1: {
                fragment = AppointmentpageFragment.newInstance(1);
                break;
            }
            // Any position other than 0 or 1 builds page 2, so an out-of-range index still returns
            // a fragment instead of failing.
            default: {
                fragment = AppointmentpageFragment.newInstance(2);
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = "待接单";
                break;
            case 1:
                title = "待完成";
                break;
            case 2:
                title = "已完成";
                break;
            // Positions outside 0–2 get an empty title; with getCount fixed at 3, the pager itself
            // only asks for 0, 1 and 2.
            default:
                title = "";
                break;
        }
        return title;
    }
}
