/*
 * Supplies the two pages of the course detail screen. Position 0 is the catalog list, and position
 * 1 is the description page built from the description given to the constructor. getCount returns
 * 2, so the pager never reaches the default branches of getItem and getPageTitle.
 */
package com.obnevio.module.knowledge.home.classup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.knowledge.home.KnowledgeListotherFragment;
import com.obnevio.shared.mvpframe.base.BaseFragment;

public class ClassPagerAdapter extends FragmentPagerAdapter {
    private String description;

    public ClassPagerAdapter(FragmentManager fm, String description) {
        super(fm);
        this.description = description;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // The catalog page takes its data from the activity rather than from its argument,
                // so an empty string is passed.
                fragment = ClassLogFragment.newInstance("");
                break;
            case 1:
                fragment = ClassIndruduceFragment.newInstance(description);
                break;
            default:
                fragment = KnowledgeListotherFragment.newInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title carries two spaces on either side; an unknown position gives an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "  目录  ";
                break;
            case 1:
                title = "  详情  ";
                break;
            default:
                break;
        }
        return title;
    }
}
