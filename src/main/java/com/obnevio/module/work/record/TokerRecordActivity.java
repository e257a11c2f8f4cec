/*
 * Shows a paged, searchable list of TalldetailEntity records and lets the user add a row's contact
 * as a customer. initViews asks the presenter for page 0 with an empty keyword. showData appends
 * each returned page to dataList, advances page and turns load-more on. The load-more,
 * search-action and search-toggle paths then either fetch the next page or restart from page 0,
 * using the text in et_select. Tapping a row's add button saves its position and activity id and
 * sends an AddCustomerEntity. A later String result marks that row as added, and a
 * BaseSimpleEntity result calls makeUpdate with the saved id.
 */
package com.obnevio.module.work.record;

import android.content.Context;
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
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class TokerRecordActivity extends BaseMvpActivity<WrokPresenter, WrokModel> implements WrokContract.View2 {
    private StateView stateView;
    private EmptyView loadingHelper;
    /**
     * The EmptyView's view becomes the adapter's empty view, shown while dataList has no rows.
     */
    private View footerView;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_select)
    EditText et_select;
    private TokerRecordAdapter adapter;
    /**
     * Index of the next page to request: it starts at 0, goes back to 0 on each new search, and
     * rises by one for each list page that showData receives.
     */
    private int page = 0;
    private ArrayList<TalldetailEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Activity id of the row whose add button was tapped last; makeUpdate receives it when a
     * BaseSimpleEntity result arrives.
     */
    private String activityId="";
    /**
     * Position of that row in dataList; showData's String branch marks it as added only while it
     * still lies inside the list.
     */
    private int selectedPosition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tokerrecord_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.create(this);
        loadingHelper = new EmptyView(this);
        footerView = loadingHelper.getView();
        tv_title.setText("拓客记录");
        adapter = new TokerRecordAdapter(R.layout.toker_recordadapter_layout,dataList);
        // Load-more stays off until showData has received the first page and turned it on.
        adapter.setEnableLoadMore(false);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,rv,adapter);
        adapter.setEmptyView(footerView);
        presenter.getTallDetail("",page);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Loads the next page with the current search text
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getTallDetail(et_select.getText().toString(),page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_add is the only child view the adapter registers for clicks, so this runs on
                // the add button. The row is remembered so showData can update it once the request
                // answers.
                activityId = dataList.get(position).getAcitvityMakeId();
                selectedPosition = position;
                AddCustomerEntity addCustomerEntity = new AddCustomerEntity();
                addCustomerEntity.setCommercialCode(AppSession.getCommercialCode());
                addCustomerEntity.setAddUserid(AppSession.getUserId());
                addCustomerEntity.setAddUsername(AppSession.getUserName());
                // Null or empty names and phones are sent as empty strings.
                addCustomerEntity.setClientName(UiUtils.isEmpty(dataList.get(position).getMakeName())?"":dataList.get(position).getMakeName());
                addCustomerEntity.setClientPhone(UiUtils.isEmpty(dataList.get(position).getMakePhone())?"":dataList.get(position).getMakePhone());
                presenter.insertCustomer(addCustomerEntity);
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware search key start a search; any other
                // action returns false, so the editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
                    // Resetting to page 0 and clearing the rows before the request stops the new
                    // results from being appended to the old ones.
                    page = 0;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.getTallDetail(v.getText().toString(),page);
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View view){
        // Every tap, whether it opens or closes the search box, reloads from page 0 with the
        // current text. So closing the box with text still in it keeps that filter on the list.
        page = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getTallDetail(et_select.getText().toString(),page);
        Animation in = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        // The search box and the title swap places: the "in" animation plays on the view being
        // shown and the "out" animation on the view being hidden.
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
            hideKeyboard();

        }
    }

    // Hides the soft keyboard unless it is already hidden
    private void hideKeyboard(){
        // The check reads the window's softInputMode setting, not whether the keyboard is actually
        // showing.
        if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    public void showData(Object data) {
        // page is incremented as each list page arrives. After the first response it is 1, so the
        // next load-more asks for page 1.
        if (data instanceof TalldetailEntity){
            TalldetailEntity talldetailEntity = (TalldetailEntity) data;
            page++;
            adapter.setEnableLoadMore(true);
            // Ends the current load-more round so another can start when the user scrolls further.
            adapter.loadMoreComplete();
            dataList.addAll(talldetailEntity.getData());
            // The adapter is given the same dataList it was built with, so it redraws all pages
            // gathered so far.
            adapter.setNewData(dataList);
        }else if (data instanceof String){
            if (dataList.size()>selectedPosition){
                dataList.get(selectedPosition).setIsAdd("1");
                adapter.notifyDataSetChanged();
            }else {
                page = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                presenter.getTallDetail(et_select.getText().toString(),page);
            }
        }else if (data instanceof BaseSimpleEntity){
            presenter.makeUpdate(activityId);
            ToastHelper.showSuccessToast(((BaseSimpleEntity) data).getMsg());
        }
    }

    @Override
    public void hideLoading() {
        // Turns load-more on and then tells the adapter that the load has ended.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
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
