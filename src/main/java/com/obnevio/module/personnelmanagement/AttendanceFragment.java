/*
 * Check-in screen that takes one device location fix, measures its straight-line distance to an
 * attendance point passed in the fragment arguments, and labels the result as in range or as a
 * field check-in. onCreateView reuses a single inflated root, binds the views and calls
 * initParams, which starts the location request and the radar scan animation for the current shift
 * side. onResume then loads the target coordinates, radius and company fields from the arguments.
 * The first onLocationChanged callback stops the scan, updates the labels or reports the failure,
 * and then unsubscribes, so each view creation yields one fix. onDestroyView unsubscribes again in
 * case no fix arrived.
 */
package com.obnevio.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.RadarView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.yiyanjia.dsdorg.R;

public class AttendanceFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.ApplyView, TencentLocationListener {

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_attendance_group)
    TextView mTvAttendanceGroup;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_work_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.tv_start_work_runing)
    TextView mTvStartWorkRuning;
    @BindView(R.id.tv_start_work_runing_time)
    TextView mTvStartWorkRuningTime;
    @BindView(R.id.tv_start_work_reset_location)
    TextView mTvStartWorkResetLocation;
    @BindView(R.id.cl_start_work_content_preview)
    ConstraintLayout mClStartWorkContentPreview;
    @BindView(R.id.tv_start_work_attendance_time)
    TextView mTvStartWorkAttendanceTime;
    @BindView(R.id.tv_start_work_states_label)
    TextView mTvStartWorkStatesLabel;
    @BindView(R.id.tv_start_work_quikly)
    TextView mTvStartWorkQuikly;
    @BindView(R.id.tv_start_work_location)
    TextView mTvStartWorkLocation;
    @BindView(R.id.tv_start_work_apply_patch_card)
    TextView mTvStartWorkApplyPatchCard;
    @BindView(R.id.cl_start_work_content_result)
    ConstraintLayout mClStartWorkContentResult;
    @BindView(R.id.cl_start_work_content)
    ConstraintLayout mClStartWorkContent;
    @BindView(R.id.tv_end_work_runing)
    TextView mTvEndWorkRuning;
    @BindView(R.id.tv_end_work_runing_time)
    TextView mTvEndWorkRuningTime;
    @BindView(R.id.tv_end_work_reset_location)
    TextView mTvEndWorkResetLocation;
    @BindView(R.id.cl_end_work_content_preview)
    ConstraintLayout mClEndWorkContentPreview;
    @BindView(R.id.tv_end_work_attendance_time)
    TextView mTvEndWorkAttendanceTime;
    @BindView(R.id.tv_end_work_states_label)
    TextView mTvEndWorkStatesLabel;
    @BindView(R.id.tv_end_work_quikly)
    TextView mTvEndWorkQuikly;
    @BindView(R.id.tv_end_work_location)
    TextView mTvEndWorkLocation;
    @BindView(R.id.tv_end_work_apply_patch_card)
    TextView mTvEndWorkApplyPatchCard;
    @BindView(R.id.cl_end_work_content_result)
    ConstraintLayout mClEndWorkContentResult;
    @BindView(R.id.rv_start_work_scan)
    RadarView mRvStartWorkScan;
    @BindView(R.id.rv_end_work_scan)
    RadarView mRvEndWorkScan;
    @BindView(R.id.cl_end_work_content)
    ConstraintLayout mClEndWorkContent;



    //上班,标识：0
    //下班：标识：1
    private int workType = 0;

    /**
     * Root view kept across onCreateView calls so the inflated layout survives when the fragment's
     * view is re-created; onCreateView detaches it from any previous parent before returning it.
     */
    private View rootView;

    /**
     * 接收位置位置
     */
    private TencentLocationManager locationManager;

    //传入考勤地址的经纬度
    private double latitude;
    /**
     * Together with latitude, this is the target point each fix is measured against; both values
     * and attendanceRadius are filled in onResume, and a missing key reads as 0.0.
     */
    private double longitude;

    //判断上下班打卡地点是否处于有效打卡范围
    private double attendanceRadius;

    private String companyName;

    private String commercialCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only once; later onCreateView calls, such as on return from the back
        // stack, reuse the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_attendance, null);
        }
        // A view can have only one parent, so the cached root is removed from the container it was
        // last attached to; otherwise Android would throw when it attaches the view again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binding and initParams run on every onCreateView, so each view creation starts a fresh
        // location request and resets the radar animation.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        //接收传送过来的考勤数据
        Bundle bundle = getArguments();
        // getArguments must return a bundle here, and missing string keys come back null. Because
        // onResume follows onCreateView, the location request is already running when these fields
        // are set, and the distance check uses whatever values they hold when the fix arrives.
        companyName = bundle.getString("commpany_name");
        commercialCode = bundle.getString("commercial_code");
        latitude = bundle.getDouble("latitude");
        longitude = bundle.getDouble("longitude");
        attendanceRadius = bundle.getDouble("radius");
    }

    @Override
    public void initParams() {
        super.initParams();

        //获取当前位置
        requestLocation();

        //扫描线条初始化
        if (workType == 0) {
            // With workType 0, the start-work radar animates while the end-work radar is held
            // still, and the start-work result label stays hidden until a fix arrives.
            mRvStartWorkScan.setDirection(-1);
            mRvStartWorkScan.startScan();

            mRvEndWorkScan.setDirection(-1);
            mRvEndWorkScan.stopScan();
            mTvStartWorkRuningTime.setVisibility(View.GONE);

        } else {
            mRvStartWorkScan.setDirection(-1);
            mRvStartWorkScan.stopScan();

            mRvEndWorkScan.setDirection(-1);
            mRvEndWorkScan.startScan();

        }

    }

    /**
     * 请求位置信息
     */
    public void requestLocation() {

        // Level 4 and a 5000 ms interval are passed as they are; because onLocationChanged
        // unsubscribes after its first call, one fix is used per request.
        TencentLocationRequest request = TencentLocationRequest.create();

        request.setRequestLevel(4);          //请求定位的等级
        request.setInterval(5 * 1000);            //多久获位置一次，单位ms

        // The manager is stored so that onLocationChanged and onDestroyView can later call
        // removeUpdates with this same listener.
        locationManager = TencentLocationManager.getInstance(getContext());
        locationManager.requestLocationUpdates(request, this);

    }


    /**
     * 定位回调
     *
     * @param tencentLocation 位置实体
     * @param error           错误码
     * @param s               信息
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // The result label is shown and the active radar stopped before the error code is checked,
        // so both happen on success and on failure alike.
        mTvStartWorkRuningTime.setVisibility(View.VISIBLE);

        if (workType == 0) {
            mRvStartWorkScan.stopScan();
        } else {
            mRvEndWorkScan.stopScan();
        }

        if (error == 0) {
            //定位成功

            //根据两点坐标算出直线距离（单位：米）
            double distance = TencentLocationUtils
                    .distanceBetween(tencentLocation.getLatitude(),
                            tencentLocation.getLongitude(), latitude,
                            longitude);

            // The comparison is inclusive. With a 200 m radius, a fix exactly 200 m away sets
            // 上班打卡, while a fix 201 m away sets 外勤打卡. A radius left at 0.0 makes every fix except
            // the exact point fall out of range.
            if (distance <= attendanceRadius) {
                mTvStartWorkRuningTime.setText("上班打卡");
            } else {
                mTvStartWorkRuningTime.setText("外勤打卡");
            }


            LogUtils.debug("AttendanceFragment", "TencentLocationUtils 距离考勤地点:" + distance + "米，是否在考勤范围内：" + (distance <= attendanceRadius));


        } else {
            //定位失败

            mTvStartWorkRuning.setText("定位失败");

            // Codes 1 and 2 also show a toast; 4 and 404 are only logged, and any other non-zero
            // code just leaves the failure text.
            if (1 == error) {
                //网络问题引起的定位失败
                Log.d("AttendanceFragment", "网络问题引起的定位失败");
                ToastHelper.showErrorToast("请检查网络");
            } else if (2 == error) {
                //GPS, Wi-Fi 或基站错误引起的定位失败
                Log.d("AttendanceFragment", "GPS, Wi-Fi 或基站错误引起的定位失败");
                ToastHelper.showErrorToast("请检查GPS或WIFI是否已经打开");
            } else if (4 == error) {
                //无法将WGS84坐标转换成GCJ-02坐标时的定位失败
                Log.d("AttendanceFragment", "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");

            } else if (404 == error) {
                //未知原因引起的定位失败
                Log.d("AttendanceFragment", "未知原因引起的定位失败");
            }

        }

        // Unsubscribing on the first callback, whether it succeeded or failed, turns the periodic
        // request into a single fix; a new fix is requested only by another initParams call.
        locationManager.removeUpdates(this);

    }


    /**
     * Provider status changes are ignored; only onLocationChanged updates the screen.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    @Override
    public void showItem(Object t, int flag) {

    }


    @Override
    public void showEmpty() {

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Seven views route taps here, but only tv_date has a case; taps on the reset-location,
     * patch-card and radar views fall to default and do nothing.
     */
    @OnClick({R.id.tv_start_work_reset_location, R.id.tv_start_work_apply_patch_card, R.id.tv_end_work_reset_location, R.id.tv_end_work_apply_patch_card, R.id.rv_start_work_scan, R.id.rv_end_work_scan, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_date:
                //选择日期
                Toast.makeText(getContext(),"弹出日期供选择",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // locationManager is set only by requestLocation, so it stays null if initParams never
        // ran. Removing the listener here covers a view that goes away before the first fix could
        // unsubscribe it.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }


    }
}
