/*
 * Shows one month of a shop's records in a list, choosing the record kind from an integer intent
 * extra: 1 for recharge, 3 for cashback and 4 for instrument issue, each with its own adapter and
 * presenter load call. initViews reads the extras, sets the current month, builds the matching
 * adapter and starts the first load. The date picker later reloads the list for a chosen month.
 * The presenter answers through showItem, which routes by the result bean's class, and showEmpty,
 * which routes by type. The type and selectedMonth fields are shared by the first load, the picker
 * callback and showEmpty.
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

import com.obnevio.module.bean.ShopCrashRecordBean;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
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

public class AnalysisDetailActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.selectDate)
    RelativeLayout mSelectDate;

    private String commercialCode;//门店编码
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date_name)
    TextView mTvDateName;
    private CustomDatePicker datePicker;
    /**
     * Month sent with every presenter load, always in yyyy-MM form.
     */
    private String selectedMonth;
    /**
     * Defaults to 0 when the extra is absent. No branch matches 0, so no adapter is created and no
     * load is started.
     */
    private int type;

    //充值|返现|仪器
    private RechargeHistoryAdapter rechargeAdapter;
    private CrashHistoryAdapter crashAdapter;
    private DeviceHistoryAdapter deviceAdapter;

    /**
     * Switched between loading and content by showLoading and showMessage.
     */
    private StateView stateView;
    private EmptyView emptyViewProvider;
    /**
     * Built once and handed to the adapter that matches type when the presenter reports no data.
     */
    private View emptyView;
    // 充值Record
    List<ShopRechargeRecordBean.DataBean> rechargeRecords = new ArrayList<>();
    // 仪器Record
    List<ShopInstrumentRecordBean.DataBean> deviceRecords = new ArrayList<>();
    // 返现Record
    List<ShopCrashRecordBean.DataBean> crashRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analysisdetail_activity_layout);
        // initViews reads rv, tv_title, mTvDateName and mSelectDate, so it must run after this
        // bind has filled them.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.inject(this);
        emptyViewProvider = new EmptyView(this);
        emptyView = emptyViewProvider.getView();

        type = getIntent().getIntExtra("to_analysis_detail_activity_type", 0);
        commercialCode = getIntent().getStringExtra("commercial_code");

        // Two forms of the same current month: the yyyy-MM form goes to the presenter, and the
        // yyyy年MM月 form is shown in the label and later parsed back by onViewClicked.
        SimpleDateFormat formatBuilder1 = new SimpleDateFormat("yyyy-MM", Locale .CHINA);
        SimpleDateFormat formatBuilder2 = new SimpleDateFormat("yyyy年MM月", Locale .CHINA);
        selectedMonth = formatBuilder1.format(new Date());
        mTvDateName.setText(formatBuilder2.format(new Date()));

        if (type == 1) {
            tv_title.setText("充值记录");
            rechargeAdapter = new RechargeHistoryAdapter(R.layout.item_recharge_history, rechargeRecords);
            // The adapter is attached before the load is requested, so showItem always has an
            // existing adapter to update.
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, true, rechargeAdapter);
            presenter.loadShopRechargeRecord(commercialCode, selectedMonth);
        } else if (type ==  3) {
            tv_title.setText("返现记录");
            crashAdapter = new CrashHistoryAdapter(R.layout.item_recharge_history, crashRecords);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, true, crashAdapter);
            presenter.loadShopCrashRecord(commercialCode, selectedMonth);
        } else if( type == 4) {
            tv_title.setText("仪器明细");
            // The month selector is hidden for instrument details, so this list stays on the
            // current month set above.
            mSelectDate.setVisibility(View.GONE);
            deviceAdapter = new DeviceHistoryAdapter(R.layout.item_device_history, deviceRecords);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, true, deviceAdapter);
            presenter.loadShopInstrumentRecord(commercialCode, selectedMonth);
        }

        // The picker returns a full yyyy-MM-dd HH:mm:ss string. Only the year and month are kept,
        // converted once for the label and once for the query, and choices are bounded to 1900
        // through 2100.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                mTvDateName.setText(DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                selectedMonth = DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);

                // Branches on the same type as initViews, so each reload reaches the adapter
                // created there.
                if (type == 1) {
                    presenter.loadShopRechargeRecord(commercialCode, selectedMonth);
                } else if (type == 2) {
                    presenter.loadShopAllConsume(commercialCode, selectedMonth);
                } else if (type == 3) {
                    presenter.loadShopCrashRecord(commercialCode, selectedMonth);
                } else if (type == 4) {
                    presenter.loadShopInstrumentRecord(commercialCode, selectedMonth);
                }
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(0);
        datePicker.setLoop(false);
    }

    /**
     * Closes the screen; the view parameter only matches the click-handler signature.
     */
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.selectDate)
    public void onViewClicked() {
        // Converts the shown label back to yyyy-MM-dd so the picker opens on the month currently
        // displayed. This depends on the label always holding the yyyy年MM月 form written above.
        datePicker.show(DateUtils2.convertFormat("yyyy年MM月", "yyyy-MM-dd", mTvDateName.getText().toString()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showItem(Object data, int isRefresh) {
        if (data instanceof ShopRechargeRecordBean) {
            rechargeRecords = ((ShopRechargeRecordBean) data).getData();
            rechargeAdapter.setNewData(rechargeRecords);
        } else if (data instanceof ShopCrashRecordBean) {
            crashRecords = ((ShopCrashRecordBean) data).getData();
            crashAdapter.setNewData(crashRecords);
        } else if (data instanceof ShopInstrumentRecordBean ) {
            deviceRecords = ((ShopInstrumentRecordBean) data).getData();
            deviceAdapter.setNewData(deviceRecords);
        }
    }

    @Override
    public void showEmpty() {
        if (type == 1) {
            rechargeAdapter.setEmptyView(emptyView);
        } else if (type == 3) {
            crashAdapter.setEmptyView(emptyView);
        } else if (type == 4) {
            deviceAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Whatever the message, this only returns the state view to its content; msg is not
        // displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }
}
