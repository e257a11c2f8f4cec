/*
 * Supplies the two pages of a follow-up pager: page 0 is an AddFlowFragment and page 1 a
 * MessageFlowFragment, each with a tab title. The message page is created with type 1, so the
 * pager's host activity must be a FlowActivity.
 */
package com.obnevio.module.customer.flow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.shared.mvpframe.base.BaseFrameFragment;

/**
 * 流程的 fragment
 */
public class FlowPagerAdapter extends FragmentPagerAdapter {
    public FlowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the message page; getCount limits positions to 0 and 1.
        BaseFrameFragment fragmnet = null;
        switch (position) {
            case 0:
                fragmnet = AddFlowFragment.newInstance(0);
                break;
            default:
                fragmnet = MessageFlowFragment.newInstance(1);
                break;
        }
        return fragmnet;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title =  "记录跟进";
                break;
            case 1:
                title =  "短信跟进";
                break;
            default:
                title =  "记录跟进";
                break;
        }
        return title;
    }
}
