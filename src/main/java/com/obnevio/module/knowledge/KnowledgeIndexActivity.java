/*
 * Shows three knowledge tabs in a ViewPager linked to a TabLayout, and opens on the tab given by
 * the "position" intent extra. initViews builds a KnowledgePagerAdapter, links the tab strip to
 * the pager and keeps every page alive. It also queues a post-layout pass that strips padding from
 * each tab and gives it fixed side margins. The DiscoverContract.View2 callbacks do nothing in
 * this activity.
 */
package com.obnevio.module.knowledge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;

/**
 * 三个模块  viewpager
 * 1.品牌教育
 * 2.店务管理
 * 3.美容小窍门
 */

public class KnowledgeIndexActivity extends BaseMvpActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract
        .View2 {

    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    private StateView stateView;
    private KnowledgePagerAdapter pagerAdapter;
    /**
     * Page index read from the "position" extra; it defaults to 0, the first tab.
     */
    private int initialPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("找知识");

        stateView = StateView.attach(this);
        // Unselected tab titles are black and the selected one is pink.
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new KnowledgePagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager takes tab titles from the adapter's getPageTitle, so the adapter must
        // be set before this call.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // With PAGE_COUNT = 3, the pager may keep up to three pages on each side of the current
        // one, which covers all of them. Switching tabs therefore never destroys a page's fragment
        // view.
        my_viewpager.setOffscreenPageLimit(KnowledgePagerAdapter.PAGE_COUNT);
        setTabMargins(my_sliding_tabs);

        initialPosition = getIntent().getIntExtra("position", 0);
        // ViewPager clamps an out-of-range index to the nearest page, so an extra of 7 opens page
        // 2.
        my_viewpager.setCurrentItem(initialPosition);

    }

    /**
     * 设置TabLayout间距的方法
     *
     * @param tabLayout TabLayout
     */
    private void setTabMargins(final TabLayout tabLayout) {
        // Posting defers the work until the TabLayout has attached and laid out its tab views, so
        // the strip has children and real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView mTextViewTxt = (TextView) mTextView.get(tabView);

                        //清除两边的padding
                        tabView.setPadding(0, 0, 0, 0);

                        //如果textview的宽度为0，则调用测量，否则取实际宽度
                        int width = mTextViewTxt.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // asks for its unconstrained natural width, and this width is only logged.
                        if (width == 0) {
                            mTextViewTxt.measure(0, 0);
                            width = mTextViewTxt.getMeasuredWidth();
                        }

                        LogUtils.debug("mTextView","width:"+width+" tabView:"+tabView.getWidth());
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Margins are raw pixels, not dp, so the visible gap changes with screen
                        // density.
                        params.leftMargin = 20;
                        params.rightMargin = 20;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Closes the screen; the View parameter lets it act as a click handler.
     */
    public void back(View view) {
        finish();
    }



    /**
     * Empty; the callbacks below are left empty as well.
     */
    @Override
    public void showData(Object object) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {

    }
}
