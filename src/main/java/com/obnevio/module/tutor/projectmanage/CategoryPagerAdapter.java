/*
 * Builds one pager page per CategoryEntity and titles it with the type name. A category whose type
 * id is "0999" gets a ProjectManageListFragment2. Any other category gets a
 * ProjectManageListFragment, started with the category itself and with the type id of its first
 * sub-item, or "1" when it has no sub-items.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.responsebean.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    public CategoryPagerAdapter(ArrayList<CategoryEntity> categories, FragmentManager fm) {
        super(fm);
        this.categories = categories;
    }

    /**
     * The initializer is replaced by the constructor argument, so the list belongs to the caller
     * and must not be null.
     */
    private ArrayList<CategoryEntity> categories = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        CategoryEntity e = categories.get(position);
        if ("0999".equals(e.getTypeId())) {
            return ProjectManageListFragment2.newInstance();
        } else {
            List subItems = e.getSubItems();
            return ProjectManageListFragment.newInstance(subItems != null && subItems.size() > 0 ? ((CategoryEntity) subItems.get(0)).getTypeId() : "1", e);
        }

    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTypeName();
    }

}
