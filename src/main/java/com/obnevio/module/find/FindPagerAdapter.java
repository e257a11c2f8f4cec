/*
 * Supplies the three find pages, creating each by position through FindPageFragment.newInstance,
 * and labels tabs from the titles list shared with the fragment.
 */
package com.obnevio.module.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.obnevio.module.view.fragment.find.FindPageFragment;

import java.util.ArrayList;

public class FindPagerAdapter extends FragmentPagerAdapter
{
    public ArrayList<String> titles = new ArrayList<>();

    public FindPagerAdapter(Context context, FragmentManager fm, ArrayList<String> titles)
    {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position)
    {
        return FindPageFragment.newInstance(position);
    }

    @Override
    public int getCount()
    {
        // Fixed at 3, so titles must hold at least three entries or getPageTitle throws.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A null or empty title shows as an empty label.
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }
}
