/*
 * Edits one shift made of one to three work periods, each held as a ClassBean with an "HH:mm"
 * start (up) and end (over). The radio group sets classCount and rebuilds classBeans with that
 * many empty periods. Tapping a time in the list opens the shared hour-minute picker; pickerMode
 * and selectedPosition record which field the pick belongs to. onTimePicked writes the value back,
 * validates every period, and refreshes the total hours when the set is valid. When opened with an
 * existing shift, initData loads its periods and name; confirm sends a form to the presenter, and
 * returnClassSystem packs the periods, name, hours and edit index under the keys that
 * AttendanceClassSystemSettingActivity reads.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.google.gson.Gson;
import com.obnevio.module.bean.form.AddAttendanceClassForm;
import com.obnevio.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.obnevio.module.bean.normalbean.ClassBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.CustomSelectHourAndMinute;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Calendar;

public class AddAttendanceClassSystemActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements RadioGroup.OnCheckedChangeListener, CommomContract.View2, ClassTimeAdapter.OnEndTimeClickListener, ClassTimeAdapter.OnStartTimeClickListener, CustomSelectHourAndMinute.OnTimePickedListener {


    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Number of periods chosen on the radio group, from 1 to 3. validateTimes checks exactly this
     * many periods.
     */
    private int classCount = 1;
    private ClassTimeAdapter classSystemAdapter;
    @BindView(R.id.tv_all_hous)
    TextView mtvAllHous;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_class_name)
    EditText mEtClassName;
    @BindView(R.id.rg_class_setting)
    RadioGroup mRgClassSetting;
    @BindView(R.id.rv_class_setting)
    RecyclerView mRvClassSetting;
    /**
     * The same list instance is handed to the adapter, and initData swaps it for the loaded
     * shift's list, so writes made here show up in the rows after setNewData.
     */
    ArrayList<ClassBean> classBeans = new ArrayList<>();
    private String selectedTime = "";
    private CustomSelectHourAndMinute hourMinuteSelector;
    /**
     * Index of the period whose time the picker is editing; it is set just before the picker is
     * shown.
     */
    private int selectedPosition = 0;
    /**
     * 0 means no pick is pending, 1 means the start time and 2 means the end time. onTimePicked
     * writes nothing while this is 0.
     */
    private int pickerMode = 0;
    /**
     * Row index received from the settings list and sent back unchanged, so the caller knows which
     * shift to replace; it defaults to 0 when adding.
     */
    private int editCode = 0;
    /**
     * Whole hours summed over all periods; computeTotalHours recomputes it, and a change of period
     * count resets it to 0.
     */
    long totalHours = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance_class_system);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("新增班次");
        // Fills the list before the adapter is built, so a new shift starts with one empty period
        // row.
        fillClassBeans();
        classSystemAdapter = new ClassTimeAdapter(R.layout.item_attendance_class_system, classBeans);
        RecyclerViewUtils.setupRecyclerView(this, mRvClassSetting, false, classSystemAdapter);
        mRvClassSetting.setNestedScrollingEnabled(false);
        hourMinuteSelector = new CustomSelectHourAndMinute(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // initData uses classSystemAdapter, so initViews must have run first. Without the extra
        // the screen stays in add mode with one empty period.
        AttendanceClassSystemSettingBean bundle = (AttendanceClassSystemSettingBean) intent.getSerializableExtra("class_system");
        editCode = intent.getIntExtra("edit_class_system_code", 0);
        if (bundle != null) {
            totalHours = bundle.getHours();
            // Replaces the field with the loaded bean's list, so later picks edit that list
            // directly.
            classBeans = bundle.getClassBeans();
            classSystemAdapter.setNewData(classBeans);
            mEtClassName.setText(bundle.getAttendanceClassSystemSettingName());
            // Detaching the listener first matters: check() would otherwise run onCheckedChanged,
            // which clears the loaded periods and resets the hours.
            mRgClassSetting.setOnCheckedChangeListener(null);
            // A list whose size is outside 1 to 3 leaves classCount at 1 and the radio group as it
            // was.
            if (classBeans.size() == 1) {
                classCount = 1;
                mRgClassSetting.check(R.id.rb_once);
            } else if (classBeans.size() == 2) {
                classCount = 2;
                mRgClassSetting.check(R.id.rb_twice);
            } else if (classBeans.size() == 3) {
                classCount = 3;
                mRgClassSetting.check(R.id.rb_thirth);
            }
            mRgClassSetting.setOnCheckedChangeListener(this);
            mtvAllHous.setText("总共工作时长：" + totalHours + "小时");
        }
    }

    /**
     * Appends classCount empty periods without clearing first, so a caller that reuses the list
     * must clear it before calling. All three branches add the same empty bean.
     */
    private void fillClassBeans() {
        for (int i = 0; i < classCount; i++) {
            if (i == 0) {
                classBeans.add(new ClassBean("", ""));
            } else if (i == 1) {
                classBeans.add(new ClassBean("", ""));
            } else if (i == 2) {
                classBeans.add(new ClassBean("", ""));
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Null checks let this run even if the views or adapter were not created; the radio
        // listener is set again after initData loads a shift.
        if (mRgClassSetting != null) {
            mRgClassSetting.setOnCheckedChangeListener(this);
        }
        if (classSystemAdapter != null) {
            classSystemAdapter.setStartTimeListener(this);
            classSystemAdapter.setEndTimeListener(this);
        }
        if (hourMinuteSelector != null) {
            hourMinuteSelector.setOnTimePickedListener(this);
        }
    }

    @Override
    public void onLoadData(Object o, int code) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    //上班时间
    @Override
    public void onStartTimeClick(int position) {
        // Preloads the picker with the stored time, or with the current time padded to two digits
        // (9:05 becomes "09" and "05"). Stored times come from onTimePicked, so they always
        // contain ':'.
        String time = classBeans.get(position).getUp();
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(":");
            hourMinuteSelector.setHour(times[0]);
            hourMinuteSelector.setMinute(times[1]);
        } else {
            Calendar c = Calendar.getInstance();
            String hour = c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY) + "";
            String minute = c.get(Calendar.MINUTE) < 10 ? "0" + c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE) + "";
            hourMinuteSelector.setHour(hour);
            hourMinuteSelector.setMinute(minute);
        }
        // Remembers that the next pick is a start time for this row; onTimePicked reads both
        // values.
        pickerMode = 1;
        selectedPosition = position;
        hourMinuteSelector.show();
    }

    @Override
    public void onEndTimeClick(int position) {
        // Same preload as onStartTimeClick, but reads and later writes the end time.
        String time = classBeans.get(position).getOver();
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(":");
            hourMinuteSelector.setHour(times[0]);
            hourMinuteSelector.setMinute(times[1]);
        } else {
            Calendar c = Calendar.getInstance();
            String hour = c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY) + "";
            String minute = c.get(Calendar.MINUTE) < 10 ? "0" + c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE) + "";
            hourMinuteSelector.setHour(hour);
            hourMinuteSelector.setMinute(minute);
        }
        pickerMode = 2;
        selectedPosition = position;
        hourMinuteSelector.show();
    }

    /**
     * time picked
     *
     * @param hour
     * @param minute
     */
    @Override
    public void onTimePicked(String hour, String minute) {
        // Stored as "hour:minute", the same format that toMillis and computeTotalHours split on
        // ':'.
        selectedTime = hour + ":" + minute;
        if (pickerMode == 1) {
            classBeans.get(selectedPosition).setUp(selectedTime);
            classSystemAdapter.setNewData(classBeans);
        } else if (pickerMode == 2) {
            classBeans.get(selectedPosition).setOver(selectedTime);
            classSystemAdapter.setNewData(classBeans);
        }
        // While any period still has an empty time, validateTimes hits a parse error and returns
        // false with no toast, so the total only updates once every time is filled and in order.
        boolean isEffect = validateTimes();
        if (isEffect) {
            computeTotalHours();
        }

    }

    /**
     * 计算工作总时长
     */
    private void computeTotalHours() {
        try {
            // Every time is placed on one fixed calendar date, so only hour and minute affect the
            // difference.
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            String up;
            String over;
            for (int i = 0; i < classBeans.size(); i++) {
                up = classBeans.get(i).getUp();
                over = classBeans.get(i).getOver();
                String[] upParts = up.split(":");
                String[] overParts = over.split(":");
                c1.set(2018, 8 - 1, 10, Integer.parseInt(upParts[0]), Integer.parseInt(upParts[1]));
                c2.set(2018, 8 - 1, 10, Integer.parseInt(overParts[0]), Integer.parseInt(overParts[1]));
                long upMill = c1.getTimeInMillis();
                long overMill = c2.getTimeInMillis();
                // Resetting on the first period keeps an earlier total from being added to the new
                // sum.
                if (i == 0) {
                    totalHours = 0;
                }
                // Integer division truncates each period: 08:30–12:00 counts as 3 and 13:00–18:00
                // as 5, giving 8 in total.
                totalHours = totalHours + ((overMill - upMill) / (1000 * 60 * 60));
            }
            // If any time fails to parse, the catch skips this line and the label keeps its
            // previous text.
            mtvAllHous.setText("总共工作时长：" + totalHours + "小时");
        } catch (Exception e) {

        }

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // validateTimes shows its own toast on bad times, so an invalid shift returns here
        // silently.
        boolean isEffect = validateTimes();
        if (!isEffect) {
            return;
        }
        String name = mEtClassName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showErrorToast("请填写好班次名称");
            return;
        }
        // The periods go out as a JSON array of ClassBean together with the session user, the
        // commercial code, the name and the period count.
        AddAttendanceClassForm addAttendanceClassForm = new AddAttendanceClassForm(AppSession.getUserId(), AppSession.getCommercialCode(), name, classBeans.size(),new Gson().toJson(classBeans), "", "" );
        presenter.addAttendanceClass(addAttendanceClassForm);
    }

    /**
     * @return 验证输入时间的合法性
     */
    private boolean validateTimes() {
        // Each period must start before it ends. Each next period may start no earlier than the
        // previous one ends, so 08:00–12:00 then 12:00–18:00 passes. A classCount outside 1 to 3
        // returns false without a toast. If any time is empty or lacks ':', parsing throws before
        // the checks and false is returned.
        boolean isEffect = true;
        try {
            long one_up = 0;
            long one_over = 0;
            long two_up = 0;
            long two_over = 0;
            long thirth_up = 0;
            long thirth_over = 0;
            String up;
            String over;
            // Each index fills its own pair of slots; entries past index 2 are read nowhere. Slots
            // for periods beyond classCount stay 0 and are not checked.
            for (int i = 0; i < classBeans.size(); i++) {
                if (i == 0) {
                    up = classBeans.get(i).getUp();
                    over = classBeans.get(i).getOver();
                    one_up = toMillis(up);
                    one_over = toMillis(over);
                } else if (i == 1) {
                    up = classBeans.get(i).getUp();
                    over = classBeans.get(i).getOver();
                    two_up = toMillis(up);
                    two_over = toMillis(over);
                } else if (i == 2) {

                    up = classBeans.get(i).getUp();
                    over = classBeans.get(i).getOver();
                    thirth_up = toMillis(up);
                    thirth_over = toMillis(over);
                }
            }
            if (classCount == 1) {
                if (one_up < one_over) {
                    isEffect = true;
                } else {
                    ToastHelper.showErrorToast("请检查时间的合法性");
                    isEffect = false;
                }
            } else if (classCount == 2) {
                if ((one_up < one_over) && (one_over <= two_up) && (two_up < two_over)) {
                    isEffect = true;
                } else {
                    ToastHelper.showErrorToast("请检查时间的合法性");
                    isEffect = false;
                }
            } else if (classCount == 3) {
                if ((one_up < one_over) && (one_over <= two_up) && (two_up < two_over) && (two_over <= thirth_up) && (thirth_up < thirth_over)) {
                    isEffect = true;
                } else {
                    ToastHelper.showErrorToast("请检查时间的合法性");
                    isEffect = false;
                }
            } else {
                isEffect = false;
            }
        } catch (Exception e) {
            isEffect = false;
        }
        return isEffect;
    }

    /**
     * Uses the same fixed date as computeTotalHours, so two "HH:mm" values compare by time of day,
     * for example "08:00" < "12:00".
     */
    private long toMillis(String time) {
        Calendar c = Calendar.getInstance();
        String[] parts = time.split(":");
        c.set(2018, 8 - 1, 10, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        return c.getTimeInMillis();
    }

    /**
     * Packs the periods, name, edit index and hours under the keys that the settings screen reads
     * for request codes 11 and 12, then closes with RESULT_OK.
     */
    public void returnClassSystem() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_system", classBeans);
        bundle.putString("class_system_name", mEtClassName.getText().toString());
        intent.putExtra("class_system_bundle", bundle);
        intent.putExtra("edit_class_system_code", editCode);
        intent.putExtra("class_system_hours", totalHours);
        AddAttendanceClassSystemActivity.this.setResult(RESULT_OK, intent);
        AddAttendanceClassSystemActivity.this.finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three buttons keeps the current count but still clears every period.
        if (checkedId == R.id.rb_once) {
            classCount = 1;
        } else if (checkedId == R.id.rb_twice) {
            classCount = 2;
        } else if (checkedId == R.id.rb_thirth) {
            classCount = 3;
        }
        // Any change of count drops all entered times and the total; the list is rebuilt with
        // empty periods for the new count.
        classBeans.clear();
        totalHours = 0;
        fillClassBeans();
        classSystemAdapter.setNewData(classBeans);
        classSystemAdapter.notifyDataSetChanged();
        mtvAllHous.setText("总共工作时长：" + totalHours + "小时");
    }

    public void back(View view) {
        finish();
    }
}
