/*
 * Hosts three child list fragments under a three-tab TabLayout and shows one at a time.
 * onCreateView reuses a cached root view and calls initParams, then initViews; initParams adds the
 * tabs and a listener that hides the current child and shows the chosen one, while initViews
 * creates the children, adds all but the first hidden and sets currentTabIndex to 0. Both steps
 * return early when their work is already done, so repeated view creation adds neither tabs nor
 * children twice. After layout, tab views are given equal widths and side margins by reaching into
 * the TabLayout's private tab strip.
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

public class MyChance_projectFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.tl_item_2)
    TabLayout tabLayout;
    private View rootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    /**
     * Child fragments in tab order; a tab's position indexes this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String timelineType;
    /**
     * Index of the shown child, -1 until initViews sets it to 0; onTabSelected hides the child at
     * this index.
     */
    private int currentTabIndex = -1;
    /**
     * All three children get an empty timeline type, so they differ only by their position in
     * fragments.
     */
    private MyChance_projectItemFragment allFragment, publishedFragment, followedFragment;

    public MyChance_projectFragment() {
    }

    public static MyChance_projectFragment newInstance(String timelineType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TIMELINE_TYPE, timelineType);
        MyChance_projectFragment fragment = new MyChance_projectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused; a reused root is removed from any previous parent before being
        // returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_chance_project_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Colors are applied on every call because they come before the early return; unselected
        // text is black and selected text uses the red color resource.
        tabLayout.setTabTextColors(Color.BLACK, getResources().getColor(R.color.red));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Existing tabs mean this TabLayout was already set up, so the tabs, the listener and the
        // margin pass are not added again.
        if (tabLayout.getTabCount() > 0) {
            return;
        }
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("我发布的"));
        tabLayout.addTab(tabLayout.newTab().setText("我关注的"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Example: with child 0 shown and tab 2 chosen, one transaction hides fragments[0]
                // and shows fragments[2], then currentTabIndex becomes 2.
                getActivity().getSupportFragmentManager().beginTransaction().hide(fragments.get(currentTabIndex)).show(fragments.get(index)).commit();
                currentTabIndex = index;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the tabs are added, since setTabMargins works on the existing tab views.
        adjustTabLayout(tabLayout);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (!fragments.isEmpty()) {
            return;
        }
        // The tabs were added before their listener was set, so no selection has fired yet; from
        // here the first switch hides child 0.
        currentTabIndex = 0;
        allFragment = MyChance_projectItemFragment.newInstance("");
        publishedFragment = MyChance_projectItemFragment.newInstance("");
        followedFragment = MyChance_projectItemFragment.newInstance("");
        fragments.add(allFragment);
        fragments.add(publishedFragment);
        fragments.add(followedFragment);
        // All three fragments go into the same container in one transaction, and only index 0 is
        // shown. The activity's fragment manager is used, so the activity owns them. initViews
        // runs on every onCreateView, but only the first run creates and adds the fragments.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.root_main_item_item_2, fragments.get(0)).show(fragments.get(0)).add(R.id.root_main_item_item_2, fragments.get(1)).hide(fragments.get(1)).add(R.id.root_main_item_item_2, fragments.get(2)).hide(fragments.get(2)).commit();
    }

    /**
     * This host ignores both presenter results and loads nothing in lazyLoad.
     */
    @Override
    public void showKnowledgeTypes(Object response) {

    }

    @Override
    public void showKnowledgeList(Object response) {

    }

    /**
     * Uses the base class's stateView; the message text is ignored.
     */
    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void lazyLoad() {

    }

    private void adjustTabLayout(final TabLayout layout) {
        // Posting defers the margin change to a later turn of the main thread's message queue,
        // after the tabs just added are in the strip.
        layout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(layout, 10, 10);
            }
        });
    }

    /**
     * Gives each tab view an equal share of the width plus the given left and right margins in
     * dip; the tab strip is a private LinearLayout field of TabLayout reached by reflection.
     */
    public void setTabMargins(TabLayout layout, int leftDip, int rightDip) {
        // 获取TabLayout中的LinearLayout
        Class<?> tabLayout = layout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses, so
            // the field is found only when layout is exactly a TabLayout.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The field is private, so access must be opened before its value can be read.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(layout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // 计算dimension对应的像素值
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        // The int cast truncates; for example, 10 dip at density 2.625 is 26.25 px and becomes 26.
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // 遍历LinearLayout中的子View，设置边距
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Zeroed so the space around each tab's content comes only from the margins set below.
            child.setPadding(0, 0, 0, 0); // 重置padding

            // 创建新的LayoutParams
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, // 宽度设置为0，按权重平分
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            // Margins apply to every tab, so two neighbours sit left plus right apart, 20 dip for
            // the 10 and 10 passed by adjustTabLayout.
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);

            child.invalidate(); // 重新绘制子视图
        }
    }
}
