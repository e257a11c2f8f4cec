/*
 * Lists one month of records, either withdrawals or applications depending on the intent extra
 * "applycash", and totals the amounts of entries whose state is "3". initViews sets up the adapter
 * for the mode, then calls initDates, which requests the current month through the presenter and
 * builds a month picker that makes a new request on each choice. Results come back in updateItem,
 * type 4 for withdrawals and type 5 for applications, and replace the list and the total;
 * showError empties both. Tapping a row opens ApplyCashDetailItemActivity with an
 * ApplyCashEntity.DataBean copied or built from that row.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;
import com.obnevio.module.contract.mine.ApplyCashContract;
import com.obnevio.module.model.mine.ApplyCashModel;
import com.obnevio.module.presenter.mine.ApplyCashPresenter;
import com.obnevio.module.view.adapter.ApplyCashAdapter;
import com.obnevio.module.view.adapter.ApplyCashRecordAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 提现明细和进件记录
 */
public class ApplyCashDetailActivity extends BaseMvpActivity<ApplyCashPresenter, ApplyCashModel> implements ApplyCashContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.tv_date_count)
    TextView tv_date_count;      //金额总和

    /**
     * Only the adapter for the current mode is created. updateItem and showError expect the
     * matching one, so a result type from the other mode would hit a null adapter.
     */
    private ApplyCashAdapter cashAdapter;
    private ApplyCashRecordAdapter selectCmpAdapter;   //进件记录适配器
    /**
     * The same list object is given to the adapter and refilled in place by updateItem.
     */
    private List<ApplyCashEntity.DataBean> cashList = new ArrayList<>();
    private List<selectcmpapplyEntity.DataBean> selectCmpList = new ArrayList<>();
    private StateView stateView;
    private CustomDatePicker datePicker;
    /**
     * Supplies the single empty-state view given to whichever adapter is created.
     */
    private EmptyView footerHelper;
    private View emptyView;
    /**
     * Defaults to true when the intent carries no "applycash" extra.
     */
    private boolean isApplyCash = true;   //true提现明细   false进件记录详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cashdetail_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The title and the total label are set the same way in both modes.
        tv_title.setText("提现明细");
        tv_date_count.setText("已提现  ¥");
        stateView = StateView.inject(this);
        isApplyCash = getIntent().getBooleanExtra("applycash", true);
        footerHelper = new EmptyView(this);
        emptyView = footerHelper.getView();
        if (isApplyCash) {    //提现详情
            cashAdapter = new ApplyCashAdapter(R.layout.cash_detail_layout, cashList);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, cashAdapter);
            cashAdapter.setEmptyView(emptyView);
            cashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new Bundle();
                    // copyOf gives an independent bean, so the bank-name suffix added below never
                    // changes the row shown in the list.
                    ApplyCashEntity.DataBean cash = copyOf(cashList.get(position));


                    String ba = "";
                    // Keeps the last four characters of the account code, e.g. "6222001234" gives
                    // "1234". Codes of four characters or fewer leave the brackets empty.
                    if (cashList.get(position).getAccountCode() != null && cashList.get(position).getAccountCode().length() > 4) {
                        String code = cashList.get(position).getAccountCode();
                        ba = code.substring(code.length() - 4, code.length());
                    }
                    // setBankname changes a copy of the bean stored in cashList, and that changed
                    // copy is what gets passed on.
                    cash.setBankname(cash.getBankname()+"(" + ba + ")");
                    mBundle.putSerializable("item", cash);
                    openActivity(ApplyCashDetailItemActivity.class, mBundle);
                }
            });
        } else {        //进件记录详情
            selectCmpAdapter = new ApplyCashRecordAdapter(R.layout.cash_detail_layout, selectCmpList);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, selectCmpAdapter);
            selectCmpAdapter.setEmptyView(emptyView);
            selectCmpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle mBundle = new Bundle();
                    // Application rows are mapped onto the withdrawal bean, so the detail screen
                    // receives one type in both modes.
                    ApplyCashEntity.DataBean cash = new ApplyCashEntity.DataBean();
                    selectcmpapplyEntity.DataBean past = selectCmpList.get(position);

                    String ba = "";
                    // Unless theBank is exactly "微信", the bracket holds the last four digits of
                    // bankNum. For "微信" it holds the account name instead, e.g. "微信(name)".
                    if (UiUtils.isEmpty(past.getTheBank()) || !"微信".equals(past.getTheBank())) {
                        if (past.getBankNum() != null && past.getBankNum().length() > 4) {
                            String code = past.getBankNum();
                            ba = code.substring(code.length() - 4, code.length());
                        }
                    } else {
                        ba = past.getAccountName();
                    }

                    cash.setBankname(past.getTheBank() + "(" + ba + ")");
                    try {
                        // An empty payDate gives 0. A value that does not parse as a long throws
                        // and is swallowed, leaving depositClose at the bean's default.
                        cash.setDepositClose(UiUtils.isEmpty(past.getPayDate()) ? 0 : Long.parseLong(past.getPayDate()));
                    } catch (Exception e) {
                    }
                    cash.setState(past.getState());
                    cash.setDepositDate(past.getCreateDate());
                    cash.setDepositMoney(past.getSubmitMoney());
                    // An empty commission becomes "-1" so the detail screen always receives a
                    // value.
                    cash.setCmmsAmt(UiUtils.isEmpty(past.getCmmsAmt()) ? "-1" : past.getCmmsAmt());
                    mBundle.putSerializable("item", cash);
                    openActivity(ApplyCashDetailItemActivity.class, mBundle);
                }
            });
        }
        initDates();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    private void initDates() {
        // The first pattern is the month key sent to the presenter and the second is the label
        // shown; both use the current date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat showsdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        String date = sdf.format(new Date());
        tv_date_name.setText(showsdf.format(new Date()));
        if (isApplyCash) {    //提现详情
            // Loads the current month as soon as the screen is built.
            presenter.loadPoint(date);
        } else {      //进件记录
            presenter.loadSelectCompanyApply(date);
        }
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.currentTimeMillis());
        // The picker's range runs from 2010-01-01 to 2100-01-01. Each choice updates the label,
        // then requests that month's data for the current mode.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // The picker returns a full date-time string, which is cut down to a month both
                // for the label and for the request key.
                tv_date_name.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                if (isApplyCash) {    //提现详情
                    presenter.loadPoint(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                } else {      //进件记录
                    presenter.loadSelectCompanyApply(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                }
                LogUtils.debug("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(0);
        datePicker.setLoop(false);
    }

    @OnClick({R.id.selectDate})
    public void isClick(View v) {
        // The picker opens on the month in the label, converted from its display form back to
        // yyyy-MM-dd.
        datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
    }

    public void back(View v) {
        finish();
    }

    /**
     * Deep-copies the bean by writing it to a byte buffer with Java serialization and reading it
     * back. This needs the bean and its fields to be Serializable, and any failure is rethrown
     * unchecked as a RuntimeException.
     */
    private static ApplyCashEntity.DataBean copyOf(ApplyCashEntity.DataBean src) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (ApplyCashEntity.DataBean) in.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateItem(Object data, int type) {
        // Type 4 uses cashAdapter, which exists only in withdrawal mode.
        if (type == 4) {
            ApplyCashEntity entity = (ApplyCashEntity) data;
            cashList.clear();
            cashList.addAll(entity.getData());
            cashAdapter.setNewData(cashList);

            // Only entries in state "3" count toward the total, e.g. 100 in state "3" and 50 in
            // state "1" show "已提现  ¥100.00".
            Double total = 0.0;
            for (ApplyCashEntity.DataBean param : cashList) {
                if ("3".equals(param.getState())) {      //3代表已到账
                    total += param.getDepositMoney();
                }
            }
            tv_date_count.setText("已提现  ¥" + ApplyCashActivity.formatMoney(total));
        } else if (type == 5) {     //获取进件申请列表
            selectcmpapplyEntity entity = (selectcmpapplyEntity) data;
            selectCmpList.clear();
            selectCmpList.addAll(entity.getData());
            selectCmpAdapter.setNewData(selectCmpList);

            Double total = 0.0;
            for (selectcmpapplyEntity.DataBean param : selectCmpList) {
                if ("3".equals(param.getState())) {
                    total += param.getSubmitMoney();
                }
            }
            tv_date_count.setText("已提现  ¥" + ApplyCashActivity.formatMoney(total));
        }
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message switches the state view back to the content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * On an error the current mode's list is emptied and the total label loses its number, so
     * figures from the previous month are not left on screen.
     */
    @Override
    public void showError(String str) {
        super.showError(str);
        if (isApplyCash) {
            cashList.clear();
            cashAdapter.setNewData(cashList);
            tv_date_count.setText("已提现  ¥");
        } else {
            selectCmpList.clear();
            selectCmpAdapter.setNewData(selectCmpList);
            tv_date_count.setText("已提现  ¥");
        }
    }

}
