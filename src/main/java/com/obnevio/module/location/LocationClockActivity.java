/*
 * Shows a fixed target point from the intent's string lat and lng, surrounded by a 5000-radius
 * circle that serves as the allowed range. It requests device fixes every 5000 ms. On each fix it
 * moves the device marker and titles it according to whether the fix lies inside that circle. The
 * recentre button jumps to the last fix. The map view's lifecycle is forwarded from onResume,
 * onPause and onDestroy, and location updates are removed on destroy.
 */
package com.obnevio.module.location;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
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

public class LocationClockActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel>
    implements CommomContract.View2, TencentLocationListener {
  @BindView(R.id.mapview)
  MapView mapview;

  TencentMap map;
  private double latitude, longitude;
  private Marker locationMarker, targetMarker;
  private LatLng currentLatLng, centerLatLng;
  /**
   * The range circle; onLocationChanged tests each fix against it, so it must exist before the
   * first fix, which initView ensures.
   */
  private Circle fenceCircle;
  /**
   * A fixed title for the target marker; the intent's "name" extra is not read here.
   */
  private String placeName = "123";
  private TencentLocationManager locationManager;
  private TencentLocationRequest locationRequest;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.location_activity_layout);
  }

  @Override
  public void initView() {
    super.initView();
    // 设置定位管理类实例
    locationManager = TencentLocationManager.getInstance(this);
    locationRequest = TencentLocationRequest.create();

    // An empty or missing extra, as judged by isEmpty2, gives 0; other text is parsed and throws
    // on non-numeric input. Both missing means the target and circle sit at 0, 0.
    latitude = UiUtils.isEmpty2(getIntent().getStringExtra("lat")) ? 0 : Double.parseDouble(getIntent().getStringExtra("lat"));
    longitude = UiUtils.isEmpty2(getIntent().getStringExtra("lng")) ? 0 : Double.parseDouble(getIntent().getStringExtra("lng"));

    centerLatLng = new LatLng(latitude, longitude);
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.shops_preview_location);
    BitmapDescriptor bitmapDescriptor = new BitmapDescriptor(bitmap);
    //初始化地图控制类
    map = mapview.getMap();
    map.setZoom(12);
    map.setCenter(centerLatLng);

    // draggable(false) keeps the target, and with it the range circle, where the intent placed
    // them.
    targetMarker = map.addMarker(new MarkerOptions()
        .position(centerLatLng)
        .title(placeName)
        .anchor(0.5f, 0.5f)
        .icon(bitmapDescriptor)
        .draggable(false));
    targetMarker.showInfoWindow();
    // A fix 3000 away from the centre falls inside this 5000 radius; one 6000 away falls outside.
    fenceCircle = map.addCircle(new CircleOptions()
        .center(centerLatLng)
        .radius(5000)
        .fillColor(0x99e5eff3)
        .strokeColor(0xff5caaf9)
        .strokeWidth(2));
    // Asks for a fix every 5000 ms, so the inside or outside title refreshes at about that rate.
    locationRequest.setInterval(5000);
    locationManager.requestLocationUpdates(locationRequest, this);
  }

  public void back(View view) {
    finish();
  }

  /**
   * The presenter callbacks required by the view contract; neither one acts on the result.
   */
  @Override
  public void onResult(Object data, int type) {
  }

  @Override
  public void onRequestFinished() {

  }

  @OnClick({R.id.rc_location})
  public void isClick(View view) {
    switch (view.getId()) {
      case R.id.rc_location:
        try {
          if (currentLatLng != null)
            map.setCenter(currentLatLng);
        } catch (Exception e) {

        }
        break;
    }
  }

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
      locationMarker.setPosition(currentLatLng);
      // The title switches between the inside-range and outside-range text on every fix, based on
      // the circle's contains test.
      locationMarker.setTitle(fenceCircle.contains(currentLatLng) ? "已进入考勤范围内" : "当前不在考勤范围内");
      locationMarker.setRotation(location.getBearing());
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
  protected void onResume() {
    super.onResume();
    mapview.onResume();
  }

  @Override
  protected void onPause() {
    // The map is paused before the activity's own pause handling runs.
    mapview.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    mapview.onDestroy();
    super.onDestroy();
    // Updates are removed last, after the map has been destroyed.
    locationManager.removeUpdates(this);
  }


}
