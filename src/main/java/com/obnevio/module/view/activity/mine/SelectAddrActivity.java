/*
 * Lets the user replace the delivery address of an order and sends the chosen address back to the
 * caller. The current address arrives as a JSON string extra and is shown by initViews. Tapping
 * the header opens AddressListActivity in select mode; its result replaces the shown address and
 * clears useDefault. Confirming submits through OrderAddressUpdater only when a different address
 * was picked, and showData ends the screen with the picked address as its result.
 */
package com.obnevio.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

/**
 * 修改地址
 */
public class SelectAddrActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    private static final String TAG = SelectAddrActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.iv_mall)
    ImageView iv_mall;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.include_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_addr)
    ImageView ivAddr;

    /**
     * Raw JSON of the order's current address, read from the "takeAddress" extra.
     */
    private String takeAddress;
    private OrderEntity.DataBean orderBean;

    private StateView stateView;

    /**
     * 已经选择的地址ID
     */
    private String currentAddressId;

    /**
     * 旧的地址ID
     */
    private String selectedAddressId;

    /**
     * True until a picked address comes back. While it is true, fillAddress also copies the id
     * into selectedAddressId, so that field keeps the order's original id.
     */
    private boolean useDefault = true;

    /**
     * Address returned by the picker, null until one arrives; it is the bean that is serialized
     * into the order and returned in showData.
     */
    private updateaddress.TakeAddressBean takeAddressBean;


    /**
     * The caller receives the outcome in its onActivityResult under request code 100, with the new
     * address in the "bean" extra.
     */
    public static void start(Activity activity, OrderEntity.DataBean bean, String s) {
        Intent intent = new Intent(activity, SelectAddrActivity.class);
        intent.putExtra("takeAddress",s);
        intent.putExtra("orderEntityBean",bean);
        activity.startActivityForResult(intent,100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectaddractivity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("修改订单地址");
        stateView = StateView.inject(this);
        takeAddress = getIntent().getStringExtra("takeAddress");
        orderBean = (OrderEntity.DataBean) getIntent().getSerializableExtra("orderEntityBean");

        iv_mall.setVisibility(View.GONE);
        tv_tips.setVisibility(View.GONE);

        Gson gson = new Gson();
        // If the JSON cannot be parsed, iv_mall and the tips are shown and ivAddr is hidden in
        // place of the address details.
        try {
            updateaddress.TakeAddressBean address = gson.fromJson(takeAddress, updateaddress.TakeAddressBean.class);
            fillAddress(address);
        } catch (Exception e) {
            LogUtils.verbose(TAG,e.getMessage());
            iv_mall.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            ivAddr.setVisibility(View.GONE);
        }

    }

    /**
     * 填充地址信息
     * */
    private void fillAddress(updateaddress.TakeAddressBean address) {
        if (address == null) {
            return;
        }
        try {
            tv_name.setText(address.getGonsignee());
            tv_phone.setText(address.getPhone());
            // Region and detail address are joined with no separator between them.
            tv_addr.setText(address.getRegion() + address.getDetaddress());
            if (useDefault) {
                selectedAddressId = address.getAddressid();
            }

            // Updated on every fill, so after a pick it holds the new id while selectedAddressId
            // still holds the original.
            currentAddressId = address.getAddressid();
        } catch (Exception e) {

        }
    }

    public void back(View view){
        finish();
    }

    @Override
    public void selectTab(int id) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object message) {
        ToastHelper.showSuccessToast(message.toString());
        Intent intent = new Intent();
        // Carries the picked address, not the one parsed from the intent.
        intent.putExtra("bean",takeAddressBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A request starts: the loading state shows; the message text is not displayed.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @OnClick({R.id.include_head, R.id.tv_cancle, R.id.tv_sure})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.include_head://修改地址
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("select",true);
                startActivityForResult(intent,100);
                break;
            case R.id.tv_cancle:
                this.finish();
                break;
            case R.id.tv_sure:
                // Example: original id 7 and picked id 9 leave useDefault false and the ids
                // different, so the order's takeAddress becomes the picked bean as JSON and is
                // submitted. Picking id 7 again, or never picking, shows the prompt toast instead.
                if (!useDefault && !currentAddressId.equals(selectedAddressId)) {
                    Gson gson = new Gson();
                    orderBean.setTakeAddress(gson.toJson(takeAddressBean));
                    OrderAddressUpdater.update(this, orderBean, takeAddressBean);
                } else {
                    ToastHelper.showSuccessToast("请先修改地址收货地址");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same code 100 as the picker request in isClick. The picked address comes back as a
        // Serializable under "takeAddress", not as JSON.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
             takeAddressBean = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
            useDefault = false;
            fillAddress(takeAddressBean);
        }
    }
}
