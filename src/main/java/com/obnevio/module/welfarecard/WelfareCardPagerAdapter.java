/*
 * Supplies three tab pages, each a WelfareCardPageFragment created with its position as the list
 * type and titled unused (未使用), used (已使用) or expired (已过期). getCount and the title switch must
 * change together, since a position outside 0–2 gets an empty title.
 */
package com.obnevio.module.welfarecard;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class WelfareCardPagerAdapter extends FragmentPagerAdapter {
    public WelfareCardPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, and
        // the position becomes both the row styling type and the subscription key suffix.
        return WelfareCardPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title= "未使用";
                break;
            case 1:
                title= "已使用";
                break;
            case 2:
                title= "已过期";
                break;
        }
        return title;
    }
}
