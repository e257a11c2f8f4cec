/*
 * Collects a store's basic registration data (address, names, phone, SMS code, password and store
 * size fields), geocodes the address, and then either opens the next registration page or
 * registers the store at once. A click on the code button sends the phone number to a server,
 * whose reply carries the code that the form check later compares with the input. The region can
 * come from a city picker or from a single device location fix, and both write the same province,
 * city and district fields that later go into the request. Both forward buttons run the same
 * checks, then the same geocoding call, and differ only in where the coordinates go. Server and
 * validation results are shown as toasts through a main-thread handler keyed by small integer
 * codes.
 */
package com.obnevio.module.user.settled;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.GetAddressEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 入驻-基本信息
 **/
public class SettledBaseInfoActivity extends BaseOptimizeActivity<SettledPresenter, SettledModel> implements SettledContract.SettledView, TencentLocationListener {
    /**
     * Bound through Butter Knife annotations, so these fields are null until the base class has
     * bound the layout.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Here the region field is a TextView filled by the picker or by location, not typed by the
     * user.
     */
    @BindView(R.id.et_getLoacation)
    TextView et_getLoacation;
    @BindView(R.id.et_getLoacation_detail)
    EditText et_getLoacation_detail;
    @BindView(R.id.tv_comm_name)
    EditText tv_comm_name;
    @BindView(R.id.tv_p_name)
    EditText tv_p_name;
    @BindView(R.id.ed_staffCount)
    EditText ed_staffCount;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ed_storeSurare)
    EditText ed_storeSurare;
    @BindView(R.id.ed_roomCount)
    EditText ed_roomCount;

    /**
     * Taken from the launching Intent in initViews and passed on unchanged to the next page or to
     * registration.
     */
    private String code = "";
    /**
     * Created with the activity, but it must be initialised with this context in onCreate before
     * showCityPicker is called.
     */
    private CityPickerView cityPicker = new CityPickerView();
    /**
     * Default region values; they preselect the picker until a pick or a location fix replaces
     * them, and are sent with the request even if the user never touched the region field.
     */
    private String province = "广东省";
    private String city = "广州市";
    private String district = "市辖区";
    /**
     * Set only by the code reply; while it is null no typed code can match it in checkInput.
     */
    private String verifyCode;
    private String userReferrer, comPanyId, comPanyName;
    /**
     * Stays null until the location button is tapped; onDestroy checks for that before removing
     * updates.
     */
    private TencentLocationManager locationManager;

    /**
     * The four values travel as Intent extras and are read back by the same keys in initViews.
     */
    public static void start(Activity activity, String code, String userReferrer, String comPanyId, String comPanyName) {
        Intent intent = new Intent(activity, SettledBaseInfoActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("userReferrer", userReferrer);
        intent.putExtra("comPanyId", comPanyId);
        intent.putExtra("comPanyName", comPanyName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_2);
        // Layout is set before the picker is initialised; views are bound and read later in
        // initViews.
        cityPicker.init(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        setupPage();
        tv_title.setText("注册");
        // Any extra that is absent makes its field null, and that null is passed on as is.
        code = getIntent().getStringExtra("code");
        userReferrer = getIntent().getStringExtra("userReferrer");
        comPanyId = getIntent().getStringExtra("comPanyId");
        comPanyName = getIntent().getStringExtra("comPanyName");

    }

    /**
     * The page starts in its content state (no loading shown).
     */
    private void setupPage() {
        stateView.showContent();
    }

    /**
     * All five ids share one handler, and the id of the clicked view selects the branch.
     */
    @OnClick({R.id.timeBtn, R.id.et_getLoacation, R.id.tv_next, R.id.tv_skip, R.id.tv_getLoacation})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getLoacation:

                // Registers this activity as listener with the given level and interval; each tap
                // registers again with the same listener, and the updates run until onDestroy
                // removes them.
                TencentLocationRequest request = TencentLocationRequest.create();
                request.setRequestLevel(4);
                request.setInterval(999999);
                locationManager = TencentLocationManager.getInstance(this);
                locationManager.requestLocationUpdates(request, this);
                break;
            case R.id.et_getLoacation:
                // The picker opens on the current province, city and district, so a second opening
                // starts on the last pick or location fix.
                CityConfig config = new CityConfig.Builder()
                        .title("选择地区")
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(5)//显示item的数量
                        .province(province)
                        .city(city)
                        .district(district)
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#f5f8fa")//中间横线的颜色
                        .setLineHeigh(5)//中间横线的高度
                        .setShowGAT(true)//是否展示港澳台数据
                        .build();

                cityPicker.setConfig(config);

                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                        // A null province or city keeps the previous name, but a null district
                        // becomes empty, so a two-level pick shows only province plus city.
                        if (null != province1) {
                            province = province1.getName();
                        }
                        if (null != city1) {
                            city = city1.getName();
                        }
                        if (null != district1) {
                            district = district1.getName();
                        } else {
                            district = "";
                        }
                        // The shown text is the plain concatenation; for example province A, city
                        // B and no district show as "AB".
                        et_getLoacation.setText(province + city + district);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            // Both buttons validate first; true sends the result on to the next page, false
            // registers right away.
            case R.id.tv_next:
                if (checkInput()) {
                    setTranslucentStatus(true);
                }
                break;
            case R.id.tv_skip:
                if (checkInput()) {
                    setTranslucentStatus(false);
                }
                break;
            // The phone is trimmed before the check and the send, so surrounding spaces do not
            // make a valid number fail.
            case R.id.timeBtn:
                String phoneEtText = et_phone.getText().toString().trim();
                LogUtils.debug("timeBtn", "phoneEtText" + phoneEtText);
                if (AppSession.isInvalidPhone(phoneEtText)) {
                    postMessage(1);
                } else {
                    sendCaptcha(phoneEtText);
                }
                break;
        }
    }

    /**
     * Passes every form value plus region and coordinates to the next page, with the store name
     * first.
     */
    private void jumpToPitch(String lat, String lon) {
        SettledPitchAcitvity.start(this, code, tv_comm_name.getText().toString(), et_getLoacation_detail.getText().toString(), tv_p_name.getText().toString(), et_phone.getText().toString(), et_pwd.getText().toString(), province, city, district, ed_storeSurare.getText().toString(), ed_staffCount.getText().toString(), ed_roomCount.getText().toString(), userReferrer, comPanyId, comPanyName, lat, lon);
    }

    /**
     * Geocodes the region text joined with the detailed address, percent-encoded into one query
     * parameter. The subscribeOn closest to the source decides where the request runs, here the io
     * scheduler, and observeOn brings both the result and the error back to the main thread, where
     * the views are read and the next page is opened.
     */
    private void setTranslucentStatus(boolean flag) {
        //检查地址
        ApiManager.getInstance(this).getMainApi()
                .getAddress("https://apis.map.qq.com/ws/geocoder/v1/?address=" + Uri.encode(et_getLoacation.getText().toString() + et_getLoacation_detail.getText().toString()) + "&key=YOUR_TENCENT_MAP_KEY")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        GetAddressEntity getAddressEntity = (GetAddressEntity) o;
                        LogUtils.info("getAddress", "getAddress:" + new Gson().toJson(getAddressEntity));
                        // A status of 0 means a location came back, and its latitude and longitude
                        // go on as strings; any other status still navigates, only with empty
                        // coordinates.
                        if (getAddressEntity.getStatus() == 0) {
                            navigateNext(flag, getAddressEntity.getResult().getLocation().getLat() + "", getAddressEntity.getResult().getLocation().getLng() + "");
                        } else {
                            navigateNext(flag, "", "");
                        }

                    }
                }, new rx.functions.Action1() {
                    // A network or parse error does not stop the flow either: it logs and
                    // navigates with empty coordinates.
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        LogUtils.info("getAddress", "throwable:" + throwable.getMessage());
                        navigateNext(flag, "", "");
                    }
                });

    }

    /**
     * The single branch point between the two buttons; the flag is the one chosen in isClick.
     */
    private void navigateNext(boolean flag, String lat, String lon) {
        if (flag) {
            jumpToPitch(lat, lon);
        } else {
            registerUser(lat, lon);
        }
    }

    /**
     * The map passed to the presenter is always empty here; all form data travels as separate
     * arguments in the order the presenter expects.
     */
    private void registerUser(String lat, String lon) {
        HashMap<String, String> paramsMap = new HashMap<>();
        presenter.registerStore(code,
                tv_comm_name.getText().toString(),
                et_getLoacation_detail.getText().toString(),
                tv_p_name.getText().toString(),
                et_phone.getText().toString(),
                et_pwd.getText().toString(),
                paramsMap, province,
                city,
                district,
                ed_storeSurare.getText().toString(),
                ed_staffCount.getText().toString(),
                ed_roomCount.getText().toString(), userReferrer, comPanyId, comPanyName, lat, lon);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. Emptiness comes before format for the phone and before comparison for the code, so an
     * empty code reports missing, not wrong. The password must have at least 6 characters, so 5
     * fails and 6 passes. Some messages reuse the field hint.
     */
    private boolean checkInput() {
        boolean flag = false;
        if (UiUtils.isEmpty2(tv_comm_name.getText().toString())) {
            ToastHelper.showErrorToast("请输入店铺名称");
        } else if (UiUtils.isEmpty2(et_getLoacation.getText().toString())) {
            ToastHelper.showErrorToast(et_getLoacation.getHint().toString());
        } else if (UiUtils.isEmpty2(et_getLoacation_detail.getText().toString())) {
            ToastHelper.showErrorToast("请输入店铺详细地址");
        } else if (UiUtils.isEmpty2(tv_p_name.getText().toString())) {
            ToastHelper.showErrorToast("请输入法人或负责人姓名");
        } else if (UiUtils.isEmpty2(et_phone.getText().toString())) {
            ToastHelper.showErrorToast("请输入联系方式");
        } else if (AppSession.isInvalidPhone(et_phone.getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
        } else if (UiUtils.isEmpty2(et_count.getText().toString())) {
            ToastHelper.showErrorToast("请输入验证码");
        } else if (!et_count.getText().toString().equals(verifyCode)) {
            ToastHelper.showErrorToast("验证码错误，请重新输入");
        } else if (UiUtils.isEmpty2(et_pwd.getText().toString())) {
            ToastHelper.showErrorToast(et_pwd.getHint().toString());
        } else if (et_pwd.getText().toString().length() < 6) {
            ToastHelper.showErrorToast("登录密码必须大于6位");
        } else if (UiUtils.isEmpty2(ed_storeSurare.getText().toString())) {
            ToastHelper.showErrorToast(ed_storeSurare.getHint().toString());
        } else if (UiUtils.isEmpty2(ed_staffCount.getText().toString())) {
            ToastHelper.showErrorToast(ed_staffCount.getHint().toString());
        } else if (UiUtils.isEmpty2(ed_roomCount.getText().toString())) {
            ToastHelper.showErrorToast(ed_roomCount.getHint().toString());
        } else {
            flag = true;
        }


        return flag;
    }

    /**
     * Meant to be bound from the layout; it just finishes the activity without saving anything.
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void showItem(Object data, int type) {

    }

    /**
     * Reads the first entry of the registration answer, stores its token and the phone typed in
     * the form, then replaces this page with the main activity.
     */
    @Override
    public void onResult(HashMap<String, String> headers, Object data) {
        SettledEntity settledEntity = (SettledEntity) data;
        SettledEntity.DataBean bean = settledEntity.getData().get(0);
        AppSession.setToken(bean.getTokenCode());
        AppSession.saveString("login_phone", et_phone.getText().toString());
        com.vondear.rxtool.RxActivityTool.skipActivity(this, MainActivity.class);
    }

    /**
     * All toasts from network callbacks go through this, so they are shown on the main looper
     * whatever thread posts them.
     */
    private void postMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        messageHandler.sendMessage(msg);
    }

    /**
     * The presenter calls showMessage as a request starts and showLoading when it ends (as on
     * SettledActivitty), so the loading state goes away on every answer, a refusal included.
     */
    @Override
    public void showMessage(String title) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {

    }

    // The server answers with the code itself; checkInput compares the input against it.
    private void sendCaptcha(String phone) {
        // The trimmed phone is appended to the URL as is.
        String sendUrl = "https://api.example/app/appMnsTest/send?phone=" + phone;
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.get(sendUrl, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String jsonStr = new String(bytes, "utf-8");
                    JSONObject message = new JSONObject(jsonStr);
                    // A false flag is handled like a failed request: message 4 is posted and no
                    // code is stored.
                    Boolean flag = message.getBoolean("flag");
                    if (!flag) {
                        postMessage(4);
                        return;
                    }
                    // The success toast is posted before the code is stored, so a check run in
                    // between still sees the older value.
                    postMessage(2);
                    String captchaData = message.getString("data");
                    verifyCode = captchaData;
                    LogUtils.debug("captchaData", "captchaData received");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                postMessage(4);
            }
        });
    }

    /**
     * Maps message codes to toasts: 1 bad phone, 2 code sent, 4 send failure. Code 3 also opens
     * the main activity and finishes this one, and 6 shows whatever text is in msg.obj.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastHelper.showErrorToast("请输入正确的手机号码");
                    break;
                case 2:
                    ToastHelper.showErrorToast("已发向手机发送验证码");
                    break;
                case 3:
                    ToastHelper.showErrorToast("登陆成功");
                    //跳转主页
                    Intent newIntent = new Intent(SettledBaseInfoActivity.this, MainActivity.class);
                    startActivity(newIntent);
                    finish();
                    break;
                case 4:
                    ToastHelper.showErrorToast("登陆失败");
                    break;
                case 5:
                    ToastHelper.showErrorToast("用户名或密码不正确");
                    break;
                case 6:
                    ToastHelper.showErrorToast(msg.obj + "");
                    break;
            }
        }
    };

    /**
     * Removes the location listener only if a request was ever started, since the manager is
     * created on the first tap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    /**
     * Updates with any error code are ignored, so the fields change only on a good fix.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        if (i != TencentLocation.ERROR_OK) {
            return;
        }
        LogUtils.info("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // Null parts become empty strings, so a fix without a district yields just province plus
        // city in the region text.
        province = UiUtils.nullToEmpty(tencentLocation.getProvince());
        city = UiUtils.nullToEmpty(tencentLocation.getCity());
        district = UiUtils.nullToEmpty(tencentLocation.getDistrict());
        et_getLoacation.setText(province + city + district);
        // The detailed address is filled with street and street number, and the user can still
        // edit it before submitting.
        et_getLoacation_detail.setText(UiUtils.nullToEmpty(tencentLocation.getStreet()) + UiUtils.nullToEmpty(tencentLocation.getStreetNo()));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
