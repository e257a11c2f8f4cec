/*
 * Wallet screen: shows two stored coin balances, a reload balance, and a pie chart of one month's
 * deals with the month's total. It also opens the transaction list, cash withdrawal and recharge
 * screens. bindViews, called from onCreate, asks for the reload balance, and initViews fills the
 * coin fields from AppSession, sets up the chart and asks for the deals of the month shown in
 * tv_date_name. The presenter's answers arrive in onDataLoaded and are told apart by tag: 0
 * carries the balance, 1 the month's deals, and 21 clears the chart. entries is the shared list
 * that onDataLoaded refills and loadPieData wraps into new chart data.
 */
package com.obnevio.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.obnevio.module.bean.responsebean.GetDealMonthEntity;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ChartValueFormatter;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.MessageDialog;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletActivity extends BaseMvpActivity<WalletPresenter, WalletModel> implements View.OnClickListener, WalletContract.WalletView {

    private Context context;
    private TextView balanceText;
    private TextView rechargeText;
    private StateView stateView;
    private CustomDatePicker datePicker;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.tv_monthly_count)
    TextView tv_monthly_count;
    @BindView(R.id.tv_bangbi)
    TextView tv_bangbi;
    @BindView(R.id.tv_AKbi)
    TextView tv_AKbi;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Slices for the chart, rebuilt from each month's deals. loadPieData reads this list, so it
     * must be filled before that call.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_wallet);
        // This runs after setContentView because it looks up the balance and recharge views in
        // this layout.
        bindViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);

        tv_title.setText("钱包");
        tv_right_text.setVisibility(View.VISIBLE);

        // A coin count missing from the session is shown as 0.00 rather than as an empty field.
        tv_bangbi.setText(UiUtils.isEmpty(AppSession.getBangCoin()) ? "0.00" : AppSession.getBangCoin());
        tv_AKbi.setText(UiUtils.isEmpty(AppSession.getMyCnt()) ? "0.00" : AppSession.getMyCnt());

        setupPieChart();
        initDatePicker();
        // initDatePicker has just written the current month into tv_date_name. This line converts
        // that label back to yyyy-MM for the first request, so the two calls must stay in this
        // order.
        String value = DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM", tv_date_name.getText().toString());

        presenter.loadDealMonth(value);
    }

    private void initDatePicker() {
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tv_date_name.setText(sdf2.format(new Date()));
        LogUtils.debug("WalletActivity", "getFightGroup:" + DateUtils2.currentTimeMillis());
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // The label and the request both come from the same picked time, so the month
                // shown matches the data loaded.
                WalletActivity.this.tv_date_name.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                WalletActivity.this.presenter.loadDealMonth(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                LogUtils.debug("WalletActivity", "getFightGroup: time:" + time);
            }
        }, "2000-01-01 00:00:00", "2100-01-01 00:00:00");
        // 不显示时和分
        datePicker.setMode(0);
        datePicker.setCanShowAnim(false);
    }

    @OnClick({R.id.ll_tips, R.id.tv_cash, R.id.ll_bottom_1, R.id.tv_right_text, R.id.ll_tips1})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // The right-hand title text opens the transaction list, and ll_bottom_1 opens the
                // month picker at the displayed month.
                Intent it = new Intent(context, TradeHistoryListActivity.class);
                startActivity(it);
                break;
            case R.id.tv_cash:
                Intent intent = new Intent(context, ApplyCashActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bottom_1:
                datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
                break;
            case R.id.ll_tips:
                new MessageDialog(this, "汇币使用说明"
                        , "<font color='#fc4070' ont-style:italic>1.</font>用户在悦颜汇智能平台 APP端捆绑合作，即可获得汇币。<br><br><font color='#fc4070' ont-style:italic>2.</font>悦颜汇智能平台 APP的汇币仅限于相应的项目仪器开机使用。<br><br><font color='#fc4070' ont-style:italic>3.</font>悦颜汇平台 APP汇币能在平台内兑换学习资源").show();
                break;
            case R.id.ll_tips1:
                new MessageDialog(this, "悦享币使用说明", "悦享币是悦颜汇APP推出的商品兑换币,当获得一定数量悦享币后在品牌库中点击福利专区可进行相对应的商品兑换.").show();
                break;
        }
    }

    private void setupPieChart() {
        // Slices are labelled as shares of the whole, while tv_monthly_count shows the absolute
        // sum.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(10f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(50f);
        mPieChart.setTransparentCircleRadius(55f);

        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(90);

        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        Legend l = mPieChart.getLegend();
        l.setWordWrapEnabled(true);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(10f);
        l.setFormToTextSpace(10f);

        // Draws the still-empty entries, so the chart exists before any month data arrives.
        loadPieData();
    }

    private void loadPieData() {


        // Each call builds a new data set around the same entries list, so callers refill entries
        // first and then call this.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Two fixed colours come first, then the library templates and holo blue. The data set
        // starts again from the first colour once there are more slices than colours.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.rgb(38, 214, 240));
        colors.add(Color.rgb(58, 110, 254));

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices, joined by the lines whose lengths are set just
        // above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextColor(Color.BLACK);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ChartValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        mPieChart.invalidate();

        // Passing null clears any slice still highlighted from earlier data.
        mPieChart.highlightValues(null);

        mPieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    public void back(View view) {
        finish();
    }


    /**
     * Looks up two views that are not bound fields and wires the recharge click to onClick, then
     * asks the presenter for the reload balance.
     */
    private void bindViews() {
        balanceText = (TextView) findViewById(R.id.balanceTv);
        rechargeText = (TextView) findViewById(R.id.rechargeTv);
        rechargeText.setOnClickListener(this);
        presenter.loadReloadBalance();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == rechargeText.getId()) {
            Intent it = new Intent(context, RechargeActivity.class);
            // The current balance text goes to RechargeActivity as the balance extra, and request
            // code 100 marks the return.
            it.putExtra("balance", balanceText.getText());
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.info("resultCode", "resultCode:" + resultCode);
        // Any return from the recharge screen reloads the balance, whatever its result code.
        if (requestCode == 100) {
            presenter.loadReloadBalance();
        }
    }


    @Override
    public void onDataLoaded(Object object, int tag) {
        if (tag == 0) {
            // Tag 0 must carry a Double, which is formatted as money into balanceText.
            Double balance = (Double) object;
            balanceText.setText(ApplyCashActivity.formatMoney(balance.doubleValue()));
        } else if (tag == 1) {

            List<GetDealMonthEntity.DataBean> dataBeanList = ((GetDealMonthEntity) object).getData();
            entries.clear();
            LogUtils.debug("GetIncomeEntity", "GetIncomeEntity:" + dataBeanList.size());
            Float allMoney = 0f;
            for (GetDealMonthEntity.DataBean dataBean : dataBeanList) {
                Float dealMoney = 0f;
                try {
                    // Amounts are made positive, so outgoing and incoming deals both add to the
                    // total and the slice sizes. An amount that fails to parse counts as 0, but it
                    // still gets a slice with its remark.
                    dealMoney = Math.abs(Float.parseFloat(dataBean.getDealMoney()));
                } catch (Exception e) {

                }
                allMoney += Float.valueOf(dealMoney);
                LogUtils.debug("getFormattedValue", "inCome: " + dealMoney);
                entries.add(new PieEntry(dealMoney,
                        UiUtils.isEmpty(dataBean.getDealRemark()) ? "" : dataBean.getDealRemark()));
            }
            loadPieData();
            // Rounds the total to two decimals. Deals of -12.5 and 7.125 sum to 19.625, which
            // scales to 1962.5, rounds to 1963 and shows as ¥ 19.63.
            allMoney = Float.valueOf(Math.round(allMoney * 100)) / 100;
            tv_monthly_count.setText("¥ " + allMoney);
        } else if (tag == 21) {
            // Tag 21 empties the chart and shows a zero total.
            entries.clear();
            loadPieData();
            tv_monthly_count.setText("¥ " + 0);
        }
    }

    @Override
    public void showMessage(String msg) {
        // A message only switches the state view back to the content; its text is not displayed
        // here.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }
}
