/*
 * Serves instrument tab pages. The tab named 推荐 gets FindInstrumentFragment2, and every other tab
 * gets FindInstrumentFragment with its type id; both receive the current keyword. setTypes swaps
 * the list, bumps typesVersion and notifies the pager. Because getItemPosition always returns
 * POSITION_NONE and the item ids carry the version, old fragments are dropped and new ones are
 * built.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.module.view.fragment.home.FindInstrumentFragment;
import com.obnevio.module.view.fragment.home.FindInstrumentFragment2;

import java.util.ArrayList;

public class InstrumentPagerAdapter extends FragmentPagerAdapter {


    ArrayList<HomeTabTypeEntity.DataBean> types = new ArrayList<>();

    public InstrumentPagerAdapter(ArrayList<HomeTabTypeEntity.DataBean> types, FragmentManager fm) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // The tab name must match the literal exactly. Any other name, including null, takes the
        // else branch.
        if("推荐".equals(types.get(position).getTypeName())){
            return FindInstrumentFragment2.newInstance(keyword);
        }else{
            return FindInstrumentFragment.newInstance(types.get(position).getTypeId(), keyword);
        }
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTypeName();
    }

    private int typesVersion = 0;

    @Override
    public long getItemId(int position) {
        // The version goes in the high 32 bits and the position in the low bits. For example,
        // version 1 and position 3 give 4294967299. FragmentPagerAdapter names fragments by this
        // id, so a fragment added under an older version is never reused.
        return ((long) typesVersion << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setTypes(ArrayList<HomeTabTypeEntity.DataBean> types) {
        this.types = types;
        typesVersion++;
        notifyDataSetChanged();
    }

    private String keyword = "";

    /**
     * The keyword is read only when getItem builds a page. Pages already built keep the keyword
     * they were given.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
