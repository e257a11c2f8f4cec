/*
 * Supplies the five order tabs to a ViewPager. Each page is a new OrderPageFragment whose position
 * also serves as the order status it filters on, with position 0 showing all orders. The titles
 * read all, pending payment, pending shipment, pending receipt and pending evaluation.
 */
package com.obnevio.module.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderPagerAdapter extends FragmentPagerAdapter {


    /**
     * The context is accepted but not stored.
     */
    public OrderPagerAdapter (Context context,FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OrderPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 4 gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "待付款";
                break;
            case 2:
                title = "待发货";
                break;
            case 3:
                title = "待收货";
                break;
            case 4:
                title = "待评价";
                break;
        }
        return title;
    }
}
