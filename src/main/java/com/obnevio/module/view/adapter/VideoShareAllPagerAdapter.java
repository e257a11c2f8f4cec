/*
 * Builds one video page per category entry. The first page is always a VideoShareFragment created
 * with "ALL", and every later page is a VideoShareFragment_2 created from the entry's type id.
 * Every tab, including the first, is titled with its entry's type name, so the list's first entry
 * must stand for the combined page.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.home.VideoShareFragment;
import com.obnevio.module.view.fragment.home.VideoShareFragment_2;

import java.util.ArrayList;

/**
 * Description:分享视频  全部
 */

public class VideoShareAllPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> items = new ArrayList<>();

    public VideoShareAllPagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // The entry is read even for position 0, where its type id is ignored; the list must
        // therefore hold an entry at every position getCount reports.
        FindKnowledgeSeltypeEntity.DataBean dataBean = items.get(position);
        return position == 0 ? VideoShareFragment.newInstance("ALL") : VideoShareFragment_2.newInstance(dataBean.getTypeId());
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
