/*
 * Lets the user choose a profit filter, either a whole year or a start and stop date inside that
 * year, and returns it to the caller as an activity result. initData reads the requested year,
 * falling back to the current calendar year, then builds the date picker bounded to that year and
 * fills the year list. Tapping a year re-checks the list and rebuilds the picker for that year.
 * Tapping a date field sets timeType, and the confirm handler reads timeType and both field texts
 * to decide which extras go into the result Intent.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.FilterYearBean;
import com.obnevio.module.view.adapter.FilterYearAdapter;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.CustomDatePicker;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Calendar;

public class FilterYearProfitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_stop_time)
    TextView mTvStopTime;

    /**
     * Backing list shared with the adapter; loadYears fills it and the item click handler flips
     * each entry's checked flag in place.
     */
    private ArrayList<FilterYearBean> years = new ArrayList<>();
    /**
     * Selected year as a four-digit string; it sets the picker bounds and goes into both kinds of
     * result.
     */
    private String currentYear = "";
    /**
     * Becomes 1 as soon as either date field is tapped, even before a date is chosen, and goes
     * back to 0 when a year is tapped.
     */
    private int timeType = 0;//0表示按年，1表示按月
    /**
     * Tells the shared picker callback which field to write; set by whichever date field was
     * tapped last.
     */
    private boolean isPickingStart=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_year_profit);
    }

    private FilterYearAdapter adapter;
    @Override
    public void initView() {
        super.initView();
        // The adapter is created here, and both loadYears and initListener call it, so this must
        // run before them.
        adapter = new FilterYearAdapter(R.layout.item_filter_record,years);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,mRv,adapter,3);
    }

    private CustomDatePicker datePicker;
    /**
     * The picker's range is fixed at build time to Jan 1 through Dec 31 of currentYear. initData
     * builds it first, and picking another year in the list rebuilds it for that year.
     */
    private void initDatePicker() {
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                LogUtils.debug("FilterYearProfitActivity","FilterYearProfitActivity: time:"+time);
                // The picker reports 'yyyy-MM-dd HH:mm:ss'; it is parsed and reformatted to
                // 'yyyy-MM-dd', e.g. '2020-03-15 00:00:00' becomes '2020-03-15', the format the
                // confirm handler parses back.
                if (isPickingStart){
                    mTvStartTime.setText(DateUtils2.formatDate(DateUtils2.parseDateToMillis(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
                }else {
                    mTvStopTime.setText(DateUtils2.formatDate(DateUtils2.parseDateToMillis(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
                }
            }
        }, currentYear+"-01-01 00:00:00",currentYear + "-12-31 00:00:00");
        datePicker.setMode(1 );
        datePicker.setLoop(false);
    }

    private static final String TAG = FilterYearProfitActivity.class.getSimpleName();
    @Override
    public void initData() {
        super.initData();
        // A missing or empty extra falls back to the current calendar year, so currentYear is
        // never empty when the picker is built.
        currentYear = getIntent().getStringExtra("currentYear");
        if (TextUtils.isEmpty(currentYear)){
            int year = Calendar.getInstance().get(Calendar.YEAR);
            currentYear = ""+year;
        }
        initDatePicker();
        // One entry per year from 2017 through the current calendar year.
        loadYears(Calendar.getInstance().get(Calendar.YEAR) - 2017);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // Unchecks every entry before checking the tapped one, so at most one year is
                // checked afterwards.
                for (int i=0;i<years.size();i++){
                    FilterYearBean filterYearBean = years.get(i);
                    filterYearBean.setChecked(false);
                    years.set(i,filterYearBean);
                }
                FilterYearBean filterYearBean = years.get(position);
                filterYearBean.setChecked(true);
                // The rebuilt picker covers only the new year. The date fields keep their old
                // text, but resetting timeType to 0 makes confirm return a year-only result until
                // a date field is tapped again.
                currentYear = years.get(position).getYear();
                initDatePicker();
                adapter.setNewData(years);
                timeType = 0;
            }
        });
        mRv.setNestedScrollingEnabled(false);
    }

    /**
     * Appends yearsSince2017 + 1 years starting at 2017 and checks the one equal to currentYear. If currentYear
     * is outside that span, none is checked. It appends rather than replaces, so a second call
     * would list each year twice.
     */
    private void loadYears(int yearsSince2017) {
        LogUtils.verbose(TAG,"当前的年份="+currentYear);
        // Example: in 2020 the argument is 3, so i runs 0..3 and adds 2017, 2018, 2019 and 2020;
        // with currentYear '2019' only that entry is checked.
        for (int i=0;i<=yearsSince2017;i++){
            String year = (2017+i)+"";
            if (year.equals(currentYear)){
                FilterYearBean filterYearBean = new FilterYearBean(year, true);
                years.add(filterYearBean);
            }else{
                FilterYearBean filterYearBean = new FilterYearBean(year, false);
                years.add(filterYearBean);
            }
        }
        adapter.setNewData(years);
    }


    @OnClick({R.id.iv_back,R.id.tv_start_time,R.id.tv_stop_time,R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
                if (datePicker!=null){
                    // Placeholder text means no start date yet, so the picker opens on today's
                    // month and day in currentYear with the month zero-padded: November 15 with
                    // currentYear '2019' gives '2019-11-15', and March 15 gives '2019-03-15'.
                    // Otherwise it opens on the date already shown.
                    String loadTime = mTvStartTime.getText().toString().trim();
                    Calendar calendar = null;
                    int month=0;
                    int day;
                    String time ;
                    if (!"开始时间".equals(loadTime)){
                        datePicker.show(loadTime);
                    }else{
                        calendar = Calendar.getInstance();
                        month = calendar.get(Calendar.MONTH)+1;
                        day = calendar.get(Calendar.DATE);
                        if (month<10){
                            time =currentYear + "-0" + month+"-"+day;
                            datePicker.show(time);
                        }else{
                            time = currentYear + "-" + month+"-"+day;
                            datePicker.show(time);
                        }
                    }
                    // Set whether or not a date is then chosen; confirm still falls back to a year
                    // result while either field shows its placeholder.
                    timeType = 1;
                    isPickingStart=true;
                }
                break;
            case R.id.tv_stop_time:
                if (datePicker!=null){
                    // Same steps as the start field, but checked against the stop placeholder and
                    // writing to the stop field.
                    String loadTime = mTvStopTime.getText().toString().trim();
                    Calendar calendar = null;
                    int month=0;
                    int day;
                    String time ;
                    if (!"结束时间".equals(loadTime)){
                        datePicker.show(loadTime);
                    }else{
                        calendar = Calendar.getInstance();
                        month = calendar.get(Calendar.MONTH)+1;
                        day = calendar.get(Calendar.DATE);
                        if (month<10){
                            time =currentYear + "-0" + month+"-"+day;
                            datePicker.show(time);
                        }else{
                            time = currentYear + "-" + month+"-"+day;
                            datePicker.show(time);
                        }
                    }
                    timeType = 1;
                    isPickingStart=false;
                }
                break;
            case R.id.tv_confirm:
                // A year-only result is returned when no date field was tapped since the last year
                // change, or when either field still shows its placeholder.
                if (timeType==0 || "开始时间".equals(mTvStartTime.getText().toString().trim()) || "结束时间".equals(mTvStopTime.getText().toString().trim())){
                    //选择按年查询
                    LogUtils.verbose(TAG,"返回年份："+currentYear);
                    Intent intent = new Intent();
                    intent.putExtra("timeType",0);
                    intent.putExtra("currentYear",currentYear);
                    setResult(RESULT_OK,intent);
                }else{
                    String startTime = mTvStartTime.getText().toString().trim();
                    //毫秒数
                    long startMillis=  DateUtils2.parseDateToMillis(startTime, "yyyy-MM-dd");
                    String stopTime = mTvStopTime.getText().toString().trim();
                    long stopMillis = DateUtils2.parseDateToMillis(stopTime, "yyyy-MM-dd");
                    // An equal or earlier stop date shows an error toast and returns without
                    // finishing, so the user stays on the screen; e.g. start and stop both
                    // '2019-03-15' is rejected.
                    if (stopMillis <= startMillis) {
                        ToastHelper.showErrorToast("请选择未来时间");
                        return;
                    }
                    //选择按年月查询
                    LogUtils.verbose(TAG,"返回年月的时间区间："+startTime+" 至 "+stopTime);
                    Intent intent = new Intent();
                    intent.putExtra("timeType",1);
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("stopTime",stopTime);
                    intent.putExtra("currentYear",currentYear);
                    setResult(RESULT_OK,intent);
                }
                // Reached by both result branches; the early return above is the only path that
                // keeps the screen open.
                finish();
                break;
        }
    }
}
