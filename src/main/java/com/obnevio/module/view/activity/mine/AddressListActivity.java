/*
 * Shows the user's saved addresses in a RecyclerView. When started with the "select" extra, it
 * returns the tapped address as its result. The presenter loads the list through getLocation and
 * reports back through the AddressContract.View2 methods: showData replaces the list, selectTab
 * removes one row, hideLoading empties it and refreshList reloads it. Taps on a row's child views
 * open AddressAddActivity for editing, ask before deleting, pick the address, or request a state
 * update. Returns from adding or editing reload the list on RESULT_OK, and location permission is
 * requested at startup.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.adapter.AddressAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import permissions.dispatcher.PermissionRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements View.OnClickListener,AddressContract.View2{
    @BindView(R.id.tv_title)TextView tv_title;
    private TextView returnButton;
    @BindView(R.id.rv)RecyclerView rv;
    private StateView stateView;
    private EmptyView emptyViewHelper;
    private View emptyView;
    /**
     * Backs the adapter directly: each update changes this list in place, then passes the same
     * object to setNewData.
     */
    private List<LocationListEntity.DataBean> addresses=new ArrayList<>();
    private AddressAdapter addressAdapter;
    private TextView addAddressButton;
    /**
     * Read from the "select" extra, defaulting to false; only when true does a tap on a row's root
     * return a result.
     */
    private boolean selectMode=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
    }
    @Override
    public void initViews() {
        tv_title.setText("地址管理");
        selectMode=getIntent().getBooleanExtra("select",false);

        if (selectMode){
            tv_title.setText("选择收货地址");
        }
        stateView= StateView.attach(this);
        returnButton= (TextView) findViewById(R.id.returnTv);
        addAddressButton= (TextView) findViewById(R.id.add_address);
        addAddressButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        // The adapter is built on the same list object that showData, selectTab and hideLoading
        // later modify.
        addressAdapter = new AddressAdapter(R.layout.item_address_edit, addresses);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, addressAdapter);
        emptyViewHelper=new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        addressAdapter.setEmptyView(emptyView);
        // The first load starts before the permission request, so the list does not wait on the
        // user's permission answer.
        presenter.getLocation();
        AddressListPermissions.requestLocation(this);
    }
    public void back(View v){
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        addressAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View child, final int position) {
                LogUtils.debug("setOnItemChildClickListener","setOnItemChildClickListener:"+child.getId());
                switch (child.getId()){
                    case R.id.ll_edt:
                        Intent intent = new Intent();
                        // The entity travels as Serializable with add=false; the add button uses
                        // the same request code, and onActivityResult ignores the code anyway.
                        intent.putExtra("address",(Serializable) addresses.get(position));
                        intent.putExtra("add",false);
                        intent.setClass(AddressListActivity.this,AddressAddActivity.class);
                        startActivityForResult(intent, 0x64);
                        break;
                    case R.id.ll_del:
                        new MaterialDialog.Builder(AddressListActivity.this)
                                .content("确认删除吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // position is captured when the dialog opens, and the
                                        // presenter receives both the address id and that row
                                        // index.
                                        presenter.delLocation(addresses.get(position).getAddressid(),position);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false)
                                .show();
                        break;
                    case R.id.root:
                        if(selectMode){
                            // Every field of the chosen entry is copied into a TakeAddressBean,
                            // which goes back under "takeAddress" with RESULT_OK.
                            updateaddress.TakeAddressBean tb=new updateaddress.TakeAddressBean();
                            tb.setAddressid(addresses.get(position).getAddressid());
                            tb.setDetaddress(addresses.get(position).getDetaddress());
                            tb.setGonsignee(addresses.get(position).getGonsignee());
                            tb.setPhone(addresses.get(position).getPhone());
                            tb.setRegion(addresses.get(position).getRegion());
                            tb.setState(addresses.get(position).getState());
                            tb.setUserId(addresses.get(position).getUserId());
                            Intent intent_b = new Intent();
                            intent_b.putExtra("takeAddress",tb);
                            setResult(RESULT_OK, intent_b);
                            finish();
                        }
                        break;
                    case R.id.tv_state:
                        // An address whose state is already "1" sends no request; any other state,
                        // including null, calls updateOtherLocation.
                        if(!"1".equals(addresses.get(position).getState())){
                            presenter.updateOtherLocation(addresses.get(position).getAddressid());
                        }
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens AddressAddActivity with add=true, which tells it this is a new address rather than
        // an edit.
        if(v.getId()==addAddressButton.getId()){
            Intent intent = new Intent(this,AddressAddActivity.class);
            intent.putExtra("add",true);
            startActivityForResult(intent, 0x64);
        }else if(v.getId()==returnButton.getId()){
            finish();
        }
    }

    @Override
    public void showData(Object obj) {
        // Throws ClassCastException for anything but a LocationListEntity, and addAll throws if
        // getData returns null.
        LocationListEntity backInfo=(LocationListEntity)obj;
        addresses.clear();
        addresses.addAll(backInfo.getData());
        addressAdapter.setNewData(addresses);
    }

    @Override
    public void hideLoading() {
        // getLocation found no address: the list empties, as showData refills it.
        addresses.clear();
        addressAdapter.setNewData(addresses);
    }

    @Override
    public void showMessage(String s) {
        // A request starts: the loading state shows; the text itself is never displayed.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // Shows the content, ending the loading state that showMessage started.
        stateView.showContent();
    }

    @Override
    public void selectTab(int idx) {
        // Removes by index, so an idx outside 0 to size-1 throws IndexOutOfBoundsException.
        addresses.remove(idx);
        addressAdapter.setNewData(addresses);
    }

    @Override
    public void refreshList() {
        presenter.getLocation();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from the presenter whatever the request code; a cancelled return
        // leaves the list unchanged.
        if (RESULT_OK == resultCode) {
            presenter.getLocation();
        }
    }

    /**
     * The three permission outcomes only log; the screen behaves the same whether location is
     * granted or not.
     */
    void onLocationGranted(){
        LogUtils.info("TAG","needLocation  needLocation");
    }

    public void onLocationDenied(){
        LogUtils.info("TAG","needLocation  needLocationDenied");
    }

    void onLocationRationale(PermissionRequest rationale){
        LogUtils.info("TAG","needLocation  needLocationRationale");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.info("TAG","needLocation  onRequestPermissionsResult:"+requestCode);
        AddressListPermissions.onRequestPermissionsResult(this, 2, grantResults);
    }
}
