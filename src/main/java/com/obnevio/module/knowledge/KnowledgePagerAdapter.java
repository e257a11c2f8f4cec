/*
 * Supplies the pages and tab titles for the knowledge index pager. Each position maps to a
 * fragment built with that same index and to a fixed title. The default branches serve position 2,
 * and any higher position too.
 */
package com.obnevio.module.knowledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.knowledge.home.KnowledgeListFragment;
import com.obnevio.module.knowledge.home.KnowledgeListotherFragment;
import com.obnevio.module.knowledge.home.beautytips.BeautytipsFragment;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;

/**
 * 找知识界面
 */

public class KnowledgePagerAdapter extends FragmentPagerAdapter {

    /**
     * Public and not final; KnowledgeIndexActivity also uses it as the offscreen page limit.
     * Raising it without adding switch cases would repeat the third page and title.
     */
    public static int PAGE_COUNT = 3;

    public KnowledgePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        BaseLazyFrameFragment fragment;
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, so each page is normally created once and then reused.
        switch (position) {
            case 0:
                fragment = KnowledgeListFragment.newInstance(0);
                break;
            case 1:
                fragment = KnowledgeListotherFragment.newInstance(1);
                break;
            default:
                fragment = BeautytipsFragment.newInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "品牌教育";
                break;
            case 1:
                title = "店务管理";
                break;
            default:
                title = "美容小窍门";
                break;
        }
        return title;
    }
}
