/*
 * Shows a customer's dated records on a calendar and lists the records for the chosen day.
 * initViews reads the customer from the intent and asks the presenter for all records. showData
 * stores them, marks every record's day on the calendar and lists those that fall on selectedDate.
 * onDateSelected updates the header, recomputes selectedDate and the filtered list, and hides the
 * add icon for past days. The add icon opens AddFeedBackActivity for a result, and a successful
 * return reloads the records.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.activity.mine.AddFeedBackActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalenderViewActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements View.OnClickListener,
        CalendarView.OnDateSelectedListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CustomerContract.CustomerView {

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(R.id.tv_year)
    TextView mTextYear;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private StateView stateView;

    /**
     * The day currently picked on the calendar, as yyyy-MM-dd. Both list filters format each
     * record's date the same way and compare it with this value.
     */
    private String selectedDate;



    private CommallRecordAdapter adapter;

    private CustomerFileListEntity.DataBean customerData = new CustomerFileListEntity.DataBean();

    /**
     * Every record from the last load. selectedList is rebuilt from it on each load and each date
     * change, then handed to the adapter.
     */
    private List<GetCommallEntity.DataBean> allDataList = new ArrayList<>();

    private List<GetCommallEntity.DataBean> selectedList = new ArrayList<>();

    private String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calender_view_activity_layout);
    }

    /**
     * The year shown in the header. It follows the selected day and is passed to the year picker.
     */
    private int currentYear;

	@Override
	public void initViews() {
		super.initViews();
        tv_title.setText("美丽计划");
        // The caller must pass the customer as a Serializable extra named item, because its client
        // id is read straight away.
        customerData = (CustomerFileListEntity.DataBean)getIntent().getSerializableExtra("item");
        clientId=customerData.getClientId();
        mCalendarLayout.expand();

        mTextMonthDay.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches open the year picker. Only when the calendar layout is expanded
                // does the header switch to show the year alone; onDateSelected makes the lunar
                // and year labels visible again.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(currentYear);
                }else {
                    mCalendarView.showYearSelectLayout(currentYear);
                    mTextLunar.setVisibility(View.GONE);
                    mTextYear.setVisibility(View.GONE);
                    mTextMonthDay.setText(String.valueOf(currentYear));
                }

            }
        });
		findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCalendarView.scrollToCurrent();
			}
		});

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        currentYear=mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        stateView = StateView.attach(CalenderViewActivity.this);


        // The adapter starts on the still-empty selectedList. Later results are pushed with
        // setNewData, because showData and onDateSelected assign the filter result as a new list.
        adapter=new CommallRecordAdapter(R.layout.calenderview_adapter_layout,selectedList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        presenter.getCommAll(clientId, "1005");
	}
	public void back(View view){
		finish();
	}

    @Override
    public void showData(Object object) {
        allDataList.clear();
        GetCommallEntity data = (GetCommallEntity)object;
        allDataList.addAll(data.getData());
        // This filter reads selectedDate, which only onDateSelected assigns, so a date must have
        // been selected before results arrive.
        selectedList = CollectionUtils.filter(allDataList, new FilterCallback<GetCommallEntity.DataBean>() {
            @Override
            public boolean accept(GetCommallEntity.DataBean item) {
                return selectedDate.equals(DateUtils2.formatDate(item.getAllDate(), "yyyy-MM-dd"));
            }
        });
        Map<String, Calendar> xaxis = new HashMap<>();
        for (GetCommallEntity.DataBean dataBean : allDataList) {
            Long allDate = dataBean.getAllDate();
            String year = DateUtils2.formatDate(allDate, "yyyy");
            String month = DateUtils2.formatDate(allDate, "MM");
            String day = DateUtils2.formatDate(allDate, "dd");
            String desc = "美"; //描述
            int schemeColor = 0xFFdf1356;
            // parseInt drops the zero padding of MM and dd, so a formatted 03 becomes month 3.
            Calendar calendar = createScheme(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), schemeColor, desc);
            // The map is keyed by the calendar's string form, so several records on one day
            // collapse into a single mark.
            xaxis.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(xaxis);
        adapter.setNewData(selectedList);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String str) {
        // Any message switches the state view to its error state; the text itself is not shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @OnClick({R.id.iv_add})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Request code 100 is the value onActivityResult checks before reloading.
                AddFeedBackActivity.startWithPlantDate(this,1, selectedDate,customerData,100);
                break;

        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        currentYear=calendar.getYear();

        // The month-day text was just set from the selected calendar, so appending it to the year
        // builds a string that matches the yyyy年MM月dd日 pattern. Formatting back as yyyy-MM-dd pads
        // month and day, which gives selectedDate the same shape as the record dates it is
        // compared with.
        Long times=DateUtils2.parseDateToMillis(currentYear+"年"+mTextMonthDay.getText().toString(),"yyyy年MM月dd日");
        LogUtils.debug("CalenderViewActivity","获取点击数据:"+ DateUtils2.formatDate(times,"yyyy-MM-dd"));
        selectedDate = DateUtils2.formatDate(times,"yyyy-MM-dd");
        selectedList = CollectionUtils.filter(allDataList, new FilterCallback<GetCommallEntity.DataBean>() {
            @Override
            public boolean accept(GetCommallEntity.DataBean item) {
                return selectedDate.equals(DateUtils2.formatDate(item.getAllDate(), "yyyy-MM-dd"));
            }
        });
        adapter.setNewData(selectedList);
        // Today's date goes through the same text pattern, so the two times can be compared. Today
        // is not greater than itself, so the add icon stays visible when today is selected.
        Long curTimes = DateUtils2.parseDateToMillis(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日", "yyyy年MM月dd日");
        // past days can't get a new plan
        if (curTimes>times) {
            iv_add.setVisibility(View.GONE);
        }else {
            iv_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onYearChange(int year) {
        // While years are being browsed, the header shows only the new year.
        mTextMonthDay.setText(String.valueOf(year));
    }

	/**
	 * Builds a marker day for setSchemeDate. The colour and text set here are what the month and
	 * week views draw in the corner circle, and three more entries are added to the day's scheme
	 * list.
	 */
	private Calendar createScheme(int year, int month, int day, int color, String text) {
		Calendar scheme = new Calendar();
		scheme.setYear(year);
		scheme.setMonth(month);
		scheme.setDay(day);
		scheme.setSchemeColor(color);
		scheme.setScheme(text);
		Calendar.Scheme scheme1 = new Calendar.Scheme();
		scheme.addScheme(scheme1);
		scheme.addScheme(0xFF008800, "假");
		scheme.addScheme(0xFF008800, "节");
		return scheme;
	}

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request made by the add icon reloads all records,
        // which rebuilds the marks and the day list in showData.
        if (requestCode==100&&resultCode==RESULT_OK){
            presenter.getCommAll(customerData.getClientId(), "1005");
        }

    }
}
