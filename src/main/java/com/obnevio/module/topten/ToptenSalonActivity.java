/*
 * Shows a single type-1 ranking by adding a ToptenPageFragment into the ff_content container. It
 * also keeps the same once-per-second countdown and presenter-loaded amount as
 * ToptenIndexActivity. The Timer is created with the activity, posts each tick to the UI thread,
 * and is cancelled in onDestroy.
 */
package com.obnevio.module.topten;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.DateUtils;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToptenSalonActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_day_count)
    TextView tv_day_count;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Runs its task on a background thread, so each tick hands the text update to runOnUiThread.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topten_salon_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarColor = R.color.topten_top;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Type 1 is the same value the pager uses for its second tab.
        transaction.add(R.id.ff_content, ToptenPageFragment.newInstance(1));
        transaction.commit();

        // refresh the countdown text once per second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Today's date in yyyy-MM-dd form plus " 23:59:59" is the target that the
                        // current time is measured against.
                        String time = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
                        // The text is the days-to-quarter-end count, then "天", then the time left
                        // until the target.
                        tv_day_count.setText(DateUtils.getDaysToQuarterEnd() + "天" + DateUtils.getTimeDifference(DateUtils2.formatNow("yyyy-MM-dd HH:mm:ss"), time));
                    }
                });
            }
        }, 0, 1000);
        // The result arrives in showItem as the amount.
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

    public void back(View view) {
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showItem(Object data, int requestCode) {
        // The presenter's result is shown with toString and the unit "元".
        tv_count.setText(data.toString() + "元");
    }
}
