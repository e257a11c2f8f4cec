/*
 * Form screen for creating or editing a shipping address, chosen by the "add" extra, which
 * defaults to true for create. Edit mode fills contact, phone, region and detail from the
 * "address" extra and shows a delete button. The region comes either from a province-city-district
 * wheel that opens at the last chosen values, or from a Baidu location fix whose callback fills
 * region and detail. Saving validates the fields, then calls addLocation or updateLocation. The
 * presenter callbacks selectTab and refreshList close the screen with RESULT_OK. The clear buttons
 * beside three fields show only while their field has text.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.user.settled.AddressLocationListener;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.yiyanjia.dsdorg.R;

public class AddressAddActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements View.OnClickListener, AddressContract.View2 {
    private TextView contactsClearView;
    private TextView phoneClearView;
    private TextView addressClearView;
    private EditText contactsEdit;
    private EditText phoneEdit;
    private CheckBox defaultCheck;
    private EditText detailEdit;
    private TextView returnView;
    /**
     * True for a new address. False means an address must have come in the intent, since edit mode
     * reads from it straight away.
     */
    private boolean isAdd;
    /**
     * Set only in edit mode; update and delete take its id from here.
     */
    private LocationListEntity.DataBean address;
    private StateView stateView;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.et_region)
    TextView et_region;
    /*百度地图*/
    public LocationClient locationClient = null;
    /**
     * Receives location results and turns them into region and detail text through the callback
     * set in initViews.
     */
    private AddressLocationListener regionSelector = new AddressLocationListener();
    private CityPickerView cityPicker = new CityPickerView();
    /**
     * The current wheel selection. It is used both to preset the picker and to rebuild the region
     * text. It starts from these fixed defaults until a pick or a location fix replaces it.
     */
    private String province = "广东省", city = "广州市", district = "市辖区";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        // The picker is set up with this activity here, before any tap can show it.
        cityPicker.init(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener and stops the client, so it no longer reports to this finished
        // screen.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(regionSelector);
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    public void back(View v) {
        finish();
    }


    @Override
    public void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Location permission is requested up front; the outcome is passed on in
        // onRequestPermissionsResult.
        PermissionHelper.requestLocation(this);
        stateView = StateView.inject(this);
        isAdd = getIntent().getBooleanExtra("add", true);
        contactsClearView = findViewById(R.id.contacts_clear);
        phoneClearView = findViewById(R.id.phone_clear);
        addressClearView = findViewById(R.id.address_detail_clear);
        contactsEdit = findViewById(R.id.contacts_edit);
        defaultCheck = findViewById(R.id.default_check);
        phoneEdit = findViewById(R.id.phone_edit);
        detailEdit = findViewById(R.id.detail_edit);
        returnView = findViewById(R.id.returnTv);
        returnView.setOnClickListener(this);
        contactsEdit.addTextChangedListener(new ContactsTextWatcher());
        phoneEdit.addTextChangedListener(new PhoneTextWatcher());
        detailEdit.addTextChangedListener(new DetailTextWatcher());
        contactsClearView.setOnClickListener(this);
        phoneClearView.setOnClickListener(this);
        addressClearView.setOnClickListener(this);
        // Edit mode fills the fields and puts each cursor at the end of its text. It also hides
        // the rl_state row and shows the delete button.
        if (!isAdd) {
            address = (LocationListEntity.DataBean) getIntent().getSerializableExtra("address");
            tv_title.setText("修改地址");
            contactsEdit.setText(address.getGonsignee());
            contactsEdit.setSelection(address.getGonsignee().length());
            phoneEdit.setText(address.getPhone());
            phoneEdit.setSelection(address.getPhone().length());
            et_region.setText(address.getRegion());
            detailEdit.setText(address.getDetaddress());
            detailEdit.setSelection(address.getDetaddress().length());
            rl_state.setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
        }


        // A location fix overwrites both the stored wheel values and the detail field. Null parts
        // become empty strings, so a missing district leaves province plus city only.
        regionSelector.setCallback(new AddressLocationListener.AddressCallback() {
            @Override
            public void onAddressReceived(String address_province, String address_city, String address_district, String address_detail) {
                // 选择三级联动的地址值和自动定位获取的进行处理回显
                province = UiUtils.nullToEmpty(address_province);
                city = UiUtils.nullToEmpty(address_city);
                district = UiUtils.nullToEmpty(address_district);
                et_region.setText(province + city + district);
                detailEdit.setText(UiUtils.nullToEmpty(address_detail));
            }
        });
    }

    /**
     * Left empty: location starts only when the user taps the locate button.
     */
    void onLocationGranted() {
    }


    @Override
    public void onClick(View v) {
        // Each clear button empties its field and hides itself; the return view closes the screen.
        if (v.getId() == contactsClearView.getId()) {
            contactsEdit.setText("");
            contactsClearView.setVisibility(View.GONE);
        } else if (v.getId() == phoneClearView.getId()) {
            phoneEdit.setText("");
            phoneClearView.setVisibility(View.GONE);
        } else if (v.getId() == addressClearView.getId()) {
            detailEdit.setText("");
            addressClearView.setVisibility(View.GONE);
        } else if (v.getId() == returnView.getId()) {
            finish();
        }
    }

    @Override
    public void showData(Object result) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void selectTab(int position) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void refreshList() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.et_region, R.id.operation, R.id.tv_del, R.id.tv_getLoacation})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.et_region:
                // The wheel is preset with the stored province, city and district, so it reopens
                // at the last choice.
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
                        .province(province)
                        .city(city)
                        .district(district)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .drawShadows(false)
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null province or city keeps the previous value, while a null district
                        // clears it, so the region text becomes province plus city alone.
                        if (null != province) {
                            AddressAddActivity.this.province = province.getName();
                        }
                        if (null != city) {
                            AddressAddActivity.this.city = city.getName();
                        }
                        if (null != district) {
                            AddressAddActivity.this.district = district.getName();
                        } else {
                            AddressAddActivity.this.district = "";
                        }
                        et_region.setText(AddressAddActivity.this.province + AddressAddActivity.this.city + AddressAddActivity.this.district);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The keyboard is hidden first and the picker is shown 150 ms later, so the
                // keyboard has a moment to close before the wheel appears.
                hideKeyboard();
                et_region.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cityPicker.showCityPicker();
                    }
                }, 150);
                break;


            case R.id.operation:
                // Add sends the default flag as "1" when the box is checked and "0" otherwise.
                // Update ignores the checkbox and keeps the address's existing state.
                boolean isPass = validateInput();
                if (isPass && isAdd) {
                    presenter.addLocation(detailEdit.getText().toString(),contactsEdit.getText().toString(),
                            phoneEdit.getText().toString(), et_region.getText().toString(),defaultCheck.isChecked()? "1" : "0");
                } else if (isPass) {
                    presenter.updateLocation(address.getAddressid(), detailEdit.getText().toString(),contactsEdit.getText().toString(),
                            phoneEdit.getText().toString(), et_region.getText().toString(),address.getState());
                }
                break;

            case R.id.tv_del:
                // Deletes by the id of the address being edited; tv_del is made visible only in
                // edit mode.
                presenter.delLocation(address.getAddressid(), 0);
                break;

            case R.id.tv_getLoacation:
                // Any earlier client is stopped before a new one replaces it.
                if (locationClient != null) {
                    locationClient.stop();
                }
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(regionSelector);
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);//设置定位结果是否包含地址信息
                locationClient.setLocOption(option);
                locationClient.start();
                break;

            default:
                break;
        }
    }

    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not set to hidden, and only
        // if some view has focus to supply a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a filled name with an
     * empty phone shows the phone prompt and returns false. The phone must also pass
     * AppSession.isInvalidPhone. The region text must be non-empty, filled by the picker, a
     * location fix or the edit-mode prefill.
     */
    private boolean validateInput() {
        boolean valid = false;
        String contact = contactsEdit.getText().toString();
        String phone = phoneEdit.getText().toString();

        String region = et_region.getText().toString();
        String detail = detailEdit.getText().toString();
        if (contact == null || contact.length() == 0) {
            ToastHelper.showErrorToast("请输入收货人姓名");
        } else if (phone == null || phone.length() == 0) {
            ToastHelper.showErrorToast("请输入手机号码");
        } else if (AppSession.isInvalidPhone(phone)) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
        } else if (region == null || region.length() == 0) {
            ToastHelper.showErrorToast("请输入省市区");
        } else if (detail == null || detail.length() == 0) {
            ToastHelper.showErrorToast("请输入详细地址");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 联系人状态监听
     */
    class ContactsTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear button whenever the field has any text, including text set by the
            // edit-mode prefill.
            if ("".equals(s.toString())) {
                contactsClearView.setVisibility(View.GONE);
            } else {
                contactsClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 手机号状态监听
     */
    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule for the phone field: the clear button is visible only while the field has
            // text.
            if ("".equals(s.toString())) {
                phoneClearView.setVisibility(View.GONE);
            } else {
                phoneClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 详细地址状态监听
     */
    class DetailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule for the detail field, which the location callback can also fill.
            if ("".equals(s.toString())) {
                addressClearView.setVisibility(View.GONE);
            } else {
                addressClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionHelper after the base handling, matching the requestLocation
        // call in initViews.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
