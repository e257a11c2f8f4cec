/*
 * Lists the user's device transfer records in pages, filtered by the text in the search box. Every
 * request goes through presenter.getTransfer with the user id, the search text and the page number
 * as a string. The presenter answers through showData, which appends a page and advances the
 * counter, and through hideLoading, which marks the list as fully loaded. Searching, the clear
 * button, or the keyboard search action all call refresh, which resets the page counter and the
 * list before requesting again.
 */
package com.obnevio.module.instrument;

import android.content.Context;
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
import com.obnevio.module.bean.IntrasnRecordEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class IntrumentRecordActivity extends BaseMvpActivity<OnceCardPresenter,OnceCardModel> implements OnceCardContract.OnceCardView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    /**
     * Backing list shared with the adapter. It is changed only here, followed by
     * notifyDataSetChanged.
     */
    private List<IntrasnRecordEntity.DataBean> records=new ArrayList<>();
    private InstrumentRecordAdapter adapter;
    private EmptyView emptyViewHelper;
    private View emptyView;
    /**
     * Number of the next page to request. It starts at 0 and rises by one for each page received.
     * For example, the first response sets it to 1, so the next load-more request asks for page
     * "1".
     */
    private int page = 0;
    private InputMethodManager inputMethodManager;
    private StateView stateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrument_record_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("转移记录");
        stateView=StateView.inject(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter=new InstrumentRecordAdapter(R.layout.intrumentrecord_adapter_layout,records);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,rv,adapter);
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        adapter.setEmptyView(emptyView);
        // Loads the next page of transfer records
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current search text, so a load-more request after the text has been
                // edited but not searched mixes the new filter into the old list.
                presenter.getTransfer(AppSession.getUserId(),searchEt.getText().toString(),page+"");
            }
        });
        // Load-more stays off until the first page arrives, so the adapter cannot request a page
        // before the initial load.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware search key. event is null for
                // plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    //执行搜索代码逻辑
                    refresh();
                    hideSoftKeyboard();
                    // Returning true consumes the action so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });
        this.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (searchEt.getText().toString().length()>0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Hides the soft keyboard if it is shown
    private void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or when no
        // view has focus, since hiding needs a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void initData() {
        super.initData();
        // Initial request for page 0 with whatever search text the box holds at that point.
        presenter.getTransfer(AppSession.getUserId(),searchEt.getText().toString(),page+"");
    }

    public void refresh(){
        page = 0;
        // The old rows are cleared and the adapter is notified before the request, so stale
        // results are not shown while the new page loads.
        records.clear();
        adapter.notifyDataSetChanged();
        presenter.getTransfer(AppSession.getUserId(),searchEt.getText().toString(),page+"");
    }

    public void back(View view){
        finish();
    }

    @Override
    public void showData(Object obj) {
        // The counter advances before the rows are added, so it always names the page that comes
        // after the data just shown.
        page++;
        IntrasnRecordEntity cardRecordEntity = (IntrasnRecordEntity) obj;
        records.addAll(cardRecordEntity.getData());
        // Turns load-more on after the first page, and loadMoreComplete lets the adapter ask for
        // the next page when the list end is reached.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        // loadMoreEnd marks the list as finished, so the adapter stops requesting further pages
        // until refresh reloads it.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.searchTv,R.id.tv_clean})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.searchTv:
                refresh();
                break;
            case R.id.tv_clean:
                // Emptying the text also makes the TextWatcher hide tv_clean, and refresh then
                // reloads without a filter.
                searchEt.setText("");
                refresh();
                break;
        }
    }
}
