/*
 * 注册页面 lets the user enter phone, SMS code, password, shop name, contact name, area and invite
 * code, checks them locally, and hands them to the presenter. A code request starts a 60-second
 * countdown that blocks further requests. The code returned through updateItem with type 0 is what
 * validateInput later compares the typed code against. The area comes from either the city picker
 * or the location listener, and both write the shared province, city and district fields, which
 * seed the picker and go into the registration request. A type 1 result stores the returned token
 * and phone and moves to the main screen.
 */
package com.obnevio.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.contract.RegisterContract;
import com.obnevio.module.model.RegisterModel;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.module.presenter.RegisterPresenter;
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
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yiyanjia.dsdorg.R;

import java.util.HashMap;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View2, TencentLocationListener {
    /**
     * Log tag used when a code response arrives in updateItem.
     */
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.ll_register_protocol)
    LinearLayout mLlRegisterProtocol;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.tv_get_default_invite_code)
    TextView mTvGetDefaultInviteCode;

    private StateView stateView;
    @BindView(R.id.tv_getLoacation)
    TextView tv_getLoacation;
    /**
     * Tracks whether the password is currently shown as plain text; the eye icon toggles it.
     */
    private boolean pwdVisible = false;
    /**
     * Created once in initViews and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created with the activity; initViews calls its init with this activity before any picker is
     * shown.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Province, city and district names seed the picker's initial selection, are overwritten by
     * the picker and by location updates, and are sent with the registration request.
     */
    private String provinceName = "广东省";
    private String cityName = "广州市";
    private String districtName = "市辖区";

    /**
     * Holds the code returned by the server and stays empty until a type 0 response arrives. Empty
     * input is rejected earlier in validation, so no typed code matches before then.
     */
    private String verifyCode = "";//验证码

    /**
     * False while the countdown runs, so tapping get-code again neither restarts it nor sends
     * another request.
     */
    private boolean codeEnabled = true;
    /**
     * Assigned only when the location button is tapped.
     */
    private TencentLocationManager locationManager;
    @BindView(R.id.et_p_name)
    TextView et_p_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(com.yiyanjia.dsdorg.R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // StateView switches the screen between its loading and content states.
        stateView = StateView.inject(this);
        cityPickerView.init(this);

        // The null check keeps a second timer from being created if initViews runs again.
        if (countDownTimer == null) {
            // Runs 60,000 ms with a tick every 1,000 ms. Each tick shows whole seconds left, so
            // 59,000 ms remaining shows 59.
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    codeEnabled = false;
                    mTvGetCode.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    // Re-allows the code request path in onViewClicked and restores the button
                    // text.
                    codeEnabled = true;
                    mTvGetCode.setText("获取验证码");
                }
            };
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        if (cityPickerView != null) {
            cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // A null province or city keeps the previous name, but a null district clears
                    // it. The area text then reads like 广东省广州市, with no district.
                    if (province != null) {
                        provinceName = province.getName();
                    }
                    if (city != null) {
                        cityName = city.getName();
                    }
                    if (district != null) {
                        districtName = district.getName();
                    } else {
                        districtName = "";
                    }
                    mEtArea.setText(provinceName + cityName + districtName);
                }

                @Override
                public void onCancel() {
                }
            });
        }

    }

    @Override
    public void updateItem(Object o, int type) {
        // The type tells which request answered: 0 is the code request and 1 is the registration.
        if (type == 0) {
            // Stored so that validateInput can compare it with what the user types.
            verifyCode = ((BaseEntity) o).getData();
            LogUtils.verbose(TAG, "code received");
            Toast.makeText(getApplicationContext(), "已发向手机发送验证码", Toast.LENGTH_SHORT).show();
        } else if (type == 1) {
            SettledEntity settledEntity = (SettledEntity) o;
            // Takes the token from the first entry of the response data, so the response must
            // contain at least one item.
            String token = settledEntity.getData().get(0).getTokenCode();
            //保存token
            AppSession.setToken(token);
            // The trimmed phone is saved under login_phone alongside the token.
            AppSession.saveString("login_phone", mEtPhone.getText().toString().trim());
            com.vondear.rxtool.RxActivityTool.skipActivity(RegisterActivity.this, MainActivity.class);

        }
    }


    @Override
    public void showMessage(String message) {
        // The message itself is not shown; only the loading state is cleared.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @OnClick({R.id.iv_back, R.id.tv_getLoacation,R.id.tv_get_code, R.id.iv_see_psw, R.id.ll_register_protocol, R.id.rl_area, R.id.tv_get_default_invite_code, R.id.tv_register, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                RegisterActivity.this.finish();
                break;
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString().trim();
                if (UiUtils.isEmpty(phone) == true) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AppSession.isInvalidPhone(phone)) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is sent. While it runs, codeEnabled is
                // false and further taps pass the phone checks but do nothing.
                if (countDownTimer != null && codeEnabled) {
                    countDownTimer.start();
                    presenter.getCode(RegisterActivity.this, phone);
                }

                break;
            case R.id.iv_see_psw:
                // Switches the password field between plain and masked text.
                if (!pwdVisible) {
                    pwdVisible = true;
                    // 设置EditText文本为可见的
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdVisible = false;
                    // 设置EditText文本为隐藏的
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.ll_register_protocol:
                // Opens the bundled agreement page from the app's assets with a fixed title.
                Intent intent = new Intent(RegisterActivity.this, NewsList2Activity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "file:///android_asset/server_agreement.html");

                startActivity(intent);
                break;
            case R.id.rl_area:
                // The config is rebuilt on each tap so the picker opens on the currently stored
                // province, city and district.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .showBackground(true)
                        .visibleItemsCount(5)
                        .province(provinceName)
                        .city(cityName)
                        .district(districtName)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .drawShadows(false)
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();
                cityPickerView.setConfig(cityConfig);
                cityPickerView.showCityPicker();
                break;
            case R.id.tv_get_default_invite_code://默认邀请码
                // Fills the invite code field with a fixed default that the user can still edit.
                mEtInviteCode.setText("888888");

                break;
            case R.id.tv_register:

                // All inputs are trimmed, so whitespace-only input counts as empty.
                String phone_a = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                String companyName = mEtCompanyName.getText().toString().trim();
                String area = mEtArea.getText().toString().trim();
                String inviteCode = mEtInviteCode.getText().toString().trim();
                String p_name= et_p_name.getText().toString().trim();
                if (validateInput(phone_a, code, pwd, companyName, area, inviteCode,p_name)) {

                    // The blank strings and the empty map are passed as they are. Province, city
                    // and district come from the stored fields, not from the area text.
                    presenter.insertCommRep(RegisterActivity.this, inviteCode, companyName, "", p_name, phone_a, pwd, new HashMap<String, String>(), provinceName, cityName, districtName, "", "", "", "", "", "", "", "");
                }

                break;
            case R.id.tv_login:
                // Opens the login screen without finishing this one.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                break;
            case R.id.tv_getLoacation:
                // 创建定位请求参数
                TencentLocationRequest request = TencentLocationRequest.create()
                        // 请求级别
                        .setRequestLevel(4)
                        // 设置定位周期（位置监听器回调周期）
                        .setInterval(999999);
                // 创建定位管理器实例
                locationManager = TencentLocationManager.getInstance(this);
                // 绑定定位监听器，开始定位
                locationManager.requestLocationUpdates(request, this);
                break;
        }
    }

    /**
     * 输入验证，全部通过时返回 true
     */
    private boolean validateInput(String phone, String code, String pwd, String companyName,
                                  String area, String inviteCode,String p_name) {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears per
        // tap. For example, a valid phone and matching code with the password abcde fails at the
        // length check and never reaches the shop name. Any password of six or more characters
        // passes that check.
        boolean valid = false;
        if (UiUtils.isEmpty(phone) == true) {
            Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (AppSession.isInvalidPhone(phone)) {
            Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(code) == true) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!code.equals(verifyCode)) {
            Toast.makeText(getApplicationContext(), "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(pwd) == true) {
            // An empty password shows the field's hint text as the error.
            ToastHelper.showErrorToast(mEtPwd.getHint().toString());
        } else if (pwd.length() < 6) {
            Toast.makeText(getApplicationContext(), "登录密码必须大于6位", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(companyName) == true) {
            Toast.makeText(getApplicationContext(), "请输入店铺名称", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(p_name) == true) {
            Toast.makeText(getApplicationContext(), "请输入负责人姓名", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(area) == true) {
            Toast.makeText(getApplicationContext(), "请输入地区", Toast.LENGTH_SHORT).show();
        } else if (UiUtils.isEmpty(inviteCode) == true) {
            Toast.makeText(getApplicationContext(), "请输入邀请码", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Any error code or a null location leaves the area untouched.
        if (i != TencentLocation.ERROR_OK || tencentLocation == null) {
            return;
        }
        LogUtils.info("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // All three names are replaced, with missing parts as empty strings, so a later picker
        // open starts from the located area.
        provinceName = UiUtils.nullToEmpty(tencentLocation.getProvince());
        cityName = UiUtils.nullToEmpty(tencentLocation.getCity());
        districtName = UiUtils.nullToEmpty(tencentLocation.getDistrict());
        mEtArea.setText(provinceName + cityName + districtName);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops further ticks from writing to the get-code text once the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
