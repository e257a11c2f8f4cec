/*
 * Shows a paged, searchable list of instruments and lets the user transfer, unbind or open
 * tutorials for each one. Every list query goes through presenter.selectBindingCode with the
 * current page index and a search string. Pages come back through updateItem, which appends to
 * instrumentList, the same list the adapter displays, and advances pageIndex. Each new search or
 * reload calls resetList first, so the request starts at page 0 on an empty list. Scanner and
 * transfer screens are started for a result, and onActivityResult either reloads the list or
 * searches by the scanned code.
 */
package com.obnevio.module.instrument;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.InstrumentListEntity;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.knowledge.KnowledgePPZYActivity;
import com.obnevio.module.setting.SettingContract;
import com.obnevio.module.setting.SettingModel;
import com.obnevio.module.setting.SettingPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentListActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    private StateView stateView;
    private CustomEmptyView emptyView;
    private InstrumentListAdapter adapter;
    private InputMethodManager inputMethodManager;

    /**
     * Same list object the adapter is built with, so adding to it or clearing it and then calling
     * notifyDataSetChanged is how rows change on screen.
     */
    private List<InstrumentListEntity.DataBean> instrumentList = new ArrayList<>();
    /**
     * Index of the next page to request. It starts at 0, resetList sets it back to 0, and it goes
     * up by one only when a non-empty page arrives, so after pages 0 and 1 have loaded it is 2.
     */
    private int pageIndex = 0;
    private View emptyViewLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_instrument_list_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("我的仪器");
        stateView = StateView.inject(this);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.profile_deposit_record);

        adapter = new InstrumentListAdapter(R.layout.instrument_list_item, instrumentList);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        emptyView = new CustomEmptyView(this);
        emptyViewLayout = emptyView.getView();
        emptyView.setTitle("暂未发现更多仪器，请尝试激活仪器");
        emptyView.setButtonText("去激活");
        // The empty view's button opens the scanner the same way the fab does (type 2, request
        // code 100), so a RESULT_OK from it triggers the reload in onActivityResult.
        emptyView.setListener(new CustomEmptyView.EmptyAddListener() {
            @Override
            public void onAddClick() {
                startActivityForResult(new Intent(MyInstrumentListActivity.this, CaptureActivity.class).putExtra("type", 2), 100);
            }
        });
        adapter.setEmptyView(emptyViewLayout);
        // Asks for the page at pageIndex using whatever text is in searchEt when the request
        // fires.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.selectBindingCode(pageIndex, searchEt.getText().toString());
            }
        });
        // Load-more stays off until updateItem receives the first non-empty page, so the footer
        // cannot request a next page before any page has arrived.
        adapter.setEnableLoadMore(false);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//修改回车键功能
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“搜索”或KEYCODE_SEARCH键
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Clearing first makes the query start at page 0 on an empty list; returning
                    // true consumes the action so it is not handled further.
                    resetList();
                    presenter.selectBindingCode(pageIndex, searchEt.getText().toString());
                    hideSoftKeyboard();//隐藏软键盘
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds at least one character.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes instrumentList directly, which lines up with the rows because
                // the adapter's data is that same list.
                switch (view.getId()) {
                    case R.id.tv_transfer://转移
                        // Request code 100 makes onActivityResult reload the list when the
                        // transfer screen returns RESULT_OK.
                        startActivityForResult(new Intent(MyInstrumentListActivity.this, InputTransferInstrumentActivity.class)
                                        .putExtra("name", instrumentList.get(position).getEquipmentName())
                                        .putExtra("code", instrumentList.get(position).getEquipmentCode()),
                                100);
                        break;
                    case R.id.tv_untie://解绑
                        // With cancelable(false), tapping outside or pressing back does not close
                        // the dialog; only its two buttons do.
                        new MaterialDialog.Builder(MyInstrumentListActivity.this)
                                .content("确定解绑这台仪器吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // The unbind request pairs the session's commercial code,
                                        // company name, phone and user id with the equipment code
                                        // of the tapped row.
                                        DeviceBinding deviceBinding = new DeviceBinding();
                                        deviceBinding.setCommercialCode(AppSession.getCommercialCode());
                                        deviceBinding.setCommName(AppSession.getCompanyName());
                                        deviceBinding.setDeviceCode(instrumentList.get(position).getEquipmentCode());
                                        deviceBinding.setUserPhone(AppSession.userPhone);
                                        deviceBinding.setUserId(AppSession.getUserId());
                                        presenter.cancelBindingCard(deviceBinding);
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
                    case R.id.tv_tutorials:
                        startActivity(new Intent(MyInstrumentListActivity.this, KnowledgePPZYActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Hides the keyboard only when the window's soft input mode is not the hidden state and some
     * view has focus; with no focused view there is no window token to pass, so nothing happens.
     */
    private void hideSoftKeyboard() { //隐藏软键盘
        if (MyInstrumentListActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (MyInstrumentListActivity.this.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(MyInstrumentListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Initial load at page 0 with the current search text. Reloads after resetList also come
        // through here, so they keep the same filter as later pages.
        presenter.selectBindingCode(pageIndex, searchEt.getText().toString());
    }

    public void back(View view) {
        finish();
    }

    /**
     * Handles the five views wired in the view-binding class. Search and clear both restart from
     * page 0, clear doing so with an empty search string. The fab and scan icon both open the
     * scanner, but with type 2 and request code 100, which leads to a reload, versus type 3 and
     * request code 200, which leads to a search by the scanned code.
     */
    @OnClick({R.id.searchTv, R.id.fab, R.id.tv_clean, R.id.ll_right_img, R.id.iv_scan})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                resetList();
                presenter.selectBindingCode(pageIndex, searchEt.getText().toString());
                break;
            case R.id.tv_clean:
                searchEt.setText("");
                resetList();
                presenter.selectBindingCode(pageIndex, searchEt.getText().toString());
                break;
            case R.id.ll_right_img:
                // Opens the record history screen with no extras.
                openActivity(IntrumentRecordActivity.class,null);
                break;
            case R.id.fab:
                startActivityForResult(new Intent(MyInstrumentListActivity.this, CaptureActivity.class).putExtra("type", 2), 100);
                ToastUtil.showInfo("请扫描仪器屏幕二维码");
                break;
            case R.id.iv_scan:
                startActivityForResult(new Intent(MyInstrumentListActivity.this, CaptureActivity.class).putExtra("type", 3), 200);
                ToastUtil.showInfo("请扫描仪器屏幕二维码,搜索对应仪器");
                break;
        }
    }

    @Override
    public void updateItem(Object data, int type) {
        // type 0 carries an InstrumentListEntity page, type 1 a message string.
        if (type == 0) {
            InstrumentListEntity entity = (InstrumentListEntity) data;
            // An empty page ends loading without changing pageIndex or the list; when the list is
            // still empty, the adapter's empty view is what remains on screen.
            if (entity.getData().isEmpty()) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
                return;
            }
            // For example, a first page of 10 items leaves 10 rows and pageIndex at 1, so the next
            // load-more request asks for page 1.
            instrumentList.addAll(entity.getData());
            pageIndex++;
            adapter.setEnableLoadMore(true);//是否可以加载更多
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            // After the message is shown, the list is rebuilt from page 0 with the current search
            // text.
            ToastHelper.showSuccessToast((String) data);
            resetList();
            initData();
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; this only switches the state view back to its
        // content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Enabling load-more and then ending it leaves the footer in its end state rather than
        // loading, whether or not load-more had been enabled before the error.
        adapter.setEnableLoadMore(true);//是否可以加载更多
        adapter.loadMoreEnd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled scan or transfer changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {//刷新数据
                resetList();
                initData();
            } else if (requestCode == 200) {//扫一扫结果处理
                // data is read without a null check, so a RESULT_OK for request 200 must carry an
                // intent; an empty or missing "code" extra is ignored.
                String scannedCode = data.getStringExtra("code");
                if (!UiUtils.isEmpty(scannedCode)) {
                    searchEt.setText(scannedCode);
                    // Moves the cursor to the end of the inserted code; the query then uses
                    // scannedCode directly, which matches the box's text.
                    searchEt.setSelection(searchEt.getText().toString().length());
                    resetList();
                    presenter.selectBindingCode(pageIndex, scannedCode);
                }
            }
        }
    }

    /**
     * Returns to page 0 with no rows showing; callers follow it with a query, because on its own
     * it only empties the list.
     */
    private void resetList() {
        pageIndex = 0;
        instrumentList.clear();
        adapter.notifyDataSetChanged();
    }
}
