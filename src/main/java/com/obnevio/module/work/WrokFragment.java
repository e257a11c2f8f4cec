/*
 * Shows a tabbed pager whose pages come from WrokPagerAdapter, configured by a timeline type.
 * newInstance stores the type in the arguments; onCreateView inflates the layout once, reuses it
 * on later calls, binds the views, then runs initParams. initParams reads the type back, builds
 * the adapter with it, links the TabLayout to the ViewPager and styles the tabs. After layout, a
 * posted task re-centres each tab by reading its text view through reflection and resizing its
 * side margins.
 */
package com.obnevio.module.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;

public class WrokFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls so a recreated fragment view returns the same hierarchy,
     * with the same bound pager and tabs, instead of inflating again.
     */
    private View rootView;

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    /**
     * Stays 0 until initParams reads the argument.
     */
    private int timelineType = 0;
    private WrokPagerAdapter pagerAdapter;

    /**
     * Use this to create the fragment: initParams reads the type from getArguments(), which has no
     * arguments to read if the fragment was built another way.
     */
    public static WrokFragment newInstance(int timelineType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TIMELINE_TYPE, timelineType);
        WrokFragment fragment = new WrokFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null == rootView)
            rootView = inflater.inflate(R.layout.fragment_wrok, null);

        // A cached rootView may still be attached to the previous container, and adding a view
        // that already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        // Must run before initParams, which uses my_sliding_tabs and my_viewpager.
        bindViews(rootView);

        initParams();

        return rootView;
    }

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    @Override
    public void initParams() {
        super.initParams();
        timelineType = getArguments().getInt(ARG_TIMELINE_TYPE);
        LogUtils.debug("WrokFragment", "WrokFragment type:" + timelineType);
        // Unselected tabs show black text, the selected tab rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //设置底部下划线 颜色
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter gets the activity's fragment manager rather than this fragment's child
        // manager, plus the timeline type that decides its pages.
        pagerAdapter = new WrokPagerAdapter(getActivity(), getActivity().getSupportFragmentManager(), timelineType);
        my_viewpager.setAdapter(pagerAdapter);
        // Creates one tab for each adapter page and keeps tab selection and page swipes in step.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        // 设置tab标签平分
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not destroy and recreate them.
        my_viewpager.setOffscreenPageLimit(3);
        adjustTabMargins(my_sliding_tabs);
    }

    /**
     * 调整tablayout中tab间隔问题
     */
    private void adjustTabMargins(final TabLayout tabLayout) {
        // Posted so it runs after the tab layout has been measured and laid out, when tab widths
        // are known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is the strip that holds one view for each tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View child = mTabStrip.getChildAt(i);
                        // The tab's text view is a private field, so it is reached by name; if the
                        // field is absent, the exception stops the loop and tabs not yet handled
                        // keep their default margins.
                        Field f = child.getClass().getDeclaredField("mTextView");
                        f.setAccessible(true);
                        TextView tv = (TextView) f.get(child);
                        // Padding is cleared so the margins set below alone decide the space
                        // around the text.
                        child.setPadding(0,0,0,0);
                        int width = tv.getWidth();
                        // A text view not yet laid out reports width 0; measure(0, 0) uses
                        // UNSPECIFIED in both directions, giving its natural text width.
                        if (width == 0) {
                            tv.measure(0, 0);
                            width = tv.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Splits the tab's spare width between both sides, less 10 px: a 200 px
                        // tab with 80 px of text gets (200 - 80) / 2 - 10 = 50 px on each side.
                        params.leftMargin = (child.getWidth() - width) / 2 - 10;
                        params.rightMargin = (child.getWidth() - width) / 2 - 10;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
