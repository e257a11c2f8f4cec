/*
 * Hosts three list pages behind a three-tab TabLayout and switches among them by hiding and
 * showing fragments rather than replacing them. onCreateView builds or reuses the cached root view
 * and binds tabLayout. It then calls initParams to build the tabs and their listener, and
 * initViews to create and add the three child pages. The tab listener and initViews share
 * fragments and currentIndex: initViews must have filled fragments and set currentIndex to 0
 * before a tab change can hide the current page. The pages are added through the host activity's
 * fragment manager, so their container id must be reachable from the activity's views.
 */
package com.obnevio.module.view.fragment.mine;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyChance_workFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    /**
     * Inflated once and kept across view recreations, so the same view and its bound tabLayout are
     * returned each time.
     */
    private View rootView;

    private final static String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private String timelineType;

    @BindView(R.id.tl_item)
    TabLayout tabLayout;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Position of the page now shown; -1 until initViews sets it to 0, after which the tab
     * listener keeps it equal to the visible page in fragments.
     */
    private int currentIndex = -1;

    private MyChance_workItemFragment allItemFragment, publishedItemFragment, followedItemFragment;

    public static MyChance_workFragment newInstance(String timelineType) {
        final Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        MyChance_workFragment fragment = new MyChance_workFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_chance_work_layout, null);
        }

        // A view can have only one parent, so a cached rootView still attached to an earlier
        // container is detached first; adding it again while attached would throw.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        // Binding must come before initParams, which reads tabLayout.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        tabLayout.setTabTextColors(Color.BLACK, getResources().getColor(R.color.red));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Clearing first keeps the tab count at three when initParams runs again on a recreated
        // view.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("我发布的"));
        tabLayout.addTab(tabLayout.newTab().setText("我关注的"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Reselecting the shown page, or choosing a tab with no created page, changes
                // nothing. Example: from page 0, selecting tab 2 hides fragments[0], shows
                // fragments[2] and sets currentIndex to 2.
                if (index == currentIndex || index >= fragments.size()) {
                    return;
                }
                getActivity().getSupportFragmentManager().beginTransaction()
                        .hide(fragments.get(currentIndex)).show(fragments.get(index))
                        .commit();
                currentIndex = index;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Deferred through post so the spacing is applied from the UI thread queue after the
        // current setup has finished.
        postTabSpacing(tabLayout);
    }

    private void postTabSpacing(TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabSpacing(tabLayout, 10, 10);
            }
        });
    }

    /**
     * 一次性设置tablayout的所有tab之间的距离（单位dp）
     */
    public void setTabSpacing(TabLayout tabLayout, int leftDip, int rightDip) {
        // getDeclaredField searches only the runtime class itself, so this relies on that class
        // declaring mTabStrip, the LinearLayout that holds one child view per tab.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values become pixels by multiplying by the screen density and truncating; at density
        // 2.75, 10 dp gives 27.5, stored as 27 px.
        int leftDpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightDpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View tabView = layout.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);

            // Zero width with weight 1 gives every tab an equal share of the strip's width left
            // after margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

            layoutParams.leftMargin = leftDpx;
            layoutParams.rightMargin = rightDpx;
            tabView.setLayoutParams(layoutParams);

            tabView.invalidate();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // Reset on every view creation to match the first page, which is the one left visible
        // below.
        currentIndex = 0;
        // The page list survives view recreation, so the pages are created and added only once;
        // adding them again would put duplicate pages in the container.
        if (!fragments.isEmpty()) {
            return;
        }
        allItemFragment = MyChance_workItemFragment.newInstance("");
        publishedItemFragment = MyChance_workItemFragment.newInstance("");
        followedItemFragment = MyChance_workItemFragment.newInstance("");

        fragments.add(allItemFragment);
        fragments.add(publishedItemFragment);
        fragments.add(followedItemFragment);

        // All three pages go in one transaction with only the first visible; later tab changes
        // only toggle visibility, so each page keeps its state.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.root_main_item_item, fragments.get(0)).show(fragments.get(0))
                .add(R.id.root_main_item_item, fragments.get(1)).hide(fragments.get(1))
                .add(R.id.root_main_item_item, fragments.get(2)).hide(fragments.get(2))
                .commit();
    }

    @Override
    public void showKnowledgeTypes(Object model) {

    }

    @Override
    public void showKnowledgeList(Object model) {

    }

    /**
     * Any presenter message is shown as the load-fail state of the inherited stateView.
     */
    @Override
    public void showMessage(String msg) {
        stateView.showLoadFail();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void lazyLoad() {
    }
}
