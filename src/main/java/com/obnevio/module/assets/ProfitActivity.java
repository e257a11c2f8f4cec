/*
 * Shows the income summary for one company and a monthly pie chart of income split by device, and
 * starts withdrawals. initViews reads the "team" and "companyId" extras, sets placeholder amounts
 * and builds the empty chart and the month picker. It then asks the presenter for the totals and
 * for the current month's breakdown. Each presenter reply arrives in onResult and is routed by its
 * runtime type: the totals fill the labels, the monthly list rebuilds pieEntries and the chart,
 * and the remaining types drive the WeChat follow-and-withdraw flow. That flow ends in
 * ApplyCashActivity with request code 100.
 */
package com.obnevio.module.assets;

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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.obnevio.module.bean.MonthIncomeEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.GetIncomeEntity;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.dialog.ConfirmDialog;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class ProfitActivity extends BaseMvpActivity<AssetsPresenter, AssetsModel>
        implements AssetsContract.AssetsView {
    private static final String TAG = ProfitActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_profit_count)
    TextView tv_profit_count;
    @BindView(R.id.tv_accumulate_count)
    TextView tv_accumulate_count;
    @BindView(R.id.tv_sameday_count)
    TextView tv_sameday_count;
    @BindView(R.id.tv_monthly_count)
    TextView tv_monthly_count;
    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.tv_cash)
    TextView tv_cash;

    /**
     * Holds the slices for the chart. It is cleared and refilled on every monthly reply and on
     * hideLoading, then passed to setPieData, which rebuilds the chart from it.
     */
    private ArrayList<PieEntry> pieEntries = new ArrayList<>();
    private CustomDatePicker datePicker;
    /**
     * Stays null when the extra is missing. Every income request is guarded on it, but the daily
     * flow screen is still opened with it.
     */
    private String companyId;
    private StateView stateView;
    /**
     * Boxed Boolean, but it is always assigned from getBooleanExtra before any click can read it,
     * so it is never null when used.
     */
    private Boolean isTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("收益");
        stateView = StateView.attach(this);

        // Subscribes through the presenter's helper under this key and only logs each event it
        // receives.
        presenter.subscribeHelper.subscribe("123456", new Action1<Object>() {
            @Override
            public void call(Object object) {
                LogUtils.debug("123456", object.toString());
            }
        });

        // For the team view the withdraw button is hidden, and isClick also refuses to act on it.
        isTeam = getIntent().getBooleanExtra("team", false);
        if (isTeam) {
            tv_cash.setVisibility(View.GONE);
        }

        // The profit count carries no currency sign because its text is later passed as the
        // "money" extra to ApplyCashActivity.
        tv_profit_count.setText("0.00");
        tv_accumulate_count.setText("¥ 0.00");
        tv_sameday_count.setText("¥ 0.00");
        tv_monthly_count.setText("¥ 0.00");

        initPieChart();
        // Must run before the month request below. initDatePicker sets tv_date_name to the current
        // month, and that label is converted to "yyyy-MM" for loadMonthIncome.
        initDatePicker();

        companyId = getIntent().getStringExtra("companyId");
        if (companyId != null) {
            presenter.loadIncome(companyId);
            // Turns the month label set by initDatePicker from the "yyyy年MM月" pattern into the
            // "yyyy-MM" pattern the month request expects.
            String libraryID = DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM", tv_date_name.getText().toString());
            presenter.loadMonthIncome(companyId, libraryID);
        } else {
            ToastHelper.showErrorToast("暂无数据");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The label starts at the current month in the China locale. A chosen date rewrites the label
     * to its month and, when companyId is known, reloads that month's income.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tv_date_name.setText(sdf.format(new Date()));
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.currentTimeMillis());
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // The picker reports a full "yyyy-MM-dd HH:mm:ss" string. Only year and month are
                // kept in the label, and the request below is derived from the label, so the two
                // cannot disagree.
                tv_date_name.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                if (companyId != null) {
                    presenter.loadMonthIncome(companyId, DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM", tv_date_name.getText().toString()));
                }
                LogUtils.debug("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2000-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(0);
        datePicker.setLoop(false);
    }

    /**
     * Handles the three clicks wired by the view binding: open the daily flow screen, start a
     * withdrawal, or open the month picker.
     */
    @OnClick({R.id.rl_daily_flow, R.id.tv_cash, R.id.ll_bottom_1})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.rl_daily_flow:
                startActivity(new Intent(this, DailyFlowActivity.class).putExtra("companyId", companyId));
                break;

            case R.id.tv_cash:
                if (isTeam) {
                    tv_cash.setVisibility(View.GONE);
                    return;
                }
                // Builds the withdrawal-target dialog from two entries, WeChat and bank card.
                List<String> titles = new ArrayList<>();
                titles.add("微信");
                titles.add("银行卡");
                new CommonDropDialog(this, "提现至", titles, new CommonDropDialog.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index) {
                        switch (index) {
                            // Index 1 runs the WeChat path and index 2 the bank card path. Any
                            // other index does nothing.
                            case 1:
                                // With no stored WeChat code, the follow status is requested and
                                // the result continues in onResult. Otherwise the stored code and
                                // nickname are used directly.
                                if (UiUtils.isEmpty2(AppSession.getWxcode())) {
                                    presenter.loadFollow(0);
                                } else {
                                    GetFollowEntity entity = new GetFollowEntity();
                                    GetFollowEntity.DataBean bean = new GetFollowEntity.DataBean();
                                    bean.setCxId(AppSession.getWxcode());
                                    bean.setNickname(AppSession.getWxNickname());
                                    List<GetFollowEntity.DataBean> list = new ArrayList<>();
                                    list.add(bean);
                                    entity.setData(list);
                                    // Wraps the session values in a one-entry GetFollowEntity, so
                                    // ApplyCashActivity gets the same extras as the path in
                                    // onResult that uses a fetched entity.
                                    startActivityForResult(new Intent(ProfitActivity.this, ApplyCashActivity.class).putExtra("applycash", false).putExtra("weixin", true).putExtra("entity", entity).putExtra("money", tv_profit_count.getText().toString()), 100);
                                }
                                break;
                            case 2:
                                startActivityForResult(new Intent(ProfitActivity.this, ApplyCashActivity.class).putExtra("applycash", false).putExtra("money", tv_profit_count.getText().toString()), 100);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.ll_bottom_1:

                // Opens the picker on the first day of the shown month by turning the "yyyy年MM月"
                // label into the "yyyy-MM-dd" pattern.
                datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
                break;
        }
    }

    /**
     * Sets the chart to show percentages, with a white hole at 50 percent radius inside a
     * translucent ring at 55 percent. The legend is a wrapping horizontal row below the chart. It
     * ends with setPieData, so the chart starts with whatever pieEntries holds, which is empty at
     * first launch.
     */
    private void initPieChart() {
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
        Legend legend = mPieChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(10f);
        legend.setFormToTextSpace(10f);
        setPieData();
    }


    /**
     * Rebuilds the whole data set from pieEntries on each call instead of updating it, so every
     * refresh re-runs the one-second animation.
     */
    private void setPieData() {
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Two custom colours come first, followed by the library's template palettes and holo
        // blue. MPAndroidChart cycles through the list when there are more slices than colours.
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
        // Values are drawn outside the slices on leader lines. The two line lengths and the 80
        // percent offset shape those lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextColor(Color.BLACK);
        PieData data = new PieData(dataSet);
        // Together with setUsePercentValues(true), this labels each slice with its share of the
        // total and a percent sign, not the raw amount.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        mPieChart.invalidate();
        // Clears any slice left highlighted by a tap on the previous data.
        mPieChart.highlightValues(null);
        mPieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Dispatches presenter results by runtime type, and the order of the instanceof checks decides
     * which branch wins. Results of any other type are ignored.
     */
    @Override
    public void onResult(Object o) {
        if (o instanceof GetIncomeEntity) {
            GetIncomeEntity entity = (GetIncomeEntity) o;
            // This path expects getData() to be non-null, or it throws NullPointerException.
            tv_profit_count.setText(entity.getData().getUseIncome());
            tv_accumulate_count.setText("¥ " + entity.getData().getSumIncome());
            tv_sameday_count.setText("¥ " + entity.getData().getDayIncome());
        } else if (o instanceof MonthIncomeEntity) {
            MonthIncomeEntity entity = (MonthIncomeEntity) o;
            List<MonthIncomeEntity.DataBean> dataBeans = entity.getData();
            // Cleared first so a new month replaces the previous month's slices instead of adding
            // to them.
            pieEntries.clear();
            LogUtils.debug("GetIncomeEntity", "GetIncomeEntity:" + dataBeans.size());
            float allSum = 0;
            for (MonthIncomeEntity.DataBean income : dataBeans) {
                allSum += income.getRatioMonthIncome();
                // A missing device name becomes an empty slice label, but its amount still counts
                // toward the total.
                pieEntries.add(new PieEntry(income.getRatioMonthIncome(), UiUtils.isEmpty2(income.getDeviceName()) ? "" : income.getDeviceName()));
            }
            setPieData();
            // Rounds to two decimals. For example, a total of 12.345 becomes 1234.5, rounds to
            // 1235, and divides back to 12.35.
            float monthlyTotal = (float) Math.round(allSum * 100) / 100;
            tv_monthly_count.setText("¥ " + monthlyTotal);
        } else if (o instanceof String) {
            // The string is stored in the session so the Integer 0 branch can show the same dialog
            // again later. Confirming the dialog asks for the follow status with argument 1.
            AppSession.setWxZxingQ((String) o);
            new ConfirmDialog(this, (String) o, new PromptDialog.OnPromptClickListener() {
                @Override
                public void onClick2(View v) {
                    presenter.loadFollow(1);
                }
            }).show();
        } else if (o instanceof Integer) {
            // Code 0 with no WeChat code stored requests the user code. With a code stored, the
            // saved string is shown in the dialog again, and only if one was stored.
            if ((int) o == 0) {
                if (UiUtils.isEmpty2(AppSession.getWxcode())) {
                    presenter.loadUserCode();
                } else {
                    if (!UiUtils.isEmpty2(AppSession.getWxZxingQ())) {
                        new ConfirmDialog(this, AppSession.getWxZxingQ(), new PromptDialog.OnPromptClickListener() {
                            @Override
                            public void onClick2(View v) {
                                presenter.loadFollow(1);
                            }
                        }).show();
                    }
                }
            } else if ((int) o == 1) {
                // Code 1 shows a toast asking the user to follow the official account first.
                ToastHelper.showSuccessToast("请先关注公众号");
            }
        } else if (o instanceof GetFollowEntity) {
            // Only the first entry is used. An empty data list throws IndexOutOfBoundsException
            // here.
            AppSession.setWxcode(((GetFollowEntity) o).getData().get(0).getCxId());
            AppSession.setWxNickname(((GetFollowEntity) o).getData().get(0).getNickname());

            startActivityForResult(new Intent(ProfitActivity.this, ApplyCashActivity.class).putExtra("applycash", false).putExtra("weixin", true).putExtra("entity", (GetFollowEntity) o).putExtra("money", tv_profit_count.getText().toString()), 100);
        }
    }

    /**
     * On hide, the chart and the monthly total are reset to empty and zero, whatever the last
     * monthly reply held.
     */
    @Override
    public void hideLoading() {
        pieEntries.clear();
        setPieData();
        tv_monthly_count.setText("¥ 0");
    }

    /**
     * The message text is not shown. Only the error state of the state view appears.
     */
    @Override
    public void showMessage(String msg) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View v) {
        finish();
    }
}
