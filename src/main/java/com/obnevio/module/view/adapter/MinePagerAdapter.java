/*
 * Supplies the pages of the user's own area. Titles and page count come from the given type list,
 * while each position's fragment is fixed by index rather than by the type.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.view.fragment.mine.MyEvaluateFragment;
import com.obnevio.module.view.fragment.mine.MyInformationFragment;

import java.util.ArrayList;

public class MinePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> types = new ArrayList<>();

    public MinePagerAdapter(ArrayList<FindKnowledgeSeltypeEntity.DataBean> data, FragmentManager fm) {
        super(fm);
        this.types = data;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 each get a new MyInformationFragment built with an empty string, and
        // every later position gets a MyEvaluateFragment.
        if (position == 0) {
            return MyInformationFragment.newInstance("");
        } else if (position == 1) {
            return MyInformationFragment.newInstance("");
        } else {

            return MyEvaluateFragment.newInstance("");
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

}
