/*
 * Lets the user edit a contact name, phone and detailed address, and fills a location label from a
 * device fix. initViews finds the views by id and gives each field a watcher that shows its clear
 * button only while the field has text. It also points the shared location listener's callback at
 * tv_loacation. onClick handles the clear and return buttons, isClick starts a fresh location
 * request, and onDestroy shuts down whichever client is current.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obnevio.module.user.settled.AddressLocationListener;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView contactsClear;
    private TextView phoneClear;
    private TextView detailClear;
    private EditText contactsEdit;
    private EditText phoneEdit;
    private EditText detailEdit;
    private TextView returnButton;
    /**
     * Assigned by AddressEditActivity_ViewBinding; only the location callback writes to it.
     */
    @BindView(R.id.tv_loacation)TextView tv_loacation;
    /**
     * Null until the first location request, then replaced by a new client on each request.
     */
    public LocationClient locationClient = null;
    /**
     * One listener instance is registered on every client isClick creates, so the callback set in
     * initViews stays in effect across requests.
     */
    private AddressLocationListener locationListener = new AddressLocationListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
    }
    @Override
    protected void onDestroy() {
        // The null check covers an activity where location was never requested, and only the
        // latest client is held, so only it is unregistered and stopped here.
        if(locationClient!=null){
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }
    @Override
    public void initViews() {
        contactsClear= (TextView) findViewById(R.id.contacts_clear);
        phoneClear= (TextView) findViewById(R.id.phone_clear);
        detailClear= (TextView) findViewById(R.id.address_detail_clear);
        contactsEdit= (EditText) findViewById(R.id.contacts_edit);
        phoneEdit= (EditText) findViewById(R.id.phone_edit);
        detailEdit= (EditText) findViewById(R.id.detail_edit);
        returnButton= (TextView) findViewById(R.id.returnTv);
        contactsEdit.addTextChangedListener(new ContactsTextWatcher());
        phoneEdit.addTextChangedListener(new PhoneTextWatcher());
        detailEdit.addTextChangedListener(new DetailTextWatcher());
        contactsClear.setOnClickListener(this);
        phoneClear.setOnClickListener(this);
        detailClear.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        // The four parts are joined in province, city, district, street order, each passed through
        // UiUtils.nullToEmpty first, with no separator between them.
        locationListener.callback = new AddressLocationListener.AddressCallback() {
            @Override
            public void onAddressReceived(String province, String city, String district, String street) {
                tv_loacation.setText(UiUtils.nullToEmpty(province) + UiUtils.nullToEmpty(city) + UiUtils.nullToEmpty(district) + UiUtils.nullToEmpty(street));
            }
        };
    }
    /**
     * Views are told apart by comparing ids with the cached fields' ids, so each clear button only
     * empties its own field.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==contactsClear.getId()){
            // setText("") also fires ContactsTextWatcher, which hides the button on an empty
            // string, so the GONE call here repeats that result.
            contactsEdit.setText("");
            contactsClear.setVisibility(View.GONE);
        }else if(v.getId()==phoneClear.getId()){
            phoneEdit.setText("");
            phoneClear.setVisibility(View.GONE);
        }else if(v.getId()==detailClear.getId()){
            detailEdit.setText("");
            detailClear.setVisibility(View.GONE);
        }else if(v.getId()==returnButton.getId()){
            finish();
        }
    }
    /**
     * The three watchers differ only in which clear button they toggle: typing "a" into the field
     * shows it, and deleting back to "" hides it.
     */
    class ContactsTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            if("".equals(s.toString())){
                contactsClear.setVisibility(View.GONE);
            }else{
                contactsClear.setVisibility(View.VISIBLE);
            }
        }
    }
    class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            if("".equals(s.toString())){
                phoneClear.setVisibility(View.GONE);
            }else{
                phoneClear.setVisibility(View.VISIBLE);
            }
        }
    }
    class DetailTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            if("".equals(s.toString())){
                detailClear.setVisibility(View.GONE);
            }else{
                detailClear.setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick({ R.id.tv_getLoacation })
    public void isClick(View v) {
        // Only tv_getLoacation is handled; any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.tv_getLoacation:
                // A client from an earlier tap is stopped before the field is overwritten with the
                // new one.
                if(locationClient!=null)
                    locationClient.stop();
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(locationListener);
                LocationClientOption option = new LocationClientOption();
                // Asks the Baidu client to include address details in its results, not only
                // coordinates.
                option.setIsNeedAddress(true);
                locationClient.setLocOption(option);
                locationClient.start();
                break;

        }
    }
}
