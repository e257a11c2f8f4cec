/*
 * Edits the merchant's basic profile. A JSON record cached for each user is parsed into
 * commercialData and used to fill the form. Saving collects the form text, the held
 * province/city/district and latitude/longitude into an update object sent through the presenter.
 * The region fields are shared state written by four sources: the cached record, the city wheel
 * picker, the LocationClient address callback and the Tencent location callback, and each one
 * rewrites the region text on screen. Coordinates come only from the cached record or from an
 * activity result with request code 108.
 */
package com.obnevio.module.newwork.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.bean.updateCommercialEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.user.settled.AddressLocationListener;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;

public class ChangeCommNameActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView, TencentLocationListener {

    @BindView(R.id.tv_title)
    TextView                       tv_title;
    @BindView(R.id.tv_right_text)
    TextView                       tv_right_text;
    @BindView(R.id.et_comm_name)
    EditText                       et_comm_name;
    @BindView(R.id.et_p_name)
    TextView                       et_p_name;
    @BindView(R.id.et_email)
    EditText                       et_email;
    @BindView(R.id.et_introduce)
    EditText                       et_introduce;
    @BindView(R.id.et_getLoacation)
    TextView                       et_getLoacation;
    @BindView(R.id.et_getLoacation_detail)
    EditText                       et_getLoacation_detail;
    @BindView(R.id.ed_storeSurare)
    EditText                       ed_storeSurare;
    @BindView(R.id.ed_staffCount)
    EditText                       ed_staffCount;
    @BindView(R.id.ed_roomCount)
    EditText                       ed_roomCount;
    private   InputMethodManager   inputMethodManager;
    private   StateView            stateView;
    private   TencentLocationManager mLocationManager;
    /**
     * Stays 0.0 unless the cached lat/lng parse or a request-code-108 result arrives;
     * saveCommercial sends them as strings such as "0.0".
     */
    private   double                 latitude  = 0.0;
    private   double                 longitude = 0.0;
    /**
     * First entry of the cached entity's data list. It is null when no cache exists, the JSON
     * fails to parse or the list is empty.
     */
    private MyCommercialEntity.DataBean commercialData;
    private MyCommercialEntity commercialEntity;
    /**
     * Recreated on each tap of the locate view; onDestroy unregisters addressSelector from it and
     * stops it.
     */
    public LocationClient locationClient = null;
    /**
     * One listener instance is reused across client recreations; initListeners gives it the
     * callback that fills the region and detail fields.
     */
    private AddressLocationListener addressSelector = new AddressLocationListener();

    /**
     * Held apart from the displayed text because saveCommercial sends these three and the picker
     * opens at them. They start empty, so a record with no region shows an empty region text.
     */
    private String province = "",city="",district="";
    /**
     * Initialised with the activity in onCreate, before any click can open it.
     */
    private CityPickerView cityPicker = new CityPickerView();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_comm_name_activity_layout);
        cityPicker.init(this);
        // initViews fills the form from commercialData, so it shows cached values only if this
        // load has already run.
        loadCommercialCache();
    }
    private void loadCommercialCache() {
        // The cache key joins a fixed prefix with the current user id, so each user reads their
        // own record.
        String gsonEntity = RxSPTool.readJSONCache(MyApplication.getAppContext(),"NRBappCommInformation"+ AppSession.getUserId());
        if (!UiUtils.isEmpty(gsonEntity)) {
            Gson gson = new Gson();
            // Any parse or access failure is swallowed, leaving commercialData null and the form
            // at its layout defaults.
            try {
                commercialEntity = gson.fromJson(gsonEntity,MyCommercialEntity.class);
                if (commercialEntity != null && commercialEntity.getData().size() > 0) {
                    commercialData = commercialEntity.getData().get(0);
                }
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (commercialData != null) {
            et_comm_name.setText(UiUtils.isEmpty(commercialData.getCommName()) ? "" : commercialData.getCommName());
            // Puts the cursor after the prefilled name.
            et_comm_name.setSelection(et_comm_name.getText().length());

            // The three parts are shown joined with no separator; for example, province A, city B
            // and district C display as "ABC".
            province = UiUtils.nullToEmpty(commercialData.getProvinceName());
            city = UiUtils.nullToEmpty(commercialData.getCityName());
            district = UiUtils.nullToEmpty(commercialData.getAreaName());
            et_getLoacation.setText(province + city +district);
            et_email.setText(UiUtils.isEmpty(commercialData.getCommEmail()) ? "" : commercialData.getCommEmail());
            et_introduce.setText(UiUtils.isEmpty(commercialData.getCommIntroduce()) ? "" : commercialData.getCommIntroduce());
            et_p_name.setText(UiUtils.isEmpty(commercialData.getPersonName()) ? "" : commercialData.getPersonName());
            et_getLoacation_detail.setText(UiUtils.nullToEmpty(commercialData.getCommAdd()));
            ed_storeSurare.setText(UiUtils.nullToEmpty(commercialData.getStoreSurare()));
            ed_staffCount.setText(UiUtils.nullToEmpty(commercialData.getStaffCount()));
            LogUtils.debug("initView", "initView:人数是" + commercialData.getStaffCount());
            ed_roomCount.setText(UiUtils.nullToEmpty(commercialData.getRoomCount()));
        }
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        stateView = StateView.inject(this);
        tv_title.setText("修改基础信息");
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        // 直接请求权限
        LocationPermissionHelper.requestLocationPermission(this);

				// A null record or an unparsable lat/lng string throws here and is caught, so the
				// coordinates stay at 0.0. If only lng fails, latitude keeps its parsed value.
				try {
					latitude=Double.parseDouble( commercialData.getLat() );
					longitude=Double.parseDouble( commercialData.getLng() );
				} catch (Exception e) {
				}


    }

    public void back(View view) {
        this.finish();
    }

    /**
     * One handler for three views: the generated binding routes each click here, and the view id
     * picks the branch.
     */
    @OnClick({R.id.et_getLoacation,R.id.tv_right_text,R.id.tv_getLoacation})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.et_getLoacation:
                // The config is rebuilt on each tap so the wheel opens at the currently held
                // province, city and district.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")//标题
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省市县三级
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(5)//显示item的数量
                        .province(province)
                        .city(city)
                        .district(district)
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();
                //设置额外配置信息
                cityPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份province
                        if (province != null) {
                            // A null province or city keeps the earlier value, but a null district
                            // clears it, so a district from the previous city is not appended.
                            ChangeCommNameActivity.this.province = province.getName();
                        }

                        if (city != null) {
                            ChangeCommNameActivity.this.city = city.getName();
                        }
                        if (district != null) {
                            ChangeCommNameActivity.this.district = district.getName();
                        } else {
                            ChangeCommNameActivity.this.district = "";
                        }
                        et_getLoacation.setText(ChangeCommNameActivity.this.province+ ChangeCommNameActivity.this.city + ChangeCommNameActivity.this.district);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The picker is opened 150 ms after the keyboard is asked to hide, rather than in
                // the same step.
                hideKeyboard();
                et_getLoacation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cityPicker.showCityPicker();
                    }
                },150);
                break;
            case R.id.tv_right_text:
                // Saves only when validation passes; the doubles are turned into text by
                // concatenation, so 30.5 becomes "30.5".
                if (validateInput()) {
                    saveCommercial("" + latitude, "" + longitude);
                }
                break;
            case R.id.tv_getLoacation:
                // Any earlier client is stopped before a new one is made, so repeated taps do not
                // leave several clients running.
                if (locationClient != null) {
                    locationClient.stop();
                }
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(addressSelector);
                LocationClientOption option = new LocationClientOption();
                // Address output is requested because the shared listener reports province, city,
                // region and detail address.
                option.setIsNeedAddress(true);
                locationClient.setLocOption(option);
                locationClient.start();
                break;
        }
    }

    /**
     * Reads each view's current text rather than the cached record, so the request carries the
     * edited values together with the held region parts.
     */
    private void saveCommercial(String lat, String lng) {
        updateCommercialEntity.myCommercial commercialPost = new updateCommercialEntity.myCommercial();
        commercialPost.setCommAdd(et_getLoacation_detail.getText().toString());
        commercialPost.setCommEmail(et_email.getText().toString());
        commercialPost.setCommercialCode(AppSession.getCommercialCode());
        commercialPost.setCommIntroduce(et_introduce.getText().toString());
        commercialPost.setCommName(et_comm_name.getText().toString());
        commercialPost.setProvinceName(province);
        commercialPost.setCityName(city);
        commercialPost.setAreaName(district);
        commercialPost.setStoreSurare(ed_storeSurare.getText().toString());
        commercialPost.setStaffCount(ed_staffCount.getText().toString());
        commercialPost.setRoomCount(ed_roomCount.getText().toString());
        commercialPost.setLat(lat);
        commercialPost.setLng(lng);
        LogUtils.debug("LocationActivity001", "LocationActivity.. latlng:" + lat + lng);

        presenter.updateCommDetail(commercialPost);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, toasting that view's hint. For
     * example, a filled name with an empty region shows the region view's hint. Email may be left
     * empty, but any text entered must pass RxRegTool.isEmail.
     */
    private boolean validateInput() {
        if (UiUtils.isEmpty(et_comm_name.getText().toString())) {
            ToastHelper.showErrorToast(et_comm_name.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(et_getLoacation.getText().toString())) {
            ToastHelper.showErrorToast(et_getLoacation.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(et_getLoacation_detail.getText().toString())) {
            ToastHelper.showErrorToast(et_getLoacation_detail.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(ed_storeSurare.getText().toString())) {
            ToastHelper.showErrorToast(ed_storeSurare.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(ed_staffCount.getText().toString())) {
            ToastHelper.showErrorToast(ed_staffCount.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(ed_roomCount.getText().toString())) {
            ToastHelper.showErrorToast(ed_roomCount.getHint().toString());
            return false;
        }
        else if (!UiUtils.isEmpty(et_email.getText().toString()) && !RxRegTool.isEmail(et_email.getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的邮箱");
            return false;
        } else {
            return true;
        }
    }

    void onLocationPermissionGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to LocationPermissionHelper, which handles the request started in
        // initViews.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    void onLocationPermissionNeverAskAgain() {

    }

    @Override
    public void onSaveSuccess(Object object) {
        // Casts the result to String, so the presenter must pass a message string here.
        ToastHelper.showSuccessToast((String) object);
        finish();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showMessage(String msg) {
        stateView.showContent();

    }

    @Override
    public void showLoading() {
        stateView.showLoading();

    }

    private void hideKeyboard() {
        // Acts only when the window's soft input mode isn't SOFT_INPUT_STATE_HIDDEN and some view
        // has focus, since the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Non-OK results are ignored, leaving the current region untouched.
        if (error != TencentLocation.ERROR_OK) {
            return;
        }
        LogUtils.info("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // Overwrites the region and detail address from the fix but not latitude/longitude, so the
        // coordinates that are saved stay as they were.
        province = UiUtils.nullToEmpty(tencentLocation.getProvince());
        city = UiUtils.nullToEmpty(tencentLocation.getCity());
        district = UiUtils.nullToEmpty(tencentLocation.getDistrict());
        et_getLoacation.setText(province + city + district);
        // The detail address is the street followed by the street number, with no separator.
        et_getLoacation_detail.setText(UiUtils.nullToEmpty(tencentLocation.getStreet()) + UiUtils.nullToEmpty(tencentLocation.getStreetNo()));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both location sources are released so they stop calling back into a destroyed activity.
        if (null != mLocationManager) {
            mLocationManager.removeUpdates(this);
        }
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(addressSelector);
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultListenData) {
        super.onActivityResult(requestCode, resultCode, resultListenData);
        // Coordinates are taken only from a successful result with request code 108; a missing
        // extra gives 0.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            latitude = resultListenData.getDoubleExtra("lat", 0);
            longitude = resultListenData.getDoubleExtra("lng", 0);
        }
    }


    /**
     * Copies the submitted values into the cached record, puts it back at index 0 of the entity's
     * list and posts "getCommDetail" through the presenter's repository. It depends on
     * loadCommercialCache having found a record, and it changes only the in-memory entity, not the
     * stored JSON.
     */
    public void updateCachedCommercial(updateCommercialEntity.myCommercial commercialPost) {
        new Gson();
        commercialData.setCommAdd(commercialPost.getCommAdd());
        commercialData.setCommEmail(commercialPost.getCommEmail());
        commercialData.setCommIntroduce(commercialPost.getCommIntroduce());
        commercialData.setCommName(commercialPost.getCommName());
        commercialData.setProvinceName(commercialPost.getProvinceName());
        commercialData.setCityName(commercialPost.getCityName());
        commercialData.setAreaName(commercialPost.getAreaName());
        commercialData.setStoreSurare(commercialPost.getStoreSurare());
        commercialData.setStaffCount(commercialPost.getStaffCount());
        commercialData.setRoomCount(commercialPost.getRoomCount());
        commercialData.setLat(commercialPost.getLat());
        commercialData.setLng(commercialPost.getLng());
        commercialEntity.getData().set(0,commercialData);
        presenter.repository.post("getCommDetail","getCommDetail");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Null parts become empty strings before they are stored, unlike the picker, which keeps
        // earlier values when it gets a null.
        addressSelector.setCallback(new AddressLocationListener.AddressCallback() {
            @Override
            public void onAddressReceived(String province, String city, String region, String detailAddress) {
                ChangeCommNameActivity.this.province = UiUtils.nullToEmpty(province);
                ChangeCommNameActivity.this.city = UiUtils.nullToEmpty(city);
                ChangeCommNameActivity.this.district = UiUtils.nullToEmpty(region);
                et_getLoacation.setText(ChangeCommNameActivity.this.province + ChangeCommNameActivity.this.city + ChangeCommNameActivity.this.district);
                et_getLoacation_detail.setText(UiUtils.nullToEmpty(detailAddress));
            }
        });
    }
}
