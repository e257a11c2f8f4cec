/*
 * Hosts a two-page swipe screen, work and project, each page a lazily loading fragment, under a
 * tab strip whose tabs use a custom text view. initViews fills titles and fragments in matching
 * order, attaches the pager adapter, links the tab strip to the pager and then restyles its tabs;
 * the adapter reads both lists by position. Selecting a tab enlarges its text, shrinks the
 * previous one, posts an event through the presenter and moves the pager. The presenter's list
 * callbacks are implemented empty.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.fragment.mine.MyChance_projectFragment;
import com.obnevio.module.view.fragment.mine.MyChance_workFragment;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机会
 */
public class MyChanceActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    @BindView(R.id.my_viewpager)
    ViewPager mVp;

    @BindView(R.id.my_sliding_tabs)
    TabLayout mTb;

    /**
     * Index-aligned with fragments: getPageTitle reads titles at the same position getItem uses
     * for fragments.
     */
    private List<String> titles=new ArrayList<>();
    private List<BaseLazyFrameFragment> fragments=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chance);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        titles.add("工作");
        titles.add("项目");

        fragments.add(MyChance_workFragment.newInstance(""));
        fragments.add(MyChance_projectFragment.newInstance(""));

        // With a limit of 2 and only two pages, both fragments stay attached while swiping.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(new ChancePagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per page, titled by getPageTitle. setupTabs relies
        // on those tabs, so it must run after this.
        mTb.setupWithViewPager(mVp);
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // A zero height hides the selection indicator; the selected tab is marked by its text size
        // instead.
        mTb.setSelectedTabIndicatorHeight(0);

        setupTabs();

    }

    //tab切换
    private TabViewHolder tabHolder;
    /**
     * Gives each tab the custom layout and its title, and styles the first tab as selected by
     * hand. The listener is added only after this loop, so it does not run for the tab that is
     * already selected. titles must not outnumber the pager's pages, since getTabAt returns null
     * past the last tab.
     */
    private void setupTabs() {
        tabHolder = null;
        for (int i=0;i<titles.size();i++){
            TabLayout.Tab tabAt = mTb.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item_2);
            tabHolder = new TabViewHolder(tabAt.getCustomView());
            tabHolder.tvName.setText(titles.get(i));
            if (i ==0) {
                tabHolder.tvName.setSelected(true);
                tabHolder.tvName.setTextSize(22);
            }
        }
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Posts an empty payload under a fixed key through the presenter's helper on every
                // tab selection, before the tab is restyled.
                presenter.subscribeHelper.post("StockStockPage2Fragment-popup", "");
                tabHolder = new TabViewHolder(tab.getCustomView());
                tabHolder.tvName.setSelected(true);
                tabHolder.tvName.setTextSize(22);
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Shrinks the text back to 14, so only the selected tab shows the 22 size set
                // above and in the initial loop.
                tabHolder = new TabViewHolder(tab.getCustomView());
                tabHolder.tvName.setSelected(false);
                tabHolder.tvName.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Holds the name TextView found in a tab's custom view; a new holder is made each time a tab
     * is styled, and the tabHolder field keeps only the latest.
     */
    class TabViewHolder {
        TextView tvName;

        TabViewHolder(View item) {
            tvName = (TextView) item.findViewById(R.id.tab_item_name);
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Serves pages from the fragments list built in initViews; it creates no fragments itself.
     */
    class ChancePagerAdapter extends FragmentPagerAdapter {
        ChancePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public BaseLazyFrameFragment getFragment(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @OnClick({R.id.iv_message,R.id.iv_add})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_message){
            finish();
        }else if(view.getId() == R.id.iv_add){

        }
    }

    @Override
    public void showKnowledgeTypes(Object mDataBean) {

    }

    @Override
    public void showKnowledgeList(Object mDataBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
