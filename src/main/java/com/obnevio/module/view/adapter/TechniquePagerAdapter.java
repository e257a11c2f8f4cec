/*
 * Pager whose page count and tab titles come from the category list, while each page's content
 * depends only on its position.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.mine.MyTechniqueFragment;
import com.obnevio.module.view.fragment.mine.MyTechniqueFragment2;

import java.util.ArrayList;

public class TechniquePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList = new ArrayList<>();

    public TechniquePagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList, FragmentManager fm) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the third page, position 2, uses MyTechniqueFragment2; every other position gets
        // MyTechniqueFragment. With fewer than three entries that page never appears.
        if (position == 2) {
            return MyTechniqueFragment2.newInstance("");
        } else {
            return MyTechniqueFragment.newInstance("");
        }


    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTypeName();
    }
}
