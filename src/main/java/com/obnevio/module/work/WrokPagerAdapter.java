/*
 * Supplies a three-tab pager whose pages are WrokPageFragment instances, each built from an
 * integer type that combines the tab position with the mode given at construction, and labels the
 * tabs with fixed Chinese titles.
 */
package com.obnevio.module.work;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.work.pages.WrokPageFragment;

public class WrokPagerAdapter extends FragmentPagerAdapter{
    private int mode ;
    private Context context;

    public WrokPagerAdapter(Context context, FragmentManager fm, int mode) {
        super(fm);
        this.context = context;
        this.mode = mode;
    }

    /**
     * tab 位置 0/1/2 对应类型 1/2/3，mode 为 1、2、3 时类型再分别加 3、6、9
     */
    @Override
    public Fragment getItem(int position) {
        int type = 0;
        switch (position){
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            default:
                break;
        }
        // Example: mode 2 and position 1 give type 2, then 6 + 2 = 8. A mode other than 1 to 3
        // leaves the type at 1 to 3, and a position past 2 keeps 0, so only the mode offset
        // remains.
        if (mode == 1){
            type = 3 + type;
        }else if (mode == 2){
            type = 6 + type;
        }else if (mode == 3){
            type = 9 + type;
        }
        return WrokPageFragment.newInstance(type);
    }

    /**
     * Returns three pages, matching the cases in getItem and getPageTitle; a larger count would
     * give pages whose type is only the mode offset, titled 限时优惠.
     */
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "进行中";
                break;
            case 1:
                title = "未进行";
                break;
            case 2:
                title = "已失效";
                break;
            default:
                title = "限时优惠";
                break;
        }
        return title;
    }
}
