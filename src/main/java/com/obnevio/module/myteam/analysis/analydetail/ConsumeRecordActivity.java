/*
 * Shows one month of a shop's consumption records and opens a detail screen for a tapped row.
 * initViews sets the current month, builds ConsumeRecordAdapter over consumeRecords and asks the
 * presenter for that month, and a month chosen in the date picker repeats the load. Results arrive
 * through showItem, which replaces both the consumeRecords field and the adapter data. Because of
 * that, the click handler in initListeners indexes the same list the adapter shows. showLoading
 * and showMessage switch the StateView overlay.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.myteam.Instrumentdetails.InstrumentSingleActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsumeRecordActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date_name)
    TextView mTvDateName;
    @BindView(R.id.rl_date)
    RelativeLayout mRlDate;
    @BindView(R.id.rv)
    RecyclerView mRv;
    // 消耗Record
    List<ShopAllConsumeBean.DataBean> consumeRecords = new ArrayList<>();

    private int type;
    private String commercialCode;
    /**
     * Always kept in yyyy-MM form for loadShopAllConsume.
     */
    private String selectedMonth;
    private StateView stateView;
    private EmptyView emptyViewProvider;
    private View emptyView;
    private ConsumeRecordAdapter adapter;
    private CustomDatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        // initViews sets text on mTvTitle and mTvDateName and uses mRv, so it must run after this
        // bind.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        mTvTitle.setText("消耗记录");
        stateView = StateView.inject(this);
        emptyViewProvider = new EmptyView(this);
        emptyView = emptyViewProvider.getView();

        type = getIntent().getIntExtra("to_analysis_detail_activity_type", 0);
        commercialCode = getIntent().getStringExtra("commercial_code");

        // The yyyy-MM form is the query month, and the yyyy年MM月 form is the label that
        // onViewClicked later parses back.
        SimpleDateFormat formatBuilder1 = new SimpleDateFormat("yyyy-MM", Locale .CHINA);
        SimpleDateFormat formatBuilder2 = new SimpleDateFormat("yyyy年MM月", Locale .CHINA);
        selectedMonth = formatBuilder1.format(new Date());
        mTvDateName.setText(formatBuilder2.format(new Date()));

        // Starts on the empty consumeRecords list and is attached before the load, so showItem
        // always finds an adapter to update.
        adapter = new ConsumeRecordAdapter(R.layout.consume_record_list_adapter_layout, consumeRecords);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);
        presenter.loadShopAllConsume(commercialCode, selectedMonth);

        // Keeps only the year and month of the picked yyyy-MM-dd HH:mm:ss string and reloads for
        // that month, within the 1900 to 2100 bounds.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                mTvDateName.setText(DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                selectedMonth = DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);

                presenter.loadShopAllConsume(commercialCode, selectedMonth);
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(0);
        datePicker.setLoop(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        if (adapter != null) {
            // Fires only for child views registered through addOnClickListener in
            // ConsumeRecordAdapter, which is the tv_detail view, not the whole row.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from consumeRecords, which showItem keeps as the adapter's own list,
                    // so position matches the tapped row.
                    ShopAllConsumeBean.DataBean dataBean = consumeRecords.get(position);

                    long useDate = dataBean.getUseDate();
                    String howMuch = dataBean.getHowMuch();
                    String useuserName = dataBean.getUseuserName();
                    String usedeviceCode = dataBean.getUsedeviceCode();
                    String infoRemark = dataBean.getInfoRemark();
                    String useCnt = dataBean.getUseCnt();

                    // Copies the six fields into a GetDeviceUseDetail.DataBean because
                    // InstrumentSingleActivity.start takes that type.
                    GetDeviceUseDetail.DataBean bean = new GetDeviceUseDetail.DataBean();
                    bean.setUseDate(useDate);
                    bean.setHowMuch(howMuch);
                    bean.setUseuserName(useuserName);
                    bean.setUsedeviceCode(usedeviceCode);
                    bean.setInfoRemark(infoRemark);
                    bean.setUseCnt(useCnt);

                    InstrumentSingleActivity.start(ConsumeRecordActivity.this, bean);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showItem(Object data, int isRefresh) {
        consumeRecords = ((ShopAllConsumeBean) data).getData();
        adapter.setNewData(consumeRecords);
    }

    @Override
    public void showEmpty() {
            adapter.setEmptyView(emptyView);
    }

    @Override
    public void showMessage(String msg) {
        // Only returns the overlay to its content; msg is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick(R.id.rl_date)
    public void onViewClicked() {
        // Parses the yyyy年MM月 label back to yyyy-MM-dd so the picker opens on the displayed month.
        datePicker.show(DateUtils2.convertFormat("yyyy年MM月", "yyyy-MM-dd", mTvDateName.getText().toString()));
    }

    public void back(View view) {
        finish();
    }
}
