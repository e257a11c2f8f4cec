/*
 * Lets the user pick customers from a paged, searchable list, in one of three modes set by the
 * "type" extra. Mode 1 shows a Done button that returns the selection as "list" and hides the
 * customers the caller passed in. Mode 2 shows a bottom bar with select-all and a commit button
 * that sends the selection to EmployeeManagementActivity. Mode 3 returns the tapped customer as
 * "entity" right away. Pages come from presenter.loadCustomers using pageIndex and keyword.
 * showData advances the index, appends the page and filters out preselected customers. The
 * selection is tracked in two parallel lists plus each item's select flag.
 */
package com.obnevio.module.customer.selectcustom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerAdapter;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

/**
 * 选择客户
 */
public class SelectCustomActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    @BindView(R.id.tv_bottom_line)
    TextView tv_bottom_line;

    private StateView stateView;
    private CustomerAdapter adapter;
    private InputMethodManager inputMethodManager;
    private EmptyView helperView;
    private View headerView;

    /**
     * This is the next page to request. It is reset to 0 by a new search and incremented in
     * showData when a page arrives.
     */
    private int pageIndex = 0;
    private ArrayList<CustomerFileListEntity.DataBean> customers = new ArrayList<>();
    /**
     * These are the chosen customer objects. selectedIds holds their client ids in step with this
     * list, and the item click handler keeps the two in sync.
     */
    private ArrayList<CustomerFileListEntity.DataBean> selectedCustomers = new ArrayList<>();
    /**
     * These are the customers the caller already holds, used only in mode 1. The filter drops them
     * from every loaded page, and the list stays empty in the other modes.
     */
    private ArrayList<CustomerFileListEntity.DataBean> preselectedCustomers = new ArrayList<>();
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * The mode is 1, 2 or 3, defaulting to 1 when the extra is missing.
     */
    private int type = 1;
    /** Keyword of the request that loaded page 0; load-more pages use the same keyword. */
    private String keyword = "";
    /**
     * This is the state of the select-all toggle. It is turned off when a new page arrives or an
     * item is deselected, because the selection then no longer covers the whole list.
     */
    private boolean allSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcustom_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.inject(this);
        tv_title.setText("选择客户");

        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            tv_right_text.setVisibility(View.VISIBLE);
            // Mode 1 reads the customers the caller already has, so the list can exclude them.
            preselectedCustomers = (ArrayList<CustomerFileListEntity.DataBean>) getIntent().getSerializableExtra("list");
        } else if (type == 2) {
            tv_bottom_line.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if (type == 3) {

        }

        helperView = new EmptyView(this);
        adapter = new CustomerAdapter(R.layout.customer_adapter_layout, customers, true);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        headerView = helperView.getView();
        adapter.setEmptyView(headerView);
        // The first page is requested with index 0 and an empty keyword, which matches the initial
        // keyword field. This way load-more continues the same query.
        presenter.loadCustomers(AppSession.getUserId(), "", pageIndex);
        tv_right_text.setText("完成(" + selectedCustomers.size() + ")");
    }

    @OnClick({R.id.searchTv, R.id.ll_select, R.id.tv_right_text, R.id.tv_commit})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.searchTv:
                // A search restarts paging. The index goes back to 0, the list is cleared and the
                // adapter refreshed before the request, so old rows disappear at once.
                pageIndex = 0;
                customers.clear();
                adapter.notifyDataSetChanged();
                keyword = searchEt.getText().toString();
                presenter.loadCustomers(AppSession.getUserId(), keyword, pageIndex);
                hideKeyboard();
                break;
            case R.id.ll_select:

                // Turning select-all off clears the whole selection. Turning it on replaces the
                // selection with every customer loaded so far, which covers only the pages
                // fetched, not the full result set.
                if (allSelected) {

                    allSelected = false;
                    selectedCustomers.clear();
                    selectedIds.clear();
                    tv_select_count.setText("已选" + selectedCustomers.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                } else {

                    allSelected = true;
                    selectedCustomers.clear();
                    selectedIds.clear();

                    for (CustomerFileListEntity.DataBean customer : customers) {
                        selectedIds.add(customer.getClientId());
                    }

                    selectedCustomers.addAll(customers);

                    tv_select_count.setText("已选" + selectedCustomers.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_check);
                }
                // The adapter is redrawn so the rows reflect the new selection state.
                adapter.setNewData(customers);
                break;
            case R.id.tv_right_text:
                // A result is set only when something is selected. With an empty selection the
                // activity just finishes, and the caller gets the default canceled result.
                if (selectedCustomers.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("list", selectedCustomers);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_commit:
                // Commit needs at least one customer. Request code 100 brings the selection reset
                // in onActivityResult.
                if (selectedCustomers.size() > 0) {
                    Intent intent = new Intent(this, EmployeeManagementActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("list", selectedCustomers);
                    startActivityForResult(intent, 100);
                } else {
                    ToastHelper.showErrorToast("请选择客户");
                }
                break;
        }
    }


    @Override
    public void initListeners() {
        super.initListeners();

        // Scrolling to the end asks for the next page with the current keyword and the index that
        // showData has already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.debug("labelId", "labelId setOnLoadMoreListener");
                // Load more reuses the keyword of the first page and the page index already
                // advanced by showData.
                presenter.loadCustomers(AppSession.getUserId(), keyword, pageIndex);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // This accepts either the keyboard's search action or a hardware search key. The
                // event can be null for keyboard actions, which is why it is checked. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
                    pageIndex = 0;
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    // The keyword is stored so that later load-more requests keep searching for
                    // the same text.
                    keyword = tv.getText().toString();
                    presenter.loadCustomers(AppSession.getUserId(), keyword, pageIndex);
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mode 3 is single choice: the tapped customer is returned at once and no
                // selection lists are touched.
                if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("entity", customers.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Membership is checked by client id, so a customer counts as selected even
                    // when the stored entry is a different object with the same id.
                    if (selectedIds.contains(customers.get(position).getClientId())) {
                        customers.get(position).setSelect(false);
                        CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();
                        boolean contain = false;
                        // The loop finds the stored entry with the same client id. That stored
                        // object is then removed, not the row object, and if there are several
                        // matches the last one wins.
                        for (CustomerFileListEntity.DataBean item : selectedCustomers) {
                            if (item.getClientId().equals(customers.get(position).getClientId())) {
                                dataBean = item;
                                contain = true;
                            }
                        }
                        if (contain) {
                            selectedIds.remove(dataBean.getClientId());
                            selectedCustomers.remove(dataBean);
                        }
                        // Removing any customer means not all are selected, so the select-all
                        // toggle is switched off.
                        if (allSelected) {
                            allSelected = false;
                            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                        }
                    } else {
                        customers.get(position).setSelect(true);
                        // This guard keeps a customer from being added twice when an entry with
                        // the same id is already stored.
                        boolean contain = false;
                        for (CustomerFileListEntity.DataBean item : selectedCustomers) {
                            if (item.getClientId().equals(customers.get(position).getClientId())) {
                                contain = true;
                            }
                        }
                        if (!contain) {
                            selectedIds.add(customers.get(position).getClientId());
                            selectedCustomers.add(customers.get(position));
                        }
                    }
                    // Both counters are recomputed from selectedCustomers after each tap.
                    adapter.notifyDataSetChanged();
                    tv_right_text.setText("完成(" + selectedCustomers.size() + ")");
                    tv_select_count.setText("已选" + selectedCustomers.size());
                }
            }
        });
    }

    // Drops customers that were already passed in as preselected
    private void removePreselectedCustomers() {
        // Keeps a customer only when no preselected entry shares its client id. For example,
        // preselected ids {A} and loaded [A, B] give [B]. The result replaces customers and is
        // passed to the adapter.
        customers = (ArrayList<CustomerFileListEntity.DataBean>) CollectionUtils.filter(customers, new FilterCallback<CustomerFileListEntity.DataBean>() {
            @Override
            public boolean accept(CustomerFileListEntity.DataBean dataBean) {
                boolean accept = true;
                for (CustomerFileListEntity.DataBean item : preselectedCustomers) {
                    if (item.getClientId().equals(dataBean.getClientId())) {
                        accept = false;
                    }
                }
                return accept;
            }
        });
        adapter.setNewData(customers);
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when the window's soft input mode is not already hidden and
        // some view has focus to supply a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void showData(Object object) {
        // The index is incremented before the rows are appended, so after page 0 arrives the next
        // load-more asks for page 1.
        pageIndex++;
        adapter.setEnableLoadMore(true);
        // Marks the load-more that was in progress as finished, so scrolling to the end can
        // trigger it again.
        adapter.loadMoreComplete();
        CustomerFileListEntity customerFileListEntity = (CustomerFileListEntity) object;
        // Newly arrived rows are not selected, so select-all can no longer be on.
        if (allSelected) {
            allSelected = false;
            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
        }
        customers.addAll(customerFileListEntity.getData());
        // The filter runs over all the customers loaded so far, not only the new page.
        removePreselectedCustomers();
    }

    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        // loadMoreEnd tells the adapter that no further pages exist, so scrolling stops requesting
        // more.
        adapter.loadMoreEnd();

    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored, and the state view just shows its error screen.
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
        // After EmployeeManagementActivity returns OK for request 100, the whole selection and the
        // select-all toggle are reset.
        if (resultCode == RESULT_OK && requestCode == 100) {
            allSelected = false;
            selectedCustomers.clear();
            selectedIds.clear();
            tv_select_count.setText("已选" + selectedCustomers.size());
            tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
            adapter.setNewData(customers);
        }
    }

}
