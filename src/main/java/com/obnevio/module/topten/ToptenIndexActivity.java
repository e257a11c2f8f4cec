/*
 * Shows a two-tab ranking screen with a countdown line and an amount in the header. initViews
 * connects ToptenPagerAdapter to the ViewPager and the tab strip, then starts a one-second Timer.
 * Each tick posts to the UI thread and rewrites the countdown from the current clock, so the timer
 * keeps no state of its own. Last, initViews asks the presenter for a value, which comes back
 * through showItem. The Timer is created with the activity and cancelled in onDestroy.
 */
package com.obnevio.module.topten;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.DateUtils;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToptenIndexActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2{

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_day_count)
    TextView tv_day_count;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private ToptenPagerAdapter pagerAdapter;
    /**
     * Its task runs on the Timer's own background thread, which is why every tick hands the text
     * update to runOnUiThread.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toptenindex_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("TOP10");
        pagerAdapter = new ToptenPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);

        // There are only two pages, so a limit of 2 keeps both fragments attached while the user
        // switches tabs.
        my_viewpager.setOffscreenPageLimit(2);
        CouponPageActivity.adjustTabPadding(my_sliding_tabs);
        statusBarColor = R.color.topten_top;

        // refresh the countdown text once per second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The target is today's date in yyyy-MM-dd form followed by " 23:59:59".
                        // The text becomes the days-to-quarter-end count, then "天" (days), then
                        // the difference between now and that target.
                        String time = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
                        tv_day_count.setText(DateUtils.getDaysToQuarterEnd() + "天" + DateUtils.getTimeDifference(DateUtils2.formatNow("yyyy-MM-dd HH:mm:ss"), time));
                    }
                });
            }
        }, 0, 1000);
        // The presenter's answer arrives in showItem and is shown as the amount.
        presenter.loadUmcEntity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets this block run safely even when the timer field has already been
        // cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Takes a View so it fits the signature of a click handler, and simply closes the activity.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showItem(Object data, int requestCode) {
        // Whatever object the presenter returns is rendered with toString and followed by the unit
        // "元".
        tv_count.setText(data.toString() + "元");
    }
}
