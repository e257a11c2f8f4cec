/*
 * Shows a map centred on a place whose name and string coordinates arrive in the launching intent,
 * with a draggable marker for that place and a live marker plus accuracy circle for the device.
 * Dragging the place marker updates latitude and longitude. When launched with change set to true,
 * the right-hand text button returns those coordinates as the activity result. Otherwise the
 * button only closes the screen. Device fixes arrive through onLocationChanged after initView
 * registers this activity with the location manager. The map view's lifecycle is forwarded from
 * onResume, onPause and onDestroy.
 */
package com.obnevio.module.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.rclayout.RCRelativeLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.yiyanjia.dsdorg.R;

public class LocationActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2, TencentLocationListener {
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.iv_cent)
    ImageView iv_cent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_que)
    RCRelativeLayout rc_que;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    /**
     * Obtained from mapview in initView, so it is null before initView runs.
     */
    TencentMap map;
    /**
     * Start as the intent's coordinates, are overwritten while the place marker is dragged, and
     * are the values returned by the right-hand button.
     */
    private double latitude, longitude;
    /**
     * Copied from the "change" extra and controls the right-hand button, the help button and the
     * guide.
     */
    private boolean showRelocate = false;
    private Marker locationMarker, targetMarker;
    /**
     * currentLatLng stays null until the first successful fix, which the recentre button checks
     * before using it.
     */
    private LatLng currentLatLng, centerLatLng;
    private Circle accuracyCircle;
    private String placeName;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    /**
     * The caller receives the result under request code 108, so its onActivityResult must match
     * that code. lat and lng are passed as strings, but the result carries them back as doubles.
     */
    public static void launch(
            Activity activity, String name, String lat, String lng, boolean change) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", name);
        intent.putExtra("change", change);
        activity.startActivityForResult(intent, 108);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_activity_layout);
    }

    @Override
    public void onSuccess(Object obj) {
        // Presenter success callback; reaching it closes the screen.
        finish();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText("位置信息");
        showRelocate = getIntent().getBooleanExtra("change", false);
        // A missing or empty extra, as judged by isEmpty2, gives 0. Any other text goes through
        // Double.parseDouble, which throws NumberFormatException on non-numeric input.
        latitude = UiUtils.isEmpty2(getIntent().getStringExtra("lat")) ? 0 : Double.parseDouble(getIntent().getStringExtra("lat"));
        longitude = UiUtils.isEmpty2(getIntent().getStringExtra("lng")) ? 0 : Double.parseDouble(getIntent().getStringExtra("lng"));
        if (showRelocate) {
            tv_right_text.setText("重新定位");
            tv_right_text.setVisibility(View.VISIBLE);
        }
        // 设置位置管理者定位参数
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();

        // Used only as the place marker's title, so a null name leaves the marker untitled.
        placeName = getIntent().getStringExtra("name");
        centerLatLng = new LatLng(latitude, longitude);
        //初始化地图控制类
        map = mapview.getMap();
        map.setZoom(12);
        map.setCenter(centerLatLng);

        //在地图上添加一个marker
        MarkerOptions markerOptions = new MarkerOptions();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.shops_preview_location);
        BitmapDescriptor bitmapDescriptor = new BitmapDescriptor(bitmap);
        // The anchor of 0.5 centres the icon on the coordinate. draggable(true) is what lets
        // onMarkerDrag below receive moves.
        markerOptions.position(centerLatLng)
                .title(placeName)
                .anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor)
                .draggable(true);
        targetMarker = map.addMarker(markerOptions);
        targetMarker.showInfoWindow();

        // From here on, onLocationChanged receives fixes; onDestroy removes this registration.
        locationManager.requestLocationUpdates(locationRequest, this);

        // Drag events are the only place the returned coordinates change after initView.
        map.setOnMarkerDraggedListener(new TencentMap.OnMarkerDraggedListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                LatLng position = marker.getPosition();
                // Updated on every drag step, so the value kept is wherever the marker was when
                // the drag stopped.
                latitude = position.getLatitude();
                longitude = position.getLongitude();
                LogUtils.verbose("setOnMarkerDraggedListener", marker.getTitle());
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Recentres the map on the drop point. For example, dropping the marker at 31.2,
                // 121.4 moves the view there and leaves latitude and longitude ready to be
                // returned.
                centerLatLng = new LatLng(latitude, longitude);
                map.setCenter(centerLatLng);
            }

            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        });
        if (showRelocate) {
            rc_que.setVisibility(View.VISIBLE);
            // The guide opens by itself only while the session flag is not "1". showGuide sets
            // the flag, so it auto-shows once, but the help button can reopen it at any time.
            if (!"1".equals(AppSession.getGuide())) {
                showGuide();
            }
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Setting the flag before showing is what stops initView from showing it again automatically.
     * alwaysShow(true) tells the library to display the guide on every call instead of once per
     * label, which the help button relies on.
     */
    private void showGuide() {
        AppSession.setGuide("1");
        NewbieGuide.with(this)
                .setLabel("guide1").alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(iv_cent)
                        .addHighLight(tv_right_text)
                        .setLayoutRes(R.layout.view_guide_simple, new int[0])).show();
    }

    /**
     * rc_location recentres on the last device fix and does nothing before the first fix.
     * tv_right_text returns or closes. rc_que reopens the guide.
     */
    @OnClick({R.id.rc_location, R.id.tv_right_text, R.id.rc_que})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.rc_location:
                try {
                    if (currentLatLng != null)
                        map.setCenter(currentLatLng);
                } catch (Exception e) {

                }
                break;
            case R.id.tv_right_text:
                //重新定位
                if (showRelocate) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    setResult(RESULT_OK, intent);
                    finish();
                } else finish();
                break;
            case R.id.rc_que:
                showGuide();
                break;
        }
    }

    /**
     * 定位监听器
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == 0) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (locationMarker == null) {
                locationMarker = map.addMarker(new MarkerOptions()
                        .position(currentLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f));
            }
            if (accuracyCircle == null) {
                accuracyCircle = map.addCircle(new CircleOptions()
                        .center(currentLatLng)
                        .radius(location.getAccuracy())
                        .fillColor(0x440000FF)
                        .strokeWidth(0));
            }
            locationMarker.setPosition(currentLatLng);
            // Turns the device icon to the heading reported with the fix.
            locationMarker.setRotation(location.getBearing());
            accuracyCircle.setCenter(currentLatLng);
            // The circle is resized to each fix's reported accuracy, so a less precise fix draws a
            // wider circle.
            accuracyCircle.setRadius(location.getAccuracy());

        } else {
            //定位失败
            LogUtils.debug("location", "location failed:" + reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        String statusDesc = "";
        switch (status) {
            case 0:
                statusDesc = "模块关闭";
                break;
            case 1:
                statusDesc = "模块开启";
                break;
            case 2:
                statusDesc = "权限被禁止";
                break;
            case 3:
                statusDesc = "GPS可用，代表GPS开关打开，且搜星定位成功";
                break;
            case 4:
                statusDesc = "GPS不可用，可能 gps 权限被禁止或无法成功搜星";
                break;
            case 5:
                statusDesc = "位置信息开关关闭，在android M系统中，此时禁止进行wifi扫描";
                break;
            default:
                break;
        }
        LogUtils.debug("location", "location status:" + name + ", " + desc + " " + statusDesc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further fixes from reaching this activity once it and its map are being torn down.
        locationManager.removeUpdates(this);
        mapview.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }
}
