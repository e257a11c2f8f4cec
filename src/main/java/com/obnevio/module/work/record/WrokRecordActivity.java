/*
 * Shows one list of RecordEntity records and filters it locally by name or phone; the integer
 * "type" extra picks the title and header image. initViews asks the presenter once for the records
 * of the "activityId" extra and that type, and showData replaces records with the response.
 * Searching never sends another request. A text change, the IME search action, or closing the
 * search box runs filterRecords, which builds a new list from records for the adapter. records
 * itself stays unchanged, so clearing the text brings back every row.
 */
package com.obnevio.module.work.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.RecordEntity;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class WrokRecordActivity extends BaseMvpActivity<WrokPresenter, WrokModel> implements WrokContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Values 0 to 3 choose the title and header image; any other value leaves both as the layout
     * defines them. The same value goes to the adapter and to the request.
     */
    private int recordType;
    private InputMethodManager inputMethodManager;
    private StateView stateView;
    private EmptyView loadingHelper;
    private WrokRecordAdapter adapter;
    private View footerView;
    /**
     * Full list from the last response; filtering shows subsets of it without changing it.
     */
    private ArrayList<RecordEntity.DataBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrokrecord_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // A missing "type" extra reads as 0.
        recordType = getIntent().getIntExtra("type", 0);
        stateView = StateView.create(this);
        loadingHelper = new EmptyView(this);
        footerView = loadingHelper.getView();
        if (recordType == 1) {
            tv_title.setText("拼团记录");
            iv_top.setBackgroundResource(R.mipmap.work_spell_group_img);
        } else if (recordType == 2) {
            tv_title.setText("砍价记录");
            iv_top.setBackgroundResource(R.mipmap.work_bargaining_img);
        } else if (recordType == 0) {
            tv_title.setText("领取记录");
            iv_top.setBackgroundResource(R.mipmap.work_red_envelope_img);
        } else if (recordType == 3) {
            tv_title.setText("抢购记录");
            iv_top.setBackgroundResource(R.mipmap.work_snap_up_img);
        }
        adapter = new WrokRecordAdapter(R.layout.wrokrecordadapter_layout, records, recordType);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        adapter.setEmptyView(footerView);
        presenter.listHasYuyue(getIntent().getStringExtra("activityId"), recordType);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
                    // Empty text is not filtered here, because the text watcher already restored
                    // the full list when the box was emptied.
                    if (!UiUtils.isEmpty(v.getText().toString()))
                        filterRecords(v.getText().toString());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Filters the loaded records locally while typing; an empty query shows all of them
        et_select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UiUtils.isEmpty(et_select.getText().toString())) {
                    adapter.setNewData(records);
                } else {
                    filterRecords(et_select.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Hides the soft keyboard unless it is already hidden
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View view) {
        Animation in = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        // The search box and the title swap places. The current text is applied again only when
        // the box closes, and only if it is not empty.
        if (et_select.getVisibility() == View.INVISIBLE) {
            et_select.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            et_select.startAnimation(in);
            tv_title.startAnimation(out);
        } else {
            et_select.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            et_select.startAnimation(out);
            tv_title.startAnimation(in);
            if (!UiUtils.isEmpty(et_select.getText().toString()))
                filterRecords(et_select.getText().toString());
            hideKeyboard();

        }
    }

    @Override
    public void showData(Object data) {
        // The cast is unchecked, so every result the presenter delivers here must be a
        // RecordEntity.
        RecordEntity recordEntity = (RecordEntity) data;
        // Clearing and refilling the same list keeps the instance that the adapter and
        // filterRecords use.
        records.clear();
        records.addAll(recordEntity.getData());
        // Shows the full list even if the box holds text; the filter returns only on the next text
        // change, search action or closing of the box.
        adapter.setNewData(records);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Keeps records whose name or phone contains keyword, as a case-sensitive substring. For
     * example, "138" keeps any record whose phone contains 138. The result is a new list, so
     * records is left intact.
     */
    private void filterRecords(final String keyword) {
        ArrayList<RecordEntity.DataBean> list = (ArrayList<RecordEntity.DataBean>) CollectionUtils.filter(records, new FilterCallback<RecordEntity.DataBean>() {
            @Override
            public boolean accept(RecordEntity.DataBean dataBean) {
                return dataBean.getMakeName().contains(keyword) || dataBean.getMakePhone().contains(keyword);
            }
        });
        adapter.setNewData(list);
    }

    @Override
    public void showMessage(String message) {
        // Only switches the state view back to content; the message text is not displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Closes the screen; the View argument is not read.
     */
    public void back(View view) {
        finish();
    }
}
