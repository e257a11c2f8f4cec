/*
 * Shows a screen with a title and three tabs over a ViewPager whose pages are
 * WelfareCardPageFragment instances supplied by WelfareCardPagerAdapter. onCreate inflates the
 * layout and binds the view fields with ButterKnife. initViews then styles the tabs, attaches the
 * pager adapter, links the tabs to the pager and narrows each tab through adjustTabMargins.
 * showLoading and showMessage use stateView, which is assigned only in initViews, so they depend
 * on initViews having run first.
 */
package com.obnevio.module.welfarecard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevio.module.bean.responsebean.WelfareCardBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 我的福利卡
 */
public class WelfareCardActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.my_sliding_tabs)
    TabLayout mMySlidingTabs;
    @BindView(R.id.my_viewpager)
    ViewPager mMyViewpager;

    private StateView stateView;
    private WelfareCardPagerAdapter pagerAdapter;
    ArrayList<WelfareCardBean> welfareCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfarecard);
        // Binding must follow setContentView because the lookups search the inflated layout, and a
        // required view that is not found makes the binding fail.
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(Object o, int type) {

    }

    @Override
    public void initData() {
        super.initData();

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("我的福利卡");
        stateView = StateView.inject(WelfareCardActivity.this);
        // Unselected tab text is black and the selected tab's text is rgb(252, 64, 112).
        mMySlidingTabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mMySlidingTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new WelfareCardPagerAdapter(this, getSupportFragmentManager());
        mMyViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the three
        // labels come from WelfareCardPagerAdapter.
        mMySlidingTabs.setupWithViewPager(mMyViewpager);
        mMySlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        // With only three pages, a limit of 3 keeps every page alive once it is created, so each
        // page's list and subscription survive tab switches.
        mMyViewpager.setOffscreenPageLimit(3);
        final TabLayout tabLayout = mMySlidingTabs;
        adjustTabMargins(tabLayout);
    }

    @Override
    public void showMessage(String message) {
        // Only switches the state view back to content; the message text itself is never
        // displayed.
        stateView.showContent();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * 优化方式计算Tab标签的宽度和边距
     **/
    public static void adjustTabMargins(final TabLayout tabLayout) {
        // Posting defers the work until after the tab strip has been laid out, so child widths are
        // real rather than 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {


                try {
                    // The first child is treated as the strip that holds one view per tab.
                    LinearLayout llTab = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < llTab.getChildCount(); i++) {

                        View child = llTab.getChildAt(i);
                        // Each tab view's private mTextView field is read by reflection. If the
                        // field is absent, NoSuchFieldException stops the loop for all remaining
                        // tabs and is only printed below.
                        Field declaredField = child.getClass().getDeclaredField("mTextView");
                        declaredField.setAccessible(true);
                        TextView mTextView = (TextView) declaredField.get(child);
                        child.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A text view not yet laid out is measured with unspecified specs (0) to
                        // get its natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LogUtils.debug("mTextView", "width:" + width + " tabView:" + child.getWidth());
                        //设置Margins
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // For a tab 360 px wide with 120 px of text, each margin is (360 - 120) /
                        // 2 - 5 = 115, leaving about the text width plus 10 px for the tab view.
                        params.leftMargin = (child.getWidth() - width) / 2 - 5;
                        params.rightMargin = (child.getWidth() - width) / 2 - 5;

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
