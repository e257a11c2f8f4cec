/*
 * Serves brand tab pages. The tab named 推荐 gets FindPrefectureFragment with its brand id. Every
 * other tab gets FindPrefectureFragment2 with its brand id, its type id and the first brand's id.
 * setBrands works together with the generation-based item ids and POSITION_NONE so that replaced
 * lists get freshly built pages.
 */
package com.obnevio.module.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.view.fragment.home.FindPrefectureFragment;
import com.obnevio.module.view.fragment.home.FindPrefectureFragment2;

import java.util.ArrayList;

public class PrefecturePagerAdapter extends FragmentPagerAdapter {


    ArrayList<FindInstrumentSecondEntity.DataBean> brands = new ArrayList<>();

    private int generation = 0;

    public PrefecturePagerAdapter(ArrayList<FindInstrumentSecondEntity.DataBean> brands, FragmentManager fm) {
        super(fm);
        this.brands = brands;
    }

    @Override
    public Fragment getItem(int position) {
        if("推荐".equals(brands.get(position).getBrandsName())){
            return FindPrefectureFragment.newInstance(brands.get(position).getBrandsId());
        }else{
            // brands.get(0) is the first tab's brand id, and every non-推荐 page receives it.
            return FindPrefectureFragment2.newInstance(brands.get(position).getBrandsId(),brands.get(position).getTypeId(),brands.get(0).getBrandsId());
        }
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return brands.get(position).getBrandsName();
    }

    public void setBrands(ArrayList<FindInstrumentSecondEntity.DataBean> brands) {
        // Pages exist only for a non-empty list; new ids then make the pager create them anew.
        if (!this.brands.isEmpty()) {
            generation++;
        }
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The generation goes in the high 32 bits. For example, generation 2 and position 1 give
        // 8589934593, and FragmentPagerAdapter names fragments by this id.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys all pages and builds
        // them again.
        return POSITION_NONE;
    }
}
