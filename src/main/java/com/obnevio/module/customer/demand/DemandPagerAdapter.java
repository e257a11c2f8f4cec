/*
 * Supplies the demand screen's pages: position 0 is a PlanFragment, 1 a ReportFragment, and any
 * other position an InquisitionFragment. getCount returns 3, so the pager only asks for positions
 * 0 to 2, and the default branch serves position 2. Each fragment receives its position through
 * newInstance.
 */
package com.obnevio.module.customer.demand;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.customer.demand.report.ReportFragment;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;

public class DemandPagerAdapter extends FragmentPagerAdapter {



    public DemandPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        BaseFrameFragment fragment;
        switch (position) {
            case 0:
                fragment = PlanFragment.newInstance(0);
                break;
            case 1:
                fragment = ReportFragment.newInstance(1);
                break;
            default:
                fragment = InquisitionFragment.newInstance(2);
                break;
        }
        return fragment;
    }

    /**
     * The count must match the radio-to-page mapping in DemandActivity, which uses indexes 0 to 2.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
