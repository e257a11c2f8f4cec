/*
 * Shows a paged, searchable list of employees. Depending on the "type" extra, tapping a row opens
 * that employee's details, returns the chosen employee to the caller, or assigns customers passed
 * in by the caller to that employee. The presenter fetches pages through getGroveList. onSuccess
 * appends each page to dataList and advances pageIndex, while a String result ends an assignment
 * and closes the screen. Searching and loadData both reset pageIndex to 0 and clear the list
 * before fetching. Child screens started with request code 100 cause a reload when they return
 * RESULT_OK.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.UpdateadduserEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeManagementActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView{

    @BindView(R.id.ll_birth)
    LinearLayout ll_birth;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    private View emptyView;
    private StateView stateView;
    private CustomEmptyView emptyHintView;
    private EmployeeListAdapter adapter;

    /**
     * The same list object is given to the adapter, both in its constructor and through
     * setNewData. Clearing it and notifying the adapter therefore empties the visible list.
     */
    private List<AddGrovedEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 0. It grows only when a page of employees arrives. For
     * example, after two successful loads it is 2, so load-more asks for page 2.
     */
    private int pageIndex = 0;
    private InputMethodManager inputMethodManager;
    /**
     * Number from the tapped row's tv_call, kept across the permission request so callPhone can
     * dial it.
     */
    private String phone;
    /**
     * From the "is_add" extra. When true, tapping tv_call returns the employee to the caller
     * instead of dialing; the flag is also passed to the adapter.
     */
    private boolean isAdd;
    /**
     * clerkName and userId are set when a row is tapped in type 1. onSuccess returns them to the
     * caller after the assignment succeeds.
     */
    private String clerkName = "";
    private int type;/**1 将选中客户分配给员工 2 选择员工并返回*/
    private String userId = "";
    /**
     * Replaced by the "list" extra in type 1; in other modes it stays an empty list.
     */
    private ArrayList<CustomerFileListEntity.DataBean> selectedCustomers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        // Missing extras default to false and 0. Type 0 is the plain mode, where a row tap opens
        // the details screen.
        isAdd = getIntent().getBooleanExtra("is_add", false);
        type = getIntent().getIntExtra("type", 0);

        if (type == 1 || type == 2) {
            iv_banner.setVisibility(View.GONE);
        }
        tv_title.setText("员工管理");
        ll_birth.setVisibility(View.GONE);
        iv_banner.setImageDrawable(getResources().getDrawable(R.mipmap.work_employee_files_banner));
        tv_right.setText("╋");
        tv_right.setTextSize(16);
        stateView = StateView.inject(this);
        adapter = new EmployeeListAdapter(R.layout.employee_adapter_layout, dataList, isAdd);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // Without manage permission, the add button is hidden and a plain empty view is used. With
        // permission, the empty view offers an add action that opens ManageEmployeeActivity with
        // request code 100, so a successful add reloads the list.
        if (!UiUtils.hasManagePermission()) {
            tv_right.setVisibility(View.GONE);
            emptyView = new EmptyView(this).getView();
        } else {
            tv_right.setVisibility(View.VISIBLE);
            emptyHintView = new CustomEmptyView(this);
            emptyView = emptyHintView.getView();
            emptyHintView.setTitle("暂未发现更多员工档案，赶紧去添加吧~");
            emptyHintView.setListener(new CustomEmptyView.EmptyAddListener() {
                @Override
                public void onAddClick() {
                    Intent intent = new Intent(EmployeeManagementActivity.this, ManageEmployeeActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
        }
        adapter.setEmptyView(emptyView);
        // In assign mode, the add button is hidden and the customers to assign are read from the
        // intent.
        if (type == 1) {
            selectedCustomers = (ArrayList<CustomerFileListEntity.DataBean>) getIntent().getSerializableExtra("list");
            tv_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more asks for the current pageIndex using whatever text is in searchEt at that
        // moment.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getGroveList(AppSession.getUserId(), searchEt.getText().toString(), pageIndex);
            }
        });
        // Fetched here rather than in initView; hideKeyboard depends on initListener having run
        // first.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware search key. event is null for IME
                // actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // The reset comes before the request, so onSuccess appends page 0 to an empty
                    // list.
                    pageIndex = 0;
                    dataList.clear();
                    adapter.notifyDataSetChanged();

                    presenter.getGroveList(AppSession.getUserId(), v.getText().toString(), pageIndex);

                    // 隐藏输入法
                    hideKeyboard();
                    // Returning true consumes the search action; other actions return false and
                    // get the editor's default handling.
                    return true;
                }

                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // R.id.root is a tap on the whole row; what it does depends on type.
                switch (view.getId()) {
                    case R.id.root:
                        // Assign mode: the employee's name and id are stored for the final result,
                        // then a non-cancelable dialog asks for confirmation and shows how many
                        // customers will move.
                        if (type == 1) {
                            clerkName = dataList.get(position).getClerkName();
                            userId = dataList.get(position).getUserId();
                            new MaterialDialog.Builder(EmployeeManagementActivity.this)
                                    .title("温馨提示")
                                    .content("是否将以上选中的客户(" + selectedCustomers.size() + "位)分配给员工(" + dataList.get(position).getClerkName() + ")")
                                    .positiveText("确定")
                                    .negativeText("再看看")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // Builds one entry per selected customer, each
                                            // carrying the same employee id and name. For example,
                                            // 3 customers give 3 entries. The presenter sends
                                            // them, and a String success result finishes the
                                            // screen.
                                            UpdateadduserEntity entity = new UpdateadduserEntity();
                                            List<UpdateadduserEntity.DataBean> list = new ArrayList<>();
                                            String id = dataList.get(position).getUserId();
                                            String name = dataList.get(position).getClerkName();
                                            for (CustomerFileListEntity.DataBean s : selectedCustomers) {
                                                UpdateadduserEntity.DataBean bean = new UpdateadduserEntity.DataBean();
                                                bean.setAddUserid(id);
                                                bean.setAddUsername(name);
                                                bean.setClientId(s.getClientId());
                                                list.add(bean);
                                            }
                                            entity.setData(list);
                                            presenter.updateAddUser(entity);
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
                        } else if (type == 2) {
                            // Pick mode: the tapped row's DataBean goes back to the caller under
                            // "item" and the screen closes.
                            Intent intent = new Intent();

                            intent.putExtra("item", dataList.get(position));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // Default mode: opens details with request code 100, so a RESULT_OK
                            // from there reloads the list.
                            Intent intent = new Intent(EmployeeManagementActivity.this, EmployeeDetailActivity.class);
                            intent.putExtra("item", dataList.get(position));
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case R.id.tv_call:
                        // Without isAdd, the number is stored and the call permission is requested
                        // before any dialing. With isAdd, the row's name, duty and id go back with
                        // null values replaced by "", so the caller always reads non-null strings.
                        if (!isAdd) {
                            phone = dataList.get(position).getClerkPhone();
                            EmployeeManagementCallPermission.requestCallPermission(EmployeeManagementActivity.this);
                        } else {
                            String name = dataList.get(position).getClerkName();
                            String duty = dataList.get(position).getGroveDuty();
                            String id = dataList.get(position).getUserId();
                            Intent intent = new Intent();
                            intent.putExtra("clerk_name", name == null ? "" : name);
                            intent.putExtra("grove_duty", duty == null ? "" : duty);
                            intent.putExtra("user_id", id == null ? "" : id);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the search box has text.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });
    }

    private void hideKeyboard() {
        // Skips hiding when the window's soft input mode is the hidden state. It also needs a
        // focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Always restarts from page 0 with an empty query, ignoring the search box.
        // onActivityResult also uses it to refresh.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getGroveList(AppSession.getUserId(), "", pageIndex);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof AddGrovedEntity) {
            // The page counter moves forward before the rows are appended, and setNewData receives
            // the same list that already holds every page.
            ++pageIndex;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            AddGrovedEntity bean = (AddGrovedEntity)object;
            dataList.addAll(bean.getData());
            adapter.setNewData(dataList);
        } else if (object instanceof String) {
            presenter.repository.post("CustomerFileActivity", "");
            ToastHelper.showSuccessToast((String) object);
            Intent intent = new Intent();
            intent.putExtra("item", clerkName);
            intent.putExtra("id", userId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void hideLoading() {
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String some) {
        // The message text is not shown; any message switches the state view to its retry state.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View view) {
        finish();
    }

    /**
     * The binding class routes clicks on these three views here.
     */
    @OnClick({R.id.tv_right_text, R.id.searchTv, R.id.tv_clean})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                Intent intent = new Intent(EmployeeManagementActivity.this, ManageEmployeeActivity.class);
                startActivityForResult(intent, 100);
                break;
            // Same reset-then-fetch sequence as the keyboard search, using the current box text.
            case R.id.searchTv:
                pageIndex = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                presenter.getGroveList(AppSession.getUserId(), searchEt.getText().toString(), pageIndex);
                hideKeyboard();
                break;
            case R.id.tv_clean:
                // Clearing the text fires afterTextChanged, which hides tv_clean. The list is not
                // reloaded.
                searchEt.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. Any RESULT_OK from those child screens reloads the
        // list from page 0.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
        }
    }

    private void dial(String tell) {
        // Opens the dialer with a tel: URI rather than placing the call. An empty number does
        // nothing, and any exception, for example no app handling the intent, is swallowed.
        try {
            if (!UiUtils.isEmpty(tell)) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tell));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dials the number stored from the most recently tapped row's tv_call.
     */
    void callPhone() {
        dial(phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant results to the permission helper, which decides between calling and
        // reporting a denial.
        EmployeeManagementCallPermission.onCallPermissionResult(this, requestCode, grantResults);
    }

    void showCallPermissionDenied() {
        ToastHelper.showErrorToast("拨打电话失败，请在设置中授予拨打电话权限");
    }
}
