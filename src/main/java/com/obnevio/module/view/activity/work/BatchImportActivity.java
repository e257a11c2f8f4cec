/*
 * Lets the user pick phone contacts and submit them as one batch of customers. initViews starts a
 * permission request. loadContactsInBackground shows a loading state and runs loadContacts on a
 * new thread. loadContacts takes contacts from a JSON cache in AppSession, or from the device's
 * contacts provider when that cache is empty, and appends them to allContacts on the main thread.
 * allContacts backs the adapter; a search swaps the adapter to a filtered list and back. Taps and
 * the select-all toggle keep selectedContacts and selectedPhones in step, and commit passes
 * selectedContacts to the presenter, whose success callback closes the screen with RESULT_OK.
 */
package com.obnevio.module.view.activity.work;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.adapter.BatchImportAdapter;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatchImportActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    private InputMethodManager imm;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tv_commit)
    TextView tv_commit;


    private BatchImportAdapter adapter;
    /**
     * The adapter gets this list itself, not a copy, so appending and notifying updates the rows,
     * and setNewData(allContacts) brings back the unfiltered view.
     */
    private List<BatchImportEntity.DataBean> allContacts = new ArrayList<>();
    /**
     * Entries chosen for submission, kept in step with selectedPhones, which holds their phone
     * strings.
     */
    private List<BatchImportEntity.DataBean> selectedContacts = new ArrayList<>();
    /**
     * Phone strings of the chosen entries, used as the selection key. Two contacts with the same
     * number count as one selection.
     */
    public ArrayList<String> selectedPhones = new ArrayList<>();
    /**
     * True only after select-all is turned on; deselecting any single entry sets it back to false.
     */
    private boolean allSelected = false;
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batchimport_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.attach(this);
        tv_title.setText("通讯录批量导入");
        // Because the adapter shares allContacts, the background load's addAll followed by
        // notifyDataSetChanged is what fills the list.
        adapter = new BatchImportAdapter(R.layout.batchimport_adapter_layout, allContacts);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        /**
         * 发起权限申请
         */
        BatchImportPermissions.requestPermissions(this);
    }

    /**
     * 加载通讯录数据
     */
    private void loadContacts() {
        // Reads contacts on the thread started by loadContactsInBackground. Filling allContacts and the UI
        // update are posted to the main thread. A non-empty cache is used as is, so contacts added
        // on the phone later are not read again.
        final List<BatchImportEntity.DataBean> loaded = new ArrayList<>();
        if (!UiUtils.isEmpty(AppSession.getContactsCache())) {
            String localData = AppSession.getContactsCache();
            JsonParser parser = new JsonParser();  //创建JSON解析器
            // The cache must hold a JSON array, as written further down; any other content makes
            // getAsJsonArray throw on the background thread.
            JsonArray array = parser.parse(localData).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<BatchImportEntity.DataBean> enties = new ArrayList<>();
            for (JsonElement event : array) {
                //使用GSON，直接转成Bean对象
                BatchImportEntity.DataBean dataBeanChild = gson.fromJson(event, BatchImportEntity.DataBean.class);
                enties.add(dataBeanChild);
            }
            loaded.addAll(enties);
        } else {
            //开始加载通讯录资源链接
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            // 查询联系人API
            String[] projection = {
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME};
            // Columns come back in projection order, so index 0 is the contact id and index 1 the
            // display name.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Long contactId = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String numberProjection = ContactsContract.CommonDataKinds.Phone.NUMBER + "";
                    uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

                    String[] phoneProjection = new String[]{numberProjection};
                    // One phone query is run per contact, limited by that contact's numeric id
                    // appended to the selection string.
                    String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId;
                    Cursor phoneCursor = getContentResolver().query(uri, phoneProjection, selection, null, null);
                    // Each number of a contact becomes its own entry with the same name, so a
                    // contact with two numbers shows as two rows.
                    if (phoneCursor != null && phoneCursor.moveToFirst()) {
                        do {
                            String phoneNumber = phoneCursor.getString(0);
                            BatchImportEntity.DataBean importBean = new BatchImportEntity.DataBean();
                            importBean.setClientName(name);
                            // Non-digits such as spaces, dashes and a leading plus are dropped
                            // first, so "138 0013 8000" yields "13800138000", and a number with no
                            // digits yields "".
                            Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?)");//小数
                            Matcher matcher = pattern.matcher(phoneNumber.replaceAll("\\D", ""));
                            if (matcher.find()) {
                                // Only digits are left at this point, so a successful find returns
                                // the whole digit string as group 1.
                                String result = matcher.group(1) == null ? "" : matcher.group(1);
                                importBean.setClientPhone(result);
                            } else {
                                importBean.setClientPhone("");
                            }
                            // These session values are set at read time and saved in the cache
                            // with the entry. Cached entries keep the values of the session that
                            // built the cache.
                            importBean.setCommercialCode(AppSession.getCommercialCode());
                            importBean.setAddUserid(AppSession.getUserId());
                            importBean.setAddUsername(AppSession.getUserName());
                            loaded.add(importBean);
                        } while (phoneCursor.moveToNext());
                    }
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            //将获得的通讯录数据进行缓存
            String jsonResult = new Gson().toJson(loaded);
            AppSession.setContactsCache(jsonResult);
        }
        // allContacts and the adapter are only changed inside this runnable on the main thread,
        // because the adapter reads the same list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stateView.showContent();
                // This appends rather than replaces, so the list grows by whatever this call
                // loaded.
                allContacts.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // hideKeyboard uses imm, so it needs this line to have run. This method also needs the
        // adapter created in initViews.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Matches the keyboard's search action or a hardware search key. An empty query
                // skips filtering but still hides the keyboard and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    if (!UiUtils.isEmpty(textView.getText().toString()))
                        filterContacts(textView.getText().toString());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter's current data, which may be filtered, so
                // position refers to the visible row and not to allContacts.
                BatchImportEntity.DataBean tapped = (BatchImportEntity.DataBean) adapter.getData().get(position);
                // Selection is tested by phone string. A tapped row counts as selected if any
                // selected entry has the same number.
                if (selectedPhones.contains(tapped.getClientPhone())) {
                    /**
                     * 移除选中的电话
                     * 移除选中的数据
                     */
                    BatchImportEntity.DataBean deletedData = new BatchImportEntity.DataBean();

                    /**
                     * 加这行的意思，是将下面循环中符合条件的返回出循环给操作
                     */
                    boolean isSelected=false;
                    // The loop keeps the last selected entry with a matching phone, and that
                    // instance is then removed from both lists.
                    for (BatchImportEntity.DataBean temp : selectedContacts) {
                        if (temp.getClientPhone().equals(tapped.getClientPhone())) {
                            deletedData = temp;
                            isSelected=true;
                        }
                    }
                    if(isSelected){
                        selectedPhones.remove(deletedData.getClientPhone());
                        selectedContacts.remove(deletedData);
                    }

                    // Deselecting one entry ends the select-all state and resets its indicator;
                    // the other selections stay.
                    if (allSelected) {
                        allSelected = false;
                        tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                    }
                } else {
                    //需要添加选中的电话
                    /**
                     * 检索选中的emp有么有和选中的是一样的，有就不添加了
                     */
                    //甄别同一
                    boolean isSelected=false;
                    // The tapped entry is added only if no selected entry already has its number.
                    for (BatchImportEntity.DataBean temp : selectedContacts) {
                        if (temp.getClientPhone().equals(tapped.getClientPhone())) {
                            isSelected=true;
                        }
                    }
                    if(!isSelected){
                        selectedPhones.add(tapped.getClientPhone());
                        selectedContacts.add(tapped);
                    }
                }
                adapter.notifyDataSetChanged();
                // Shows the number of selected entries, for example "已选3" after tapping three rows
                // with different numbers.
                tv_select_count.setText("已选" + selectedContacts.size());
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Empty text brings back the full list; any other text
                // filters allContacts again, so the result does not depend on the previous filter.
                if (UiUtils.isEmpty(searchEt.getText().toString())) {
                    adapter.setNewData(allContacts);
                } else {
                    filterContacts(searchEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_select, R.id.tv_commit, R.id.searchTv, R.id.tv_clean})
    public void isClick(View view) {
        switch (view.getId()) {
            // Select-all covers every entry in allContacts, not just the filtered rows.
            // setNewData(allContacts) then shows the full list even while the search field still
            // has text. With 5 loaded contacts the label reads "已选5".
            case R.id.ll_select:
                //全选
                if (allSelected) {
                    allSelected = false;
                    selectedContacts.clear();
                    selectedPhones.clear();
                    tv_select_count.setText("已选" + selectedContacts.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                } else {
                    allSelected = true;
                    selectedContacts.clear();
                    selectedPhones.clear();
                    for (BatchImportEntity.DataBean tempContact : allContacts) {
                        // One phone is added per entry, repeats included, so selectedPhones holds
                        // duplicates when numbers repeat.
                        selectedPhones.add(tempContact.getClientPhone());
                    }
                    selectedContacts.addAll(allContacts);
                    tv_select_count.setText("已选" + selectedContacts.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_check);
                }
                adapter.setNewData(allContacts);
                break;
            case R.id.searchTv:
                filterContacts(searchEt.getText().toString());
                hideKeyboard();
                break;
            case R.id.tv_clean:
                // Clearing the text fires the TextWatcher, which brings back the full list and
                // hides the clear button.
                searchEt.setText("");
                break;
            case R.id.tv_commit:
                //提交选中的对象
                BatchImportEntity importEntity = new BatchImportEntity();
                // The entity holds the live selectedContacts list; the outcome comes back through
                // onSuccess.
                importEntity.setData(selectedContacts);
                LogUtils.debug("BatchImportEntity","BatchImportEntity:"+new Gson().toJson(importEntity));
                presenter.insertBatch(importEntity);
                break;
        }
    }

    /**
     * 根据搜索内容过滤已有数据
     *
     * @param name 搜索关键字
     */
    private void filterContacts(final String name) {
        // Keeps entries whose name or phone contains the query as a case-sensitive substring. For
        // example, "138" keeps every entry with 138 anywhere in its number. allContacts itself is
        // not changed.
        List<BatchImportEntity.DataBean> match = CollectionUtils.filter(allContacts, new FilterCallback<BatchImportEntity.DataBean>() {
            @Override
            public boolean accept(BatchImportEntity.DataBean item) {
                return item.getClientName().contains(name) || item.getClientPhone().contains(name);
            }
        });
        adapter.setNewData(match);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        int status = getWindow().getAttributes().softInputMode;
        // Skips hiding when the window's soft input mode equals the hidden state, or when nothing
        // has focus, since the window token comes from the focused view.
        if (status != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // data is cast to String for the toast. RESULT_OK also lets BatchManageActivity, which
        // opens this screen with request code 100, close itself.
        ToastHelper.showSuccessToast((String) data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The loading and message callbacks are empty, so presenter calls to them show nothing here;
     * the loading state is shown through stateView instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * 显示加载状态并在后台线程加载通讯录
     */
    void loadContactsInBackground() {
        // The loading state appears before the thread starts, and loadContacts switches to content
        // on the main thread once the list is filled.
        stateView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadContacts();
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         *  接收系统权限的回调
         * */
        BatchImportPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Closes without setResult, so the caller gets RESULT_CANCELED and stays open.
     */
    public void back(View view) {
        finish();
    }
}
