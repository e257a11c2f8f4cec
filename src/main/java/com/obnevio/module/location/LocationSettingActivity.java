/*
 * Shows a map for choosing an attendance location and returns the chosen province, city and
 * address to the caller. onCreate registers this activity for location updates, and
 * onLocationChanged removes it again after the first callback, whatever the result code. On
 * success, that callback stores the place, centres the map and draws a marker, an info window and
 * a circle whose radius comes from the "area" extra. The search field opens
 * SearchLocationActivity, and a result there moves the existing marker and circle. The MapView's
 * lifecycle calls are forwarded from this activity's own.
 */
package com.obnevio.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.rclayout.RCRelativeLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.yiyanjia.dsdorg.R;

public class LocationSettingActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements View.OnClickListener, CommomContract.View2, TencentLocationListener {
	private MapView mapView;
	private EditText searchEdit;
	private TencentMap tencentMap;
	private RCRelativeLayout locationLayout;
	private TencentLocationManager locationManager;
	/**
	 * navigationMarker is added at most once, the first time a fix succeeds. addressMarker and
	 * radiusCircle stay null until a fix succeeds, so onActivityResult checks them before use.
	 */
	private Marker navigationMarker,addressMarker;

	private Circle radiusCircle;
	/**
	 * Circle radius, parsed in initData from the "area" extra. It is 0 until then.
	 */
	private double radius;
	private TextView titleView;
	// 纬度
	private double latitude = 51.6725551484;
	// 经度
	private double longitude = 133.41796875;
	/**
	 * These defaults, and province and city below, are what back returns if neither a fix nor a
	 * search result replaces them.
	 */
	private String addressName = "示例省示例市示例路100号示例大厦";
	private String address = "示例省示例市示例路100号示例大厦";
	private String province = "广州省", city = "广州市";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_setting);
		mapView =  findViewById(R.id.mapview);
		searchEdit = findViewById(R.id.et_search);
		locationLayout = findViewById(R.id.rc_location);
		titleView = findViewById(R.id.tv_title);
		TencentLocationRequest request = TencentLocationRequest.create();

		/** 间隔10秒更新位置 */
		request.setInterval(10 * 1000);
		request.setRequestLevel(1);
		locationManager = TencentLocationManager.getInstance(this);
		// Codes 0 to 3 are logged below. Any other value is ignored, and this activity stays
		// registered as the listener until the first callback or onDestroy.
		int error = locationManager.requestLocationUpdates(request, this);

		if (error == 0) {
			Log.d("LocationActivity", "onCreate error=注册位置监听器成功");
		} else if (error == 1) {
			Log.d("LocationActivity", "onCreate error=设备缺少使用腾讯定位SDK需要的基本条件");
		} else if (error == 2) {
			Log.d("LocationActivity", "onCreate error=配置的 Key 不正确");
		} else if (error == 3) {
			Log.d("LocationActivity", "onCreate error=自动加载libtencentloc.so失败，可能由以下原因造成：\n" +
					"1、这往往是由工程中的so与设备不兼容造成的，应该添加相应版本so文件;\n" +
					"2、如果您使用AndroidStudio,可能是gradle没有正确指向so文件加载位置，可以按照" +
					"这里配置您的gradle;");
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		searchEdit.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
	}

	@Override
	public void initView() {
		super.initView();
		tencentMap = mapView.getMap();
		//设置地图卫星图
		tencentMap.setSatelliteEnabled(false);
		//设置地图路况
		tencentMap.setTrafficEnabled(true);
		//设置地图缩放等级
		tencentMap.setZoom(15);
		titleView.setText("考勤地点");
	}

	@Override
	public void initData() {
		super.initData();
		// For example, "500米" becomes "500" and then 500.0. A missing extra or a non-numeric
		// remainder throws here.
		radius =Double.parseDouble(getIntent().getStringExtra("area").replace("米",""));
	}

	@Override
	public void showData(Object entity, int requestCode) {

	}

	@Override
	public void showEmpty() {

	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	protected void onDestroy() {
		// The listener is removed before the map is torn down so that no late fix reaches a
		// destroyed map.
		locationManager.removeUpdates(this);
		mapView.onDestroy();
		super.onDestroy();
		if (tencentMap != null) {
			tencentMap.clearAllOverlays();
		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onStop() {
		mapView.onStop();
		super.onStop();
	}

	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
		// Only code 0 changes state or the map. The other codes are just logged, and codes not
		// listed fall through with no log.
		if (error == 0) {
			/** 定位成功.*/
			addressName = tencentLocation.getName();
			address = tencentLocation.getAddress();
			latitude = tencentLocation.getLatitude();
			longitude = tencentLocation.getLongitude();
			Log.d("LocationActivity", "定位成功,地名：" + addressName +
				"  地址：" + address + "  经纬度：" 
					+ latitude + "," +
					longitude);
			// Every overlay below is placed at the same fixed coordinates.
			tencentMap.setCenter(new LatLng(latitude,longitude));
			addressMarker = tencentMap.addMarker(new MarkerOptions()
					.position(new LatLng(latitude, longitude)) //点标记的位置
					.title(addressName)
					.anchor(0.5f,0.5f)
					.icon(BitmapDescriptorFactory
							.defaultMarker()) //点标记所用的图标
					// 点标记是否支持拖动
					.draggable(false)); //true设置为可拖动点标记
			addressMarker.showInfoWindow();// 设置默认显示一个infowinodw
			// The radius comes from the "area" extra. With radius still 0, the circle is drawn
			// with no area.
			radiusCircle = tencentMap.addCircle(new CircleOptions()
					//圆心位置
					.center(new LatLng(latitude, longitude))
					//半径
					.radius(radius)
					//填充颜色
					.fillColor(0X11FC4070)
					//边框颜色
					.strokeColor(0X55FC4070)
					//边线宽度
					.strokeWidth(5f));
			// Later fixes do not move this marker, because it is only created while null.
			if (navigationMarker==null){
				navigationMarker = tencentMap.addMarker(new MarkerOptions()
						.position(new LatLng(latitude, longitude))
						.icon(BitmapDescriptorFactory.fromResource(R.mipmap.navigation))
						.anchor(0.5f,0.5f));
			}
		} else if (1 == error) {
			/** 网络问题引起的定位失败*/
			Log.d("LocationActivity", "网络问题引起的定位失败");
		} else if (2 == error) {
			/** GPS, Wi-Fi 或基站错误引起的定位失败. */
			Log.d("LocationActivity", "GPS, Wi-Fi 或基站错误引起的定位失败");
		} else if (4 == error) {
			/** 无法将WGS84坐标转换成GCJ-02坐标时的定位失败.*/
			Log.d("LocationActivity", "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
		} else if (404 == error) {
			/** 未知原因引起的定位失败*/
			Log.d("LocationActivity", "未知原因引起的定位失败");
		}
		// 完成一次单次定位随时取消request
		locationManager.removeUpdates(this);
	}

	@Override
	public void onStatusUpdate(String s, int i, String s1) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.et_search:
				Intent intent = new Intent(LocationSettingActivity.this, SearchLocationActivity.class);
				intent.putExtra("title",addressName);
				// The request code 16 must match the check in onActivityResult.
				startActivityForResult(intent,16);
				break;
			case R.id.rc_location:
				// Recentres on the latest coordinates, which a search result may have replaced
				// since the fix.
				tencentMap.setCenter(new LatLng(latitude,longitude));
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled search, or any other request code, leaves every field unchanged.
		if (requestCode == 16 && resultCode == RESULT_OK) {
			province = data.getStringExtra("provice");
			city = data.getStringExtra("city");
			address = data.getStringExtra("address");
			addressName = data.getStringExtra("title");
			// If an extra is missing, the coordinate falls back to 0.
			latitude = data.getDoubleExtra("latitude",0);
			longitude = data.getDoubleExtra("longitude",0);
			// 尚未定位成功时地图上还没有标记和圆
			if (addressMarker != null) {
				addressMarker.setPosition(new LatLng(latitude,longitude));
				addressMarker.setTitle(addressName);
			}
			if (radiusCircle != null) {
				radiusCircle.setCenter(new LatLng(latitude,longitude));
				// The radius is reapplied unchanged. Only the centre actually moves.
				radiusCircle.setRadius(radius);
			}
		}
	}

	/**
	 * Returns city, province and address with RESULT_OK under the same keys that
	 * SearchLocationActivity uses. The coordinates and addressName are not returned.
	 */
	public void back(View v) {
		// 完成选择后返回
		Intent intent = new Intent();
		intent.putExtra("city", city);
		intent.putExtra("provice", province);
		intent.putExtra("address",address);
		setResult(RESULT_OK, intent);
		finish();
	}
}
