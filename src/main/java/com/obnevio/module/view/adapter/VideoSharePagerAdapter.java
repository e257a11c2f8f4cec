/*
 * Builds one VideoShareFragment_2 page per category entry, created from the entry's type id and
 * titled with its type name. The page count is the list size, and positions index straight into
 * the list, with no combined first page.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.home.VideoShareFragment_2;

import java.util.ArrayList;

/**
 * Description:分享视频
 */

public class VideoSharePagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this empty list with its argument, so passing null would make
     * getCount throw when it calls size.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> items = new ArrayList<>();

    public VideoSharePagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return VideoShareFragment_2.newInstance(items.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTypeName();
    }

}
