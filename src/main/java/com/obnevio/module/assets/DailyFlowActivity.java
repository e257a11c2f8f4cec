/*
 * Shows one day's income records for a team or a single user, with a running total and a date
 * picker to switch days. initView sets up the list and load-more, then reads the intent's isTeam
 * flag, the day and the matching id, and loadPassedDay sends the first page request and builds the
 * picker. Each request goes through the presenter, and the reply reaches onDataLoaded, which
 * appends the page, advances pageIndex and recomputes the total. Picking a new date resets
 * pageIndex and both lists before page zero is requested again, so pages of different days never
 * mix.
 */
package com.obnevio.module.assets;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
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

public class DailyFlowActivity extends BaseMvpActivity<AssetsPresenter, AssetsModel> implements AssetsContract.AssetsView{

    private String companyId;
    private String userId;
    /**
     * Chooses team or user mode for every request; it is read from the intent and defaults to
     * true.
     */
    private boolean isTeam;
    private List<GetDayTeamIncomeEntity.DataBean> teamIncomes = new ArrayList<>();
    private List<GetDayUserIncomeEntity.DataBean> userIncomes = new ArrayList<>();
    private IncomeAdapter tradeAdapter;
    /**
     * Next page to request: it starts at 0, is bumped after each page arrives and goes back to 0
     * when the date changes.
     */
    private int pageIndex = 0;
    private CustomDatePicker datePicker;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tradeListView)  RecyclerView tradeListView;
    @BindView(R.id.tradeDate)
    TextView tradeDate;
    @BindView(R.id.tv_count) TextView tv_count;
    /**
     * The intent's day in display form; it stays empty if that day could not be parsed.
     */
    String dateText = "";
    private View footerView;
    private EmptyView footerHelper;
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_flow_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("日流水");
        tv_count.setText("¥ 0.00");
        stateView = StateView.attach(this);
        footerHelper = new EmptyView(this);
        footerView = footerHelper.getView();
        // The adapter starts bound to teamIncomes, so the team branch of onDataLoaded only
        // notifies, while the user branch swaps in userIncomes with setNewData.
        tradeAdapter = new IncomeAdapter(R.layout.item_trade_history, teamIncomes);
        tradeAdapter.setEmptyView(footerView);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, tradeListView, tradeAdapter);
        // The next page is requested for the active mode, with the shown yyyy年MM月dd日 label turned
        // back into yyyy-MM-dd, so the label is where the selected day lives.
        tradeAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isTeam){
                    presenter.loadTeamDayIncome(companyId, pageIndex, DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
                }else {
                    presenter.loadUserDayIncome(userId, pageIndex, DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
                }
            }
        });
        // Stays off until the first page arrives, when onDataLoaded turns it on.
        tradeAdapter.setEnableLoadMore(false);

        Date date = new Date();
        String reDateStr = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(date.getTime()));
        // Today's date is shown first and is replaced only if the intent's day parses and an id is
        // present.
        tradeDate.setText(reDateStr);
        isTeam = getIntent().getBooleanExtra("isTeam",true);
        try {
            String day = getIntent().getStringExtra("day");
            // A yyyy-MM-dd day splits into three parts joined with 年, 月 and 日; a missing day, or
            // one with fewer parts, throws into the catch below, and the screen stays on today
            // with no request and no date picker.
            String[] dayParts = day.split("-");
            dateText = dayParts[0]+"年"+dayParts[1]+"月"+dayParts[2]+"日";
            if(isTeam)
                companyId = getIntent().getStringExtra("companyId");
            else
                userId = getIntent().getStringExtra("userId");

            // Only the id for the chosen mode was read, so this checks that it was supplied before
            // any request is made.
            if(companyId!=null || userId != null){
                loadPassedDay();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the passed day, loads its income and sets up the date picker.
     */
    private void loadPassedDay() {
        tradeDate.setText(dateText);
        if(isTeam){
            presenter.loadTeamDayIncome(companyId, pageIndex, DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
        }else {
            presenter.loadUserDayIncome(userId, pageIndex, DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
        }
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // Clearing both lists and resetting the page before the request keeps the new
                // day's first page from being added after the old day's rows.
                pageIndex = 0;
                teamIncomes.clear();
                userIncomes.clear();
                tradeAdapter.notifyDataSetChanged();
                // The picker returns yyyy-MM-dd HH:mm:ss; the day is shown as yyyy年MM月dd日 and sent
                // as yyyy-MM-dd.
                tradeDate.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
                if(isTeam){
                    presenter.loadTeamDayIncome(companyId, pageIndex, DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", time));
                }else {
                    presenter.loadUserDayIncome(userId, pageIndex, DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", time));
                }
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(1);
        datePicker.setLoop(false);
    }

    @OnClick(R.id.selectDate)
    public void isClick(View view){
        // The picker exists only after loadPassedDay ran, so taps do nothing when the intent's day
        // or id was unusable.
        if (datePicker == null) {
            return;
        }
        // Opens the picker on the day currently shown.
        datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
    }

    public void back(View view){
        finish();
    }

    @Override
    public void onDataLoaded(Object result) {
        double sum = 0;
        if(result instanceof GetDayUserIncomeEntity){
            pageIndex++;
            GetDayUserIncomeEntity entity = (GetDayUserIncomeEntity) result;
            userIncomes.addAll(entity.getData());
            tradeAdapter.setNewData(userIncomes);
            tradeAdapter.setEnableLoadMore(true);
            tradeAdapter.loadMoreComplete();
            // The total covers every page loaded so far, not just this one.
            for(GetDayUserIncomeEntity.DataBean bean : userIncomes){
                sum += bean.getRatioIncome();
            }
            // Rounds to two decimals: 12.345 gives Math.round(1234.5) = 1235, shown as ¥ 12.35; a
            // whole sum such as 3 prints as ¥ 3.0.
            sum = Math.round(sum*100)/100.0;
            tv_count.setText("¥ "+sum);
        }else if(result instanceof GetDayTeamIncomeEntity){
            pageIndex++;
            GetDayTeamIncomeEntity entity = (GetDayTeamIncomeEntity) result;
            teamIncomes.addAll(entity.getData());
            tradeAdapter.notifyDataSetChanged();
            tradeAdapter.setEnableLoadMore(true);
            tradeAdapter.loadMoreComplete();
            for(GetDayTeamIncomeEntity.DataBean bean : teamIncomes){
                sum += bean.getRatioIncome();
            }
            sum = Math.round(sum*100)/100.0;
            tv_count.setText("¥ "+sum);
        }
    }

    @Override
    public void onLoadMoreFailed() {
        // After a failed page, load-more is turned on again but the list is marked as ended, so
        // the adapter asks for no further page on its own.
        tradeAdapter.setEnableLoadMore(true);
        tradeAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String msg) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }
}
