/*
 * Shows seven weekday rows built from the shift setting passed in as "get_attendance_class". Each
 * row carries the shift name, the first shift's start to the last shift's end, and the working
 * hours. The adapter reports checked changes through onDatesChanged and edit taps through
 * onEditClick. An edit opens AddAttendanceClassSystemActivity with request code 12, and its result
 * rebuilds the rows. Confirm collects the checked rows into checkedDates and sends them to the
 * presenter as one brace-wrapped string. finishWithResult hands checkedDates, plus the current
 * shift list and name, back to the caller.
 */
package com.obnevio.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.module.bean.form.AddAttendanceDateForm;
import com.obnevio.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.obnevio.module.bean.normalbean.AttendanceDateBean;
import com.obnevio.module.bean.normalbean.ClassBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDateActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2, AttendanceDateAdapter.OnDatesChangedListener, AttendanceDateAdapter.OnEditClickListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private Handler handler;
    private AttendanceDateAdapter adapter;
    /**
     * Given to the adapter as its data list. onDatesChanged can swap in the adapter's own list,
     * and confirm reads checked flags from whichever list is held at that moment.
     */
    ArrayList<AttendanceDateBean> displayDates = new ArrayList(); // 显示在控件上的日期列表
    /**
     * Rebuilt on every confirm tap, so finishWithResult returns only what the last confirm found
     * checked.
     */
    ArrayList<AttendanceDateBean> checkedDates = new ArrayList(); // 被选中的日期列表
    private AttendanceClassSystemSettingBean classSystemSetting; // 班次时间段
    /**
     * Replaced by the list returned from the edit screen. It is put into the result only when
     * non-null.
     */
    private ArrayList<ClassBean> classBeans;   // 对应班次时间段的班次数据列表
    private String classSystemName;   // 班次时间段的名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_date);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤日期");
        handler = new Handler();
        // 获取班次时间段
        classSystemSetting = (AttendanceClassSystemSettingBean) getIntent().getSerializableExtra("get_attendance_class");
        // Without this extra no rows are built, the list stays empty, and the edit button does
        // nothing.
        if (classSystemSetting != null) {
            classBeans = classSystemSetting.getClassBeans();
            classSystemName = classSystemSetting.getAttendanceClassSystemSettingName();
            // For shifts 09:00-12:00 and 13:00-18:00 the rows show 09:00-18:00. An empty shift
            // list makes get(0) throw here.
            String up = classSystemSetting.getClassBeans().get(0).getUp(); // 班次开始的时间
            String over = classSystemSetting.getClassBeans().get(classSystemSetting.getClassBeans().size() - 1).getOver(); // 班次结束的时间
            long hours = classSystemSetting.getHours(); // 工时
            fillWeekDates(classSystemName, up, over, hours);
        }

        // The adapter is built after fillWeekDates, so it starts with the seven rows already in
        // displayDates.
        adapter = new AttendanceDateAdapter(R.layout.item_attendance_date, displayDates);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);
        mRv.setNestedScrollingEnabled(false);
    }

    /**
     * 添加星期数据进列表中
     */
    private void fillWeekDates(String classSystemName, String up, String over, long hours) {
        // Cleared first so that a refill after editing gives seven rows instead of appending a
        // second week.
        displayDates.clear();
        // Index 0 is Monday and index 6 is Sunday. Every row gets the same text and hours and
        // starts unchecked, so a refill drops earlier checks.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                displayDates.add(i, new AttendanceDateBean("周一", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 1) {
                displayDates.add(i, new AttendanceDateBean("周二", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 2) {
                displayDates.add(i, new AttendanceDateBean("周三", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 3) {
                displayDates.add(i, new AttendanceDateBean("周四", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 4) {
                displayDates.add(i, new AttendanceDateBean("周五", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 5) {
                displayDates.add(i, new AttendanceDateBean("周六", classSystemName + "  " + up + "-" + over, false, hours));
            } else if (i == 6) {
                displayDates.add(i, new AttendanceDateBean("周日", classSystemName + "  " + up + "-" + over, false, hours));
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 选择完要考勤的日期 --> 回调给控件（adapter） --> 通知activity
        adapter.setDateListener(this);
        adapter.setEditListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoadData(Object o, int cmd) {

    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        // Cleared so that repeated confirm taps don't pile up duplicates.
        checkedDates.clear();
        for (int i = 0; i < displayDates.size(); i++) {
            if (displayDates.get(i).isChecked()) {
                checkedDates.add(displayDates.get(i));
            }
        }
        int len = checkedDates.size();
        // Monday and Wednesday checked give "{周一,周三}". With nothing checked, the loop never runs
        // and the string is closed after it as "{}".
        String weeks = "{";
        // Only the last element gets the closing brace, so the separators land only between
        // entries.
        for (int i = 0; i < len; i++) {
            AttendanceDateBean bean = checkedDates.get(i);
            String week = bean.getWeekString();
            if (i == len - 1) {
                weeks += week + "}";
            } else {
                weeks += week + ",";
            }
        }
        if (len == 0) {
            weeks += "}";
        }
        // Gson writes a String as a quoted JSON string literal, so the form carries the braces
        // text inside quotes with any special characters escaped.
        LogUtils.verbose("onViewClicked", new Gson().toJson(weeks));
        // The merchant code comes from AppSession and travels in the same form as the weekday
        // text.
        presenter.addAttendanceDate(new AddAttendanceDateForm(AppSession.getCommercialCode(), new Gson().toJson(weeks)));
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onDatesChanged(List<AttendanceDateBean> dates) {
        // Adopts the adapter's list instead of copying it. The cast fails if the adapter passes
        // any List that is not an ArrayList.
        displayDates = (ArrayList<AttendanceDateBean>) dates;
    }

    /**
     * 编辑按钮回调
     */
    @Override
    public void onEditClick() {
        if (classSystemSetting != null) {
            Intent intent = new Intent(AttendanceDateActivity.this, AddAttendanceClassSystemActivity.class);
            intent.putExtra("class_system", classSystemSetting);
            // Request code 12 is the one matched in onActivityResult below.
            startActivityForResult(intent, 12);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // The name and the shift list come from the nested bundle, but the hours come from the
            // intent itself and default to 0 when missing.
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            classSystemName = bundle.getString("class_system_name");
            long hours = data.getLongExtra("class_system_hours", 0);
            classBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            // These use the same first-start and last-end rule as initView, so an empty returned
            // list throws at get(0).
            String up = classBeans.get(0).getUp(); // 班次开始的时间
            String over = classBeans.get(classBeans.size() - 1).getOver(); // 班次结束的时间
            fillWeekDates(classSystemName, up, over, hours);
            // Hands the refilled list back to the adapter so the rows redraw with the edited shift
            // text and cleared checks.
            adapter.setNewData(displayDates);
        }
    }

    /**
     * 返回选中的考勤日期以及班次时间段数据
     */
    public void finishWithResult() {
        // checkedDates is filled only by onViewClicked, so calling this before any confirm returns
        // an empty list.
        Intent data = new Intent();
        data.putExtra("attendance_date", checkedDates);
        if (classBeans != null) {
            data.putExtra("class_system", classBeans);
        }
        if (!TextUtils.isEmpty(classSystemName)) {
            data.putExtra("class_system_name", classSystemName);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

}
