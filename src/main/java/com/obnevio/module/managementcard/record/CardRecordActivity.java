/*
 * Lists the purchase records of one card, loaded from the presenter with the "id" extra, and lets
 * the user search them by name or phone. Results arrive in showData and are appended to records,
 * the list the adapter was built on. The title-bar button swaps the title for the search box. A
 * search action replaces the adapter's data with a filtered copy, and a blank search or closing
 * the box puts records back. Tapping a row opens CardUseRecordActivity for that user and card.
 */
package com.obnevio.module.managementcard.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CardRecordActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel>
        implements OnceCardContract.OnceCardView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;

    private StateView stateView;
    private EmptyView footerHelper;
    private View footerView;
    private CardRecordAdapter adapter;
    /**
     * Full, unfiltered result set. The adapter shares this list until a search swaps in a filtered
     * copy, and only showData adds to it.
     */
    private List<GetcrdeorderEntity.DataBean> records = new ArrayList<>();

    @BindView(R.id.et_select)
    EditText et_select;
    private InputMethodManager inputMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_record_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        footerHelper = new EmptyView(this);
        footerView = footerHelper.getView();

        tv_title.setText("购买记录");
        adapter = new CardRecordAdapter(R.layout.card_recordadapter_layout, records);
        // Load-more is off, so all records come from the single getCrdeOrder call below.
        adapter.setEnableLoadMore(false);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // The EmptyView is shown by the adapter while its data list has no rows.
        adapter.setEmptyView(footerView);
        presenter.getCrdeOrder(getIntent().getStringExtra("id"));

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);


        inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        // A TextView keeps only one editor-action listener, so whichever of initViews and
        // initListeners runs later decides what the search key does. This one only logs and hides
        // the keyboard.
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    // Blank queries skip filtering and show the full list again.
                    if (!UiUtils.isEmpty(v.getText().toString())) {
                        filterRecords(v.getText().toString());
                    } else {
                        adapter.setNewData(records);
                    }
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });


        // The adapter reports child clicks on both the row root and tv_useRecord, so either one
        // opens the use record screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // The row as shown: after a search the adapter holds the filtered list, not records.
                GetcrdeorderEntity.DataBean record = (GetcrdeorderEntity.DataBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(CardRecordActivity.this, CardUseRecordActivity.class);
                intent.putExtra("userId", record.getUserId());
                intent.putExtra("cardCode", record.getCardCode());
                intent.putExtra("commercialCode", record.getCommercialCode());
                String money = record.getOrderMoney() + "元";
                String count = record.getOrderCount() + "次";

                // Builds the header for the next screen. For example, project "Card" with money
                // 100 and count 5 gives "Card(100元5次)".
                intent.putExtra("name", record.getProjectName() + "(" + money + count + ")");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ll_right_img})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:

                Animation mShow = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
                Animation mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);

                // The visibility of et_select is the toggle state: INVISIBLE means search is
                // closed. Because INVISIBLE rather than GONE is used, the box keeps its layout
                // space while hidden.
                if (et_select.getVisibility() == View.INVISIBLE) {
                    et_select.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                    et_select.startAnimation(mShow);
                    tv_title.startAnimation(mHiddenAction);
                } else {
                    et_select.setVisibility(View.INVISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    et_select.startAnimation(mHiddenAction);
                    tv_title.startAnimation(mShow);
                    // Closing the search box also drops the keyboard and shows the full list.
                    hideSoftKeyboard();
                    adapter.setNewData(records);
                }
                break;


        }
    }


    // Hides the soft keyboard from the focused view
    private void hideSoftKeyboard() {
        // Skips the call when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN. It
        // needs a focused view because the window token comes from it, and HIDE_NOT_ALWAYS leaves
        // open a keyboard that was shown with SHOW_FORCED.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethod.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Matches by case-sensitive substring on user name or phone, skipping null fields. For
     * example, "138" keeps a record with phone "13812345678" even if the name does not match. Only
     * the adapter gets the result, so records stays complete.
     */
    private void filterRecords(final String str) {
        ArrayList<GetcrdeorderEntity.DataBean> list = (ArrayList<GetcrdeorderEntity.DataBean>) CollectionUtils.filter(records, new FilterCallback<GetcrdeorderEntity.DataBean>() {
            @Override
            public boolean accept(GetcrdeorderEntity.DataBean data) {
                return (data.getUserName() != null && data.getUserName().contains(str)) || (data.getPhone() != null && data.getPhone().contains(str));
            }
        });

        adapter.setNewData(list);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only restores the content view; the message itself is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void showData(Object object) {

        // Results are appended without clearing records, and then the adapter is told to redraw
        // the whole list.
        GetcrdeorderEntity getcommcproEntity = (GetcrdeorderEntity) object;
        records.addAll(getcommcproEntity.getData());
        adapter.notifyDataSetChanged();
    }

    public void back(View view) {
        finish();
    }
}
