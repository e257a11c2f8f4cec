/*
 * Pager adapter with one page per entry in the supplied category list. Each page is a
 * MyVideoFragment created from the entry's type id, and its tab title is the entry's type name.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.mine.MyVideoFragment;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList = new ArrayList<>();

    /**
     * Keeps the caller's list reference, not a copy, so page count and titles follow that list's
     * current contents.
     */
    public VideoPagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> dataList, FragmentManager fm) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return MyVideoFragment.newInstance(dataList.get(position).getTypeId());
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
