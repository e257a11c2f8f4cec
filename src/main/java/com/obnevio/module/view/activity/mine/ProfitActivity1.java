/*
 * Shows profit totals and a per-month or per-day breakdown for either one user or a company team,
 * chosen by the "team" intent extra. Presenter requests start in initData, the tab listener, row
 * taps and the filter result, and every reply comes back through updateItem, whose flag says which
 * entity type arrived and which list the single shared adapter should show. viewMode,
 * selectedMonth and monthPicked carry state between these paths: tapping a month row stores its
 * month and selects the second tab, whose listener then asks for that month's days. A year or date
 * range returns from FilterYearProfitActivity under request code 21 and sends the screen back to
 * the first tab.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.assets.DailyFlowActivity;
import com.obnevio.module.bean.normalbean.TeamAllMonthProfit;
import com.obnevio.module.bean.normalbean.TeamAllYearProfit;
import com.obnevio.module.bean.normalbean.UserAllMonthProfit;
import com.obnevio.module.bean.normalbean.UserAllYearProfit;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;
import com.obnevio.module.bean.responsebean.ProfitPageItemBean;
import com.obnevio.module.contract.mine.ProfitContract1;
import com.obnevio.module.model.mine.ProfitModel1;
import com.obnevio.module.presenter.mine.ProfitPresenter1;
import com.obnevio.module.view.adapter.ProfitRecordAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the view side of ProfitContract1.View2; the presenter answers every request through
 * updateItem.
 */
public class ProfitActivity1 extends BaseMvpActivity<ProfitPresenter1, ProfitModel1> implements ProfitContract1.View2 {

    private static final String TAG = ProfitActivity1.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_filter_year)
    TextView mTvFilterYear;
    @BindView(R.id.tv_all_profit_num)
    TextView mTvAllProfit;
    @BindView(R.id.tv_year_grand_profit_num)
    TextView mTvYearGrandProfit;
    @BindView(R.id.tv_month_grand_profit_num)
    TextView mTvMonthGrandProfit;
    @BindView(R.id.tv_day_grand_profit_num)
    TextView mTvDayGrandProfit;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.tv_during_time)
    TextView mTvDuringTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ProfitRecordAdapter profitAdapter;
    /**
     * Built in initViews; its view becomes the adapter's empty view, shown when the current list
     * has no rows.
     */
    private EmptyView emptyViewHelper;
    private View emptyView;
    /**
     * Replaced in initData by the intent extra, so it becomes null when the caller sends no
     * "userId".
     */
    private String userId = "";
    private String companyId = "";
    /**
     * Starts as the calendar year in text form and is later replaced by the year from the filter
     * screen; passed to every year-profit request.
     */
    private String currentYear = "";
    /**
     * startTime and stopTime are only set when the filter result has timeType 1, and only reach
     * the presenter while timeType is not 0.
     */
    private String startTime = "";
    private String stopTime = "";
    /**
     * Stays true until the first filter result arrives; while it is true, the monthly tab always
     * asks for the plain year breakdown.
     */
    private boolean firstLoad = true;
    // 0: monthly overview, 1: daily overview
    private int viewMode = 0;
    /**
     * Only the adapter's first backing list; each updateItem call swaps in one of the four lists
     * below.
     */
    private ArrayList<ProfitPageItemBean> pageItems = new ArrayList<>();
    /**
     * Each of these four lists is refilled by updateItem and handed to the adapter as the same
     * object, so the row-click listener can tell which list is on screen by comparing references.
     */
    private ArrayList<UserAllYearProfit> userYearItems = new ArrayList<>();
    private ArrayList<UserAllMonthProfit> userMonthItems = new ArrayList<>();
    private ArrayList<TeamAllYearProfit> teamYearItems = new ArrayList<>();
    private ArrayList<TeamAllMonthProfit> teamMonthItems = new ArrayList<>();
    /**
     * Points at the map from the latest response; it is reassigned and not only filled.
     */
    Map<String, String> profitMap = new HashMap<String, String>();
    /**
     * 0 means a whole year was picked on the filter screen, 1 means a start/stop range.
     */
    private int timeType = 0;
    /**
     * Month key of the year row whose days are shown in the daily tab.
     */
    private String selectedMonth = "";
    private boolean isTeam;
    /**
     * Set when the user taps a month row, so the daily-tab listener keeps selectedMonth instead of
     * falling back to the first row; cleared by each filter result.
     */
    private boolean monthPicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit1);
        // Must run after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();

        // Tab order matters: index 0 and 1 are selected by position elsewhere, and onTabSelected
        // tells the tabs apart by comparing against the first tab's title text, so renaming it
        // means changing both places.
        mTb.addTab(mTb.newTab().setText("按月概览"));
        mTb.addTab(mTb.newTab().setText("按日概览"));

        // Unselected tab text is black and the selected tab's text is pink.
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        mTb.setTabMode(TabLayout.MODE_FIXED);

        // Selecting the monthly tab is posted with a 100 ms delay rather than done immediately.
        mTb.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTb.getTabAt(0).select();
            }
        }, 100);

        // The layout id is used for every row, whatever list the adapter currently holds.
        profitAdapter = new ProfitRecordAdapter(R.layout.item_profit_page_item, pageItems);
        profitAdapter.setEmptyView(emptyView);
        profitAdapter.setEnableLoadMore(true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, false, profitAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
        isTeam = getIntent().getBooleanExtra("team", false);
        companyId = getIntent().getStringExtra("companyId");
        // The int year is turned into text by concatenation with an empty string.
        currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        mTvFilterYear.setText(currentYear);

        LogUtils.verbose(TAG, "userId=" + userId + "  isTeam=" + isTeam);
        // Team mode keys every request on companyId and user mode on userId; both ask for the four
        // totals and then for the breakdown of the current viewMode.
        if (isTeam) {
            presenter.getTeamAllProfit(this, companyId);

            // With viewMode still at its initial 0, this branch asks for the year breakdown of
            // currentYear.
            if (viewMode == 0) {
                presenter.getTeamYearProfit(companyId, currentYear);
            } else if (viewMode == 1 && userYearItems.size() > 0) {
                selectedMonth = userYearItems.get(0).getMonth();
                presenter.getTeamMonthProfit(companyId, selectedMonth);
            }

        } else {
            presenter.getUserAllProfit(this, userId);

            if (viewMode == 0) {
                presenter.getUserYearProfit(userId, currentYear);
            } else if (viewMode == 1 && userYearItems.size() > 0) {
                selectedMonth = userYearItems.get(0).getMonth();
                presenter.getUserMonthProfit(selectedMonth, userId);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        if (null != profitAdapter) {
            // position indexes the list for the current viewMode (year rows in mode 0, day rows in
            // mode 1). A tap is ignored while the adapter still shows the other list.
            profitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                    // Both branches follow the same steps; only the id, the lists and the
                    // presenter calls differ.
                    if (!isTeam) {//个人
                        if (viewMode == 0) {
                            // Rows belong to the list last passed to setNewData, so a tap that
                            // arrives before the matching response has swapped lists would index
                            // the wrong list.
                            if (adapter.getData() != userYearItems) {
                                return;
                            }
                            // viewMode is switched before the request, so any further tap is
                            // handled as a tap on a day row.
                            viewMode = 1;

                            UserAllYearProfit profit = userYearItems.get(position);

                            selectedMonth = profit.getMonth();

                            // monthPicked is set so that when tab 1 is selected after the delay,
                            // its listener reuses this selectedMonth and requests the same month
                            // again rather than the first row's month.
                            presenter.getUserMonthProfit(selectedMonth, userId);
                            monthPicked = true;
                            mTb.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTb.getTabAt(1).select();
                                }
                            }, 100);
                        } else if (viewMode == 1) {
                            if (adapter.getData() != userMonthItems) {
                                return;
                            }
                            // In mode 1 the rows hold day keys, so getMonth here yields the day
                            // sent to DailyFlowActivity as the "day" extra.
                            String month = userMonthItems.get(position).getMonth();
                            LogUtils.verbose(TAG, "查看个人日流水 day=" + month);
                            // The user variant sends userId with isTeam false; the team variant
                            // below sends companyId with isTeam true.
                            startActivity(new Intent(ProfitActivity1.this, DailyFlowActivity.class).putExtra("userId", userId).putExtra("isTeam", false).putExtra("day", month));
                        }
                    } else {// 机构
                        if (viewMode == 0) {
                            if (adapter.getData() != teamYearItems) {
                                return;
                            }
                            viewMode = 1;
                            TeamAllYearProfit profit = teamYearItems.get(position);
                            selectedMonth = profit.getMonth();
                            presenter.getTeamMonthProfit(companyId, selectedMonth);

                            monthPicked = true;
                            mTb.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTb.getTabAt(1).select();
                                }
                            }, 100);
                        } else if (viewMode == 1) {
                            if (adapter.getData() != teamMonthItems) {
                                return;
                            }
                            String month = teamMonthItems.get(position).getMonth();
                            LogUtils.verbose(TAG, "查看机构日流水 day=" + month);
                            startActivity(new Intent(ProfitActivity1.this, DailyFlowActivity.class).putExtra("companyId", companyId).putExtra("isTeam", true).putExtra("day", month));
                        }
                    }
                }
            });

        }

        //Tab
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The branch depends on the tab's title text, not on its index.
                String title = tab.getText().toString();
                if (!isTeam) {//个人
                    if ("按月概览".equals(title)) {
                        viewMode = 0;
                        // Once a filter result has arrived with a range (timeType 1), the monthly
                        // tab reloads that range; before any filter, or after picking a whole
                        // year, it loads currentYear.
                        if (!firstLoad && timeType != 0)
                            presenter.getUserFilterProfit(ProfitActivity1.this, startTime, stopTime, userId);
                        else
                            presenter.getUserYearProfit(userId, currentYear);
                    } else {
                        viewMode = 1;

                        // The day view needs a month from the year rows; with none loaded, nothing
                        // is requested and the adapter keeps its previous list.
                        if (userYearItems.size() > 0) {
                            // Without a tapped row the first year row is used, e.g. rows for three
                            // months give the month key of the first one in map order.
                            if (!monthPicked) {
                                UserAllYearProfit profit = userYearItems.get(0);
                                selectedMonth = profit.getMonth();
                            }

                            presenter.getUserMonthProfit(selectedMonth, userId);
                        }

                    }
                } else {
                    if ("按月概览".equals(title)) {
                        viewMode = 0;
                        if (!firstLoad && timeType != 0)
                            presenter.getTeamFilterProfit(ProfitActivity1.this, startTime, stopTime, companyId);
                        else
                            presenter.getTeamYearProfit(companyId, currentYear);
                    } else {
                        viewMode = 1;

                        if (teamYearItems.size() > 0) {
                            if (!monthPicked) {
                                TeamAllYearProfit profit = teamYearItems.get(0);
                                selectedMonth = profit.getMonth();
                            }
                            presenter.getTeamMonthProfit(companyId, selectedMonth);
                        }

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void refresh() {

    }

    /**
     * flag selects both the cast and the target: 0 and 3 fill the user or team totals, 1 and 4 the
     * year rows, 2 and 5 the day rows of a month, and 6 and 7 the year rows from a filtered range.
     * Data of another type than the flag expects throws ClassCastException.
     */
    @Override
    public void updateItem(Object data, int flag) {

        if (flag == 0) {
            MyUserAllProfitEntity mMyAllProfitEntity = (MyUserAllProfitEntity) data;
            String countmoney = mMyAllProfitEntity.getData().getCountmoney();
            String yearmoney = mMyAllProfitEntity.getData().getYearmoney();
            String moonmoney = mMyAllProfitEntity.getData().getMoonmoney();
            String daymoney = mMyAllProfitEntity.getData().getDaymoney();
            // Each amount goes through UiUtils.formatMoney before it is shown.
            mTvAllProfit.setText(UiUtils.formatMoney(countmoney));
            mTvYearGrandProfit.setText(UiUtils.formatMoney(yearmoney));
            mTvMonthGrandProfit.setText(UiUtils.formatMoney(moonmoney));
            mTvDayGrandProfit.setText(UiUtils.formatMoney(daymoney));
        } else if (flag == 1) {
            // The list is cleared in place instead of being replaced, so the adapter and the click
            // listener keep seeing the same object.
            userYearItems.clear();
            // Clears the previous response's map before the field is pointed at the new response's
            // map.
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            // The response data is cast to a raw Map, and each key and value is then cast to
            // String, so non-String entries throw ClassCastException. Rows appear in the map's
            // iteration order, which depends on the Map type the response holds.
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                userYearItems.add(new UserAllYearProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            // Passing the list object itself is what makes the reference checks in the row-click
            // listener match.
            profitAdapter.setNewData(userYearItems);
        } else if (flag == 2) {
            userMonthItems.clear();
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                userMonthItems.add(new UserAllMonthProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            profitAdapter.setNewData(userMonthItems);
        } else if (flag == 3) {
            // Same as flag 0, but reads the team totals entity.
            MyTeamAllProfitEntity mMyteamProfitEntity = (MyTeamAllProfitEntity) data;
            String countmoney = mMyteamProfitEntity.getData().getCountmoney();
            String yearmoney = mMyteamProfitEntity.getData().getYearmoney();
            String moonmoney = mMyteamProfitEntity.getData().getMoonmoney();
            String daymoney = mMyteamProfitEntity.getData().getDaymoney();
            mTvAllProfit.setText(UiUtils.formatMoney(countmoney));
            mTvYearGrandProfit.setText(UiUtils.formatMoney(yearmoney));
            mTvMonthGrandProfit.setText(UiUtils.formatMoney(moonmoney));
            mTvDayGrandProfit.setText(UiUtils.formatMoney(daymoney));
        } else if (flag == 4) {
            teamYearItems.clear();
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                teamYearItems.add(new TeamAllYearProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            profitAdapter.setNewData(teamYearItems);
        } else if (flag == 5) {
            teamMonthItems.clear();
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                teamMonthItems.add(new TeamAllMonthProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            profitAdapter.setNewData(teamMonthItems);
        } else if (flag == 6) {//用户过滤
            userYearItems.clear();
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                userYearItems.add(new UserAllYearProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            profitAdapter.setNewData(userYearItems);
        } else if (flag == 7) {//机构过滤
            teamYearItems.clear();
            profitMap.clear();
            BaseSimpleEntity vgmAllProfitEntity = (BaseSimpleEntity) data;
            profitMap = (Map) vgmAllProfitEntity.getData();
            Iterator iterator = profitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                teamYearItems.add(new TeamAllYearProfit((String) key, (String) val));
                LogUtils.verbose(TAG, "MAP=" + key + ":" + val);
            }
            profitAdapter.setNewData(teamYearItems);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter screen, launched with request code 21, is
        // handled; the result Intent is read without a null check.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            timeType = data.getIntExtra("timeType", 0);
            // A single year updates the year label and the period text; a range also stores the
            // start and stop times that the filtered requests use.
            if (timeType == 0) {
                currentYear = data.getStringExtra("currentYear");
                mTvDuringTime.setText(currentYear + "年");
                mTvFilterYear.setText(currentYear);
            } else if (timeType == 1) {
                startTime = data.getStringExtra("startTime");
                stopTime = data.getStringExtra("stopTime");
                currentYear = data.getStringExtra("currentYear");
                mTvDuringTime.setText(startTime + " 至 " + stopTime);
                mTvFilterYear.setText(currentYear);
            }


            // From now on a range choice switches the monthly tab to the filtered requests. The
            // month choice is reset so the daily tab starts again from the first row of the new
            // data.
            firstLoad = false;
            monthPicked = false;
            selectedMonth = "";

            // From the daily tab, selecting tab 0 makes onTabSelected reload the data. Otherwise
            // the monthly tab is taken to be selected already, and selecting it again would not
            // reach onTabSelected, so the request is made here directly.
            if (viewMode == 1) {
                viewMode = 0;
                mTb.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTb.getTabAt(0).select();
                    }
                }, 100);
            } else {
                viewMode = 0;
                if (!isTeam) {
                    // firstLoad was just set to false, so only timeType decides between the range
                    // request and the year request.
                    if (!firstLoad && timeType != 0)
                        presenter.getUserFilterProfit(this, startTime, stopTime, userId);
                    else
                        presenter.getUserYearProfit(userId, currentYear);
                } else {
                    if (!firstLoad && timeType != 0)
                        presenter.getTeamFilterProfit(this, startTime, stopTime, companyId);
                    else
                        presenter.getTeamYearProfit(companyId, currentYear);
                }
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_filter_year, R.id.tv_year_grand_profit, R.id.tv_month_grand_profit, R.id.tv_day_grand_profit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_filter_year:
                // Sends the year currently shown as the filter screen's starting value; the code
                // 21 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, FilterYearProfitActivity.class).putExtra("currentYear", mTvFilterYear.getText().toString().trim()), 21);
                break;
            default:
                break;
        }
    }
}
