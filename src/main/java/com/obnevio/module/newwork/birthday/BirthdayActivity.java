/*
 * Shows clients whose birthday day-of-month is today or later, and lets the user search them by
 * name. initViews builds the adapter over the data field and asks the presenter to load. The
 * loaded result arrives in showData, which filters it and makes the result the master list held in
 * data. Typing or the search action shows a filtered copy of data, and clearing the text puts data
 * itself back, so data always holds the unsearched list. Tapping an item child opens
 * ClientBirthdayActivity with that item, and the top-right button opens CustomerFileActivity.
 */
package com.obnevio.module.newwork.birthday;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 生日
 */

public class BirthdayActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;

    private BirthdayAdapter adapter;
    /**
     * Master list of filtered birthdays. Searches read from it and never change it, and an empty
     * search box shows it directly.
     */
    private List<ClientdayEntity.DataBean> data = new ArrayList<>();
    private StateView stateView;
    /**
     * The EmptyView's view is installed as the adapter's empty view, not as a header.
     */
    private View headerView;
    private EmptyView emptyView;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.attach(this);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_title.setText("生日");
        tv_right_img.setBackgroundResource(R.mipmap.work_edit_file);
        emptyView = new EmptyView(this);
        headerView = emptyView.getView();
        // The adapter starts on the same list object as data, before any load.
        adapter = new BirthdayAdapter(R.layout.client_barthday_adapter_layout, data);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        adapter.setEmptyView(headerView);

        // Loading starts only after the adapter and empty view exist, because showData writes
        // straight into the adapter.
        presenter.loadData();
    }

    @OnClick({R.id.ll_right_img, R.id.searchTv,R.id.tv_clean})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                startActivity(new Intent(this, CustomerFileActivity.class));
                break;
            case R.id.searchTv:
                hideKeyboard();
                break;
            //清空
            case R.id.tv_clean:
                searchEt.setText("");
                break;
        }
    }

    /**
     * Uses the adapter created in initViews, so it has to run after initViews.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        //软键盘方法
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Blank text does not search here; the text watcher has already restored the
                    // full list for that case.
                    if (!UiUtils.isEmpty2(v.getText().toString())) {
                        searchByName(v.getText().toString());
                    }
                    hideKeyboard();
                    return true;
                } else {
                    return false;
                }
            }
        });
        //条目点击事件
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BirthdayActivity.this, ClientBirthdayActivity.class);
                // The item is passed as Serializable under "item", the key ClientBirthdayActivity
                // reads back.
                intent.putExtra("item", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });

        //监听EditView输入变化
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the list follows the text live: empty text shows
                // data, and anything else shows a name-filtered copy.
                if (UiUtils.isEmpty2(searchEt.getText().toString())) {
                    //没有得话显示原始得数据
                    adapter.setNewData(data);
                } else {
                    searchByName(searchEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box has text. Tapping it empties the box,
                // which restores the full list through onTextChanged.
                if (searchEt.getText().toString().length()>0){
                    tv_clean.setVisibility(View.VISIBLE);
                }else {
                    tv_clean.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 收起软键盘
     */
    private void hideKeyboard() {
        // Nothing happens when the window's soft input mode is the hidden state or when no view
        // has focus, because hiding needs a focused window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //返回
    public void back(View view) {
        finish();
    }

    private void searchByName(final String nameKey){
        // Case-sensitive substring match on the client name, run over data rather than over what
        // is on screen: key "Li" keeps "Lily" but not "lily". The cast requires
        // CollectionUtils.filter to return an ArrayList.
        ArrayList<ClientdayEntity.DataBean> results = (ArrayList<ClientdayEntity.DataBean>) CollectionUtils.filter(data, new
                FilterCallback<ClientdayEntity.DataBean>() {
                    @Override
                    public boolean accept(ClientdayEntity.DataBean dataBean) {
                        return dataBean.getClientName().contains(nameKey);
                    }
                });
        adapter.setNewData(results);
    }

    //过滤出包含今天  即将过生日  的鹏友
    private void filterUpcomingBirthdays(List<ClientdayEntity.DataBean> data) {
        List<ClientdayEntity.DataBean> filterlist = CollectionUtils.filter(data, new FilterCallback<ClientdayEntity.DataBean>() {
            @Override
            public boolean accept(ClientdayEntity.DataBean dataBean) {
                // Only the day of month is compared, as two-digit strings parsed to ints; month
                // and year play no part. Example: if today is the 15th, a birthday on the 20th of
                // any month is kept and one on the 3rd is dropped.
                String clientDate = DateUtils2.formatDate(dataBean.getClientDay(), "dd");
                String nowDate = DateUtils2.formatDate(System.currentTimeMillis(), "dd");
                LogUtils.debug("filtData", "filtData clientDate:" + Integer.parseInt(clientDate) + " nowDate:" + Integer.parseInt(nowDate));
                return Integer.parseInt(clientDate) >= Integer.parseInt(nowDate);

            }
        });
        // The filtered list becomes the new master list, so later searches and clears work on it.
        this.data = filterlist;
        adapter.setNewData(this.data);
    }

    @Override
    public void showData(Object o) {
        // The payload must be a ClientdayEntity. The old list is emptied before the filtered one
        // replaces it.
        data.clear();
        filterUpcomingBirthdays(((ClientdayEntity)o).getData());
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showError(String msg) {
        stateView.showError();
    }

    @Override
    public void showContent() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 100 reloads the birthdays through the same showData
        // path.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            presenter.loadData();
        }
    }
}
