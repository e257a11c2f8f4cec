/*
 * Pager with one tab per category entry, each titled by the entry's type name. The page count
 * follows the list size.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.mine.MyShareFragment;

import java.util.ArrayList;

public class SharePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList = new ArrayList<>();

    public SharePagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList, FragmentManager fm) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored, so every page gets a MyShareFragment built the same way and tabs
        // differ only in their titles.
        return MyShareFragment.newInstance("");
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
