/*
 * Shows a paged list of transactions for one month, optionally narrowed by a filter remark, and
 * reloads it when the user picks another month, picks a filter or scrolls to the end. The query
 * state lives in three places: the month shown in dateText, filterValue and pageIndex. loadingMore
 * tells updateItem whether a result replaces the list or is appended to it. initViews fetches page
 * 0 of the current month; the date picker and the filter dialog each go back to page 0 and fetch
 * again, while the load-more listener moves to the next page.
 */
package com.obnevio.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.module.contract.mine.TradeHistoryListContract;
import com.obnevio.module.model.mine.TradeHistoryListModel;
import com.obnevio.module.presenter.mine.TradeHistoryListPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.ItemSelectCallback;
import com.obnevio.shared.widget.TradeFilterDialog;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 交易明细
 */
public class TradeHistoryListActivity extends BaseMvpActivity<TradeHistoryListPresenter, TradeHistoryListModel> implements View.OnClickListener, TradeHistoryListContract.View2 {

    private Context context;
    private RecyclerView recyclerView;
    private RelativeLayout selectDateLayout;
    private TextView dateText;
    private TradeHistoryAdapter adapter;
    private EmptyView headerHelper;
    private View headerView;
    private CustomDatePicker datePicker;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Backing list given to the adapter. On a fresh query updateItem swaps in the response's own
     * list, so after each load this field holds whatever list was last passed to setNewData.
     */
    private List<TradeHistoryListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Zero-based page sent to the presenter: 0 for a fresh query, and each load-more request adds
     * one.
     */
    private int pageIndex = 0;
    /**
     * Remark from the filter dialog, sent with every request. It is empty until a filter is chosen
     * and goes back to empty when a month is picked.
     */
    private String filterValue = "";
    /**
     * True when the pending request came from load-more, so updateItem appends instead of
     * replacing. Date and filter selections set it back to false.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_trade_history_list);
    }

    @Override
    public void initViews() {
        tv_title.setText("交易明细");
        tv_right_text.setText("筛选");
        tv_right_text.setVisibility(View.VISIBLE);
        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        recyclerView = (RecyclerView) findViewById(R.id.tradeListView);
        selectDateLayout.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.tradeDate);
        headerHelper = new EmptyView(this);
        headerView = headerHelper.getView();
        adapter = new TradeHistoryAdapter(R.layout.item_trade_history, dataList);
        // Load-more stays off until updateItem receives a result, so the listener cannot ask for
        // page 1 before page 0 has arrived.
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(headerView);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, adapter);

        Date d = new Date();
        // The label holds the month in the yyyy年MM月 pattern. Later requests parse this text back
        // into yyyy-MM, so the two patterns must stay matched.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String dateNowStr = sdf.format(new Date(d.getTime()));
        dateText.setText(dateNowStr);

        // initDatePicker writes the same label again with an explicit Chinese locale and builds
        // the picker that onClick opens.
        initDatePicker();

        // First request: page 0 of the current month as yyyy-MM, with an empty filter.
        presenter.getTradeListData(this, DateUtils2.formatNow("yyyy-MM"), filterValue, pageIndex);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the request so the reply is appended. The month is read
                // from the label, so paging stays inside the selected month and filter.
                TradeHistoryListActivity.this.loadingMore = true;
                ++TradeHistoryListActivity.this.pageIndex;
                TradeHistoryListActivity.this.presenter.getTradeListData(TradeHistoryListActivity.this,
                        DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM", TradeHistoryListActivity.this.dateText.getText().toString()),
                        TradeHistoryListActivity.this.filterValue, TradeHistoryListActivity.this.pageIndex);
            }
        }, recyclerView);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == selectDateLayout.getId()) {
            // The picker opens on the displayed month, converted to a full yyyy-MM-dd string.
            datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM-dd", dateText.getText().toString()));
        }
    }


    private void initDatePicker() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        dateText.setText(sdf2.format(new Date()));
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.currentTimeMillis());
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // Picking a month starts a fresh query: page 0, filter cleared and loadingMore
                // off, so the reply replaces the list.
                TradeHistoryListActivity.this.loadingMore = false;
                TradeHistoryListActivity.this.pageIndex = 0;
                TradeHistoryListActivity.this.filterValue = "";
                // The picked time arrives as yyyy-MM-dd HH:mm:ss. value is the yyyy-MM form sent
                // now, and the label gets the yyyy年MM月 form that later requests read back.
                String value = DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);
                TradeHistoryListActivity.this.dateText.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                TradeHistoryListActivity.this.presenter.getTradeListData(TradeHistoryListActivity.this,
                        value, TradeHistoryListActivity.this.filterValue, TradeHistoryListActivity.this.pageIndex);
                LogUtils.debug("getFightGroup", "getFightGroup: time:" + time + "--" + value);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        // 不显示时和分
        datePicker.setMode(0);
        datePicker.setCanShowAnim(false);
    }

    @OnClick({R.id.tv_right_text})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                TradeFilterDialog dialog = new TradeFilterDialog(this.context, new ItemSelectCallback() {
                    @Override
                    public void onSelected(int selectedType, String remark) {
                        // Choosing a filter empties the visible list at once. It then requests
                        // page 0 of the displayed month with the chosen remark.
                        TradeHistoryListActivity.this.loadingMore = false;
                        TradeHistoryListActivity.this.pageIndex = 0;
                        TradeHistoryListActivity.this.dataList.clear();
                        TradeHistoryListActivity.this.adapter.notifyDataSetChanged();
                        TradeHistoryListActivity.this.filterValue = remark;
                        TradeHistoryListActivity.this.presenter.getTradeListData(TradeHistoryListActivity.this,
                                DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM", TradeHistoryListActivity.this.dateText.getText().toString())
                                , TradeHistoryListActivity.this.filterValue, TradeHistoryListActivity.this.pageIndex);
                    }
                });
                dialog.show();
                break;
        }


    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void updateItem(Object object, int tag) {
        // Only TradeHistoryListEntity results are handled; any other object is ignored.
        if (object instanceof TradeHistoryListEntity) {
            if (pageIndex == 0) {
                dataList.clear();
            }
            TradeHistoryListEntity response = (TradeHistoryListEntity) object;
            // A fresh query swaps in the response's list, while a load-more result is appended to
            // the current one. Load-more is then enabled, so the next scroll to the end asks for
            // the following page.
            if (!loadingMore) {
                dataList.clear();
                dataList = response.getData();
            } else
                dataList.addAll(response.getData());
            adapter.setEnableLoadMore(true);
            adapter.setNewData(dataList);


        }
    }

    @Override
    public void release() {

    }

    @Override
    public void refreshList() {
        // The list is emptied only for a fresh query, so pages already shown stay when a load-more
        // request ends here. In both cases load-more is switched off until updateItem enables it
        // again.
        if (!loadingMore) {
            this.dataList.clear();
            adapter.setNewData(dataList);
        }

        adapter.setEnableLoadMore(false);
    }
}
