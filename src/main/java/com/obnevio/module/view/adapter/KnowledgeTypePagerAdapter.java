/*
 * Builds one page per knowledge type, each a VideoShareFragment_2 for that type's id. Page count
 * and tab titles read the same list, so list order sets tab order.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.home.VideoShareFragment_2;

import java.util.ArrayList;

public class KnowledgeTypePagerAdapter extends FragmentPagerAdapter{
    
    ArrayList<FindKnowledgeSeltypeEntity.DataBean> types = new ArrayList<>();

    public KnowledgeTypePagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> data, FragmentManager fm) {
        super(fm);
        this.types = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, so
        // the type id is read when that page is first created.
        return VideoShareFragment_2.newInstance(types.get(position).getTypeId());
    }

    @Override
    public int getCount() {
        return types.size();
    }

    private String pageTitle = "";
    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTypeName();
    }

}
