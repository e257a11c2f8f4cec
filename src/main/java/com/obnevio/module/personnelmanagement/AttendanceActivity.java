/*
 * Hosts three tabs, attendance, apply and statistics, as fragments stacked in fl_content, and
 * switches tabs by showing one fragment and hiding the other two. onCreate adds all three with
 * only the first visible. initViews reads the target place (company name, code, coordinates and
 * radius) from the intent, then selects the attendance tab, which passes those values to the
 * attendance fragment as arguments. onLocationChanged measures the distance from a location fix to
 * the target and logs whether it lies within the radius.
 */
package com.obnevio.module.personnelmanagement;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.LogUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class AttendanceActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2, TencentLocationListener {
    private final static String TAG = AttendanceActivity.class.getCanonicalName();
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_attendance)
    TextView mTvAttendance;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_statistics)
    TextView mTvStatistics;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The indices are fixed, 0 attendance, 1 apply and 2 statistics, and onViewClicked depends on
     * that order.
     */
    private ArrayList<BaseLazyFrameFragment> fragments = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_activity_layout);

        fragments.add(new AttendanceFragment());
        fragments.add(new ApplyFragment());
        fragments.add(new StatisticsFragment());

        // A single transaction adds all three fragments before any tab switch, and the hide calls
        // keep fragments 1 and 2 off screen.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, fragments.get(0))
                .add(R.id.fl_content, fragments.get(1)).hide(fragments.get(1))
                .add(R.id.fl_content, fragments.get(2)).hide(fragments.get(2))
                .commit();
    }

    private String commName;
    private String commercialCode;
    private double targetLng, targetLat, radius;
    private TencentLocationManager locationManager;

    @Override
    public void initViews() {
        super.initViews();
        commName = getIntent().getStringExtra("commName");
        commercialCode = getIntent().getStringExtra("commercialCode");
        // "lat" and "lng" arrive as strings. A missing extra makes parseDouble throw
        // NullPointerException, and text that is not a number makes it throw
        // NumberFormatException.
        targetLat = Double.parseDouble(getIntent().getStringExtra("lat"));
        targetLng = Double.parseDouble(getIntent().getStringExtra("lng"));
        // radius is read as a double extra and defaults to 0. With 0, only a distance of exactly 0
        // counts as in range.
        radius = getIntent().getDoubleExtra("radius", 0);

        // The attendance tab starts selected, with the place it checks against.
        onViewClicked(mTvAttendance);
    }

    @Override
    public void showData(Object data, int id) {
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // The distance is in metres, as the log shows. With a radius of 200, a distance of 150.3
        // logs true and 250 logs false.
        double distance = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(), tencentLocation.getLongitude(), targetLat, targetLng);
        LogUtils.debug(TAG, "TencentLocationUtils 距离考勤地点:" + distance + "米，是否在考勤范围内：" + (distance <= radius));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are removed only when a manager is present. Removing them stops location
        // callbacks into the destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Closes the screen. It takes a View so that it matches a click-handler signature.
     */
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_attendance, R.id.tv_apply, R.id.tv_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attendance:
                // The attendance fragment receives code, company name, target coordinates and
                // radius each time its tab is tapped.
                Bundle b = new Bundle();
                // These argument keys differ from the intent's extra names, for example
                // commercial_code here against commercialCode there, so the attendance fragment
                // must read these keys.
                b.putString("commercial_code", commercialCode);
                b.putString("commpany_name", commName);
                b.putDouble("latitude", targetLat);
                b.putDouble("longitude", targetLng);
                b.putDouble("radius", radius);
                fragments.get(0).setArguments(b);

                getSupportFragmentManager()
                        .beginTransaction()
                        .show(fragments.get(0))
                        .hide(fragments.get(1))
                        .hide(fragments.get(2))
                        .commit();

                // All three tabs have their selected state set, so exactly one tab looks selected
                // after each switch.
                mTvAttendance.setSelected(true);
                mTvApply.setSelected(false);
                mTvStatistics.setSelected(false);
                break;
            case R.id.tv_apply:
                // Each case shows its own fragment and hides the other two, which keeps only one
                // page visible in fl_content.
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(fragments.get(1))
                        .hide(fragments.get(0))
                        .hide(fragments.get(2))
                        .commit();

                mTvAttendance.setSelected(false);
                mTvApply.setSelected(true);
                mTvStatistics.setSelected(false);
                break;
            case R.id.tv_statistics:
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(fragments.get(2))
                        .hide(fragments.get(0))
                        .hide(fragments.get(1))
                        .commit();

                mTvAttendance.setSelected(false);
                mTvApply.setSelected(false);
                mTvStatistics.setSelected(true);
                break;
        }
    }
}
