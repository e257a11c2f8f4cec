/*
 * Creates one ArticleShareFragment page per category entry in the supplied list. Each page is
 * built from the entry's type id, and its tab is titled with the entry's type name. The page count
 * follows the list size, and positions index straight into that list.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.view.fragment.home.ArticleShareFragment;

import java.util.ArrayList;

public class ArticleSharePagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this empty list with its argument, so the argument must not be
     * null: getCount calls size on it.
     */
    private ArrayList<FindInformationSeltypeEntity.DataBean> items = new ArrayList<>();

    public ArticleSharePagerAdapter(ArrayList<FindInformationSeltypeEntity.DataBean> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return ArticleShareFragment.newInstance(items.get(position).getTypeId());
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
