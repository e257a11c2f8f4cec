/*
 * Shows a paged customer list for the userId and commercial code passed in the starting intent,
 * with a keyword search box. Every request goes through presenter.getClient with the fixed
 * argument "1" and the current pageIndex. onDataLoaded appends each returned page to the shared
 * customers list and advances pageIndex, and the load-more callback asks for the next page. A
 * keyboard search, the search button or a successful return from the detail screen each resets
 * pageIndex to 0 and clears the list, then stores the keyword before requesting again, so later
 * pages follow that keyword. initListeners and initData rely on the adapter created in initViews.
 */
package com.obnevio.module.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeOfCustomerActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    private InputMethodManager inputMethodManager; // 隐藏输入键盘
    private CustomerAdapter adapter;
    private View footerView;
    /**
     * Index of the next page to request: starts at 0, is incremented only in onDataLoaded and is
     * reset to 0 by every fresh query.
     */
    private int pageIndex = 0;
    /**
     * This same list is given to the adapter at construction and again in setNewData, so clearing
     * or appending here changes what the adapter shows.
     */
    private ArrayList<CustomerFileListEntity.DataBean> customers = new ArrayList<>();
    private EmptyView emptyView;
    private StateView stateView;
    private String userId = "";
    private String commercialCode = "";
    /**
     * Keyword of the request that loaded page 0; load-more pages use the same keyword.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_of_customer_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText(getIntent().getStringExtra("title"));
        // A missing or empty extra leaves userId or commercialCode at "", and that value is sent
        // to the presenter as is.
        if (!UiUtils.isEmpty(getIntent().getStringExtra("userId")))
            userId = getIntent().getStringExtra("userId");
        if (!UiUtils.isEmpty(getIntent().getStringExtra("commercialcode")))
            commercialCode = getIntent().getStringExtra("commercialcode");

        LogUtils.debug("getClient", "getClient userid:" + userId);

        stateView = StateView.inject(this);
        emptyView = new EmptyView(this);
        adapter = new CustomerAdapter(R.layout.customer_adapter_layout, customers, false);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        footerView = emptyView.getView();
        adapter.setEmptyView(footerView);
    }


    @Override
    public void initData() {
        super.initData();

        // The first load asks for page 0 with an empty keyword.
        presenter.getClient(userId,commercialCode, "1", "",pageIndex);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the keyword of the first page, so further pages belong to the
                // same query whatever text is in the box now.
                presenter.getClient(userId, commercialCode,"1", keyword,pageIndex);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for editor actions, hence the null check before reading its
                // key code; returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
                    pageIndex = 0;
                    // Clearing and notifying before the request drops old rows at once, so the
                    // next onDataLoaded appends page 0 to an empty list instead of to the previous
                    // query's rows.
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    keyword = v.getText().toString();
                    presenter.getClient(userId, commercialCode,"1", keyword, pageIndex);
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                Intent intent = new Intent(EmployeeOfCustomerActivity.this, DetailCustomerActivity.class);
                // Position i indexes customers directly, which matches the rows because the
                // adapter displays this same list.
                intent.putExtra("item", customers.get(i));
                intent.putExtra("flow", false);
                intent.putExtra("edit", false);
                // Request code 100 is what onActivityResult checks before reloading.
                EmployeeOfCustomerActivity.this.startActivityForResult(intent, 100);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });

    }

    private void hideKeyboard() {
        // The keyboard is hidden only when the window is not already in the hidden soft-input
        // state and some view has focus, since the window token is taken from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                &&
                getCurrentFocus() != null) {

            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.tv_right_text, R.id.searchTv, R.id.tv_clean})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.searchTv:
                // Same reset as the keyboard search action, but the keyword is read from the box
                // because the tapped view is the button.
                pageIndex = 0;
                customers.clear();
                adapter.notifyDataSetChanged();
                keyword = searchEt.getText().toString();
                presenter.getClient(userId, commercialCode,"1", keyword, pageIndex);
                break;
            case R.id.tv_clean:
                // Emptying the box only hides the clear button through the TextWatcher; it does
                // not reload the list.
                searchEt.setText("");
                break;
        }

    }


    @Override
    public void onDataLoaded(Object data) {
        // Each delivered page advances pageIndex, so after page 0 arrives the next load-more asks
        // for page 1; loadMoreComplete lets the adapter request again when the end is reached.
        pageIndex++;
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
        CustomerFileListEntity bean = (CustomerFileListEntity) data;
        customers.addAll(bean.getData());
        adapter.setNewData(customers);
    }


    @Override
    public void hideLoading() {
        stateView.showContent();
        adapter.setEnableLoadMore(true);
        // Shows the content state and calls loadMoreEnd, which tells the adapter no further page
        // is pending.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message is turned into the StateView error state; the message text itself
        // is not displayed.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }


    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the detail screen, opened with request code 100, returns RESULT_OK, the list is
        // reloaded from page 0 with no keyword, which also discards any search in effect.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            pageIndex = 0;
            customers.clear();
            adapter.notifyDataSetChanged();
            keyword = "";
            presenter.getClient(userId,commercialCode, "1", "",pageIndex);
        }
    }
}
