/*
 * Collects the settings for a new attendance group whose name and members arrive in a bundle. The
 * user picks a mode with a radio group and a check-in range with a spinner. Request 13 chooses the
 * shift time, request 14 the work days, and request 15 the location. classSystemSetting is shared
 * across these steps: result 13 sets it, the date screen receives it, and result 14 patches it
 * with shifts edited there. Work days can only be picked in fixed mode after a shift time exists.
 */
package com.obnevio.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.bean.normalbean.AddAttendanceMemberBean;
import com.obnevio.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.obnevio.module.bean.normalbean.AttendanceDateBean;
import com.obnevio.module.bean.normalbean.ClassBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.location.LocationSettingActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class AttendanceRuleSettingActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rg_select_mode)
    RadioGroup mRgSelectMode;
    @BindView(R.id.tv_tips2)
    TextView mTvTips2;
    @BindView(R.id.profile_instru_return)
    TextView mProfileInstruReturn;
    @BindView(R.id.rl_attendance_time)
    RelativeLayout mRlAttendanceTime;
    @BindView(R.id.tv_class_date)
    TextView mTvClassDate;
    @BindView(R.id.rl_attendance_date)
    RelativeLayout mRlAttendanceDate;
    @BindView(R.id.tv_provice)
    TextView mTvProvice;
    @BindView(R.id.tv_detail_loaction)
    TextView mTvDetailLoaction;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.sp_attendance_area)
    Spinner mSpAttendanceArea;
    /**
     * 0 is fixed (rb_gu_ding) and 1 is scheduling (rb_pai_ban). Only 0 lets the work-day row open
     * the date screen.
     */
    private int selectMode = 0;// 考勤模式选择
    /**
     * Used until the spinner reports a selection, and passed to the location screen as "area".
     */
    private String selectedArea = "200米"; // 选择的打卡范围
    private String groupName;
    private ArrayList<AddAttendanceMemberBean> members; // 员工数据
    /**
     * Null until request 13 returns. It is re-sent to the shift screen to prefill it and patched
     * by result 14.
     */
    private AttendanceClassSystemSettingBean classSystemSetting;
    /**
     * Loaded in initData. Until then the spinner listener ignores selections.
     */
    private String[] areaNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rule_setting);
        ButterKnife.bind(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤设置");
        // The caller must supply this bundle, otherwise getString throws on a null bundle.
        Bundle bundle = getIntent().getBundleExtra("create_attendance_group_activity_bundle");
        groupName = bundle.getString("attendance_group_name");
        members = (ArrayList<AddAttendanceMemberBean>) bundle.getSerializable("attendance_group_member");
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

    @Override
    public void initData() {
        super.initData();
        // 获取打卡范围参数
        areaNames = getResources().getStringArray(R.array.spingarr);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 监听打卡模式选择按钮切换
        mRgSelectMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_gu_ding) {
                    selectMode = 0;
                    Log.d("setOnCheckedChange", "固定");

                } else if (checkedId == R.id.rb_pai_ban) {
                    Log.d("setOnCheckedChange", "排班");
                    selectMode = 1;
                }
            }
        });
        // 监听打卡范围选择Spinner切换
        mSpAttendanceArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (areaNames != null) {
                    // For example, position 1 picks areaNames[1]. A position beyond the array's
                    // length would throw.
                    selectedArea = areaNames[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick({R.id.tv_tips2, R.id.rl_attendance_time, R.id.rl_attendance_date, R.id.rl_location, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attendance_time:
                Intent intent = new Intent(this, AttendanceClassSystemSettingActivity.class);
                // Passes the earlier choice under the key "attendance_date" so the shift screen
                // can start from it.
                if (classSystemSetting != null) {
                    intent.putExtra("attendance_date", classSystemSetting);
                }
                startActivityForResult(intent, 13);
                break;
            case R.id.rl_attendance_date:
                // In scheduling mode the tap does nothing. In fixed mode a missing shift time
                // gives an error toast instead of opening the screen.
                if (selectMode == 0) {
                    if (classSystemSetting == null) {
                        ToastHelper.showErrorToast("请先选择好考勤时间");
                        return;
                    } else {
                        Intent intent2 = new Intent(this, AttendanceDateActivity.class);
                        intent2.putExtra("get_attendance_class", classSystemSetting);
                        startActivityForResult(intent2, 14);
                    }
                }
                break;
            case R.id.rl_location:
                Intent provIntent = new Intent(this, LocationSettingActivity.class);
                provIntent.putExtra("area", selectedArea);
                startActivityForResult(provIntent, 15);
                break;
            case R.id.btn_confirm:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            // With name 早班, shifts 09:00-12:00 and 13:00-18:00, and 8 hours, the summary reads "早班
            // 09:00-18:00  8时".
            Bundle bundle = data.getBundleExtra("get_attendance_class_bundle");
            classSystemSetting = (AttendanceClassSystemSettingBean) bundle.getSerializable("get_attendance_class");

            // 显示到界面上
            mProfileInstruReturn.setText(classSystemSetting.getAttendanceClassSystemSettingName() + "    "
                    + classSystemSetting.getClassBeans().get(0).getUp() + "-"
                    + classSystemSetting.getClassBeans().get(classSystemSetting.getClassBeans().size() - 1).getOver() + "  " + classSystemSetting.getHours() + "时");
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            // 显示在下面界面
            ArrayList<AttendanceDateBean> classDates = (ArrayList<AttendanceDateBean>) data.getSerializableExtra("attendance_date");
            // Days are joined with "、", so Monday and Friday show "周一、周五". An empty list shows
            // empty text.
            int size = classDates.size();
            String weeks = "";
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    weeks += classDates.get(i).getWeekString();
                } else {
                    weeks += classDates.get(i).getWeekString() + "、";
                }
            }
            mTvClassDate.setText(weeks);
            // 设置回去的班次时间段数据，否则 之前选择好的就没了
            if ((data.getSerializableExtra("class_system") != null) && !TextUtils.isEmpty(data.getStringExtra("class_system_name"))) {
                classSystemSetting.setClassBeans((ArrayList<ClassBean>) data.getSerializableExtra("class_system"));
                classSystemSetting.setAttendanceClassSystemSettingName(data.getStringExtra("class_system_name"));
                classSystemSetting.setHours(classDates.get(0).getHours());
                mProfileInstruReturn.setText(classSystemSetting.getAttendanceClassSystemSettingName() + "    "
                        + classSystemSetting.getClassBeans().get(0).getUp() + "-"
                        + classSystemSetting.getClassBeans().get(classSystemSetting.getClassBeans().size() - 1).getOver() + "  "
                        + classSystemSetting.getHours() + "时");
            }

        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {

            // 获取打卡位置
            String address = data.getStringExtra("address");
            String provice = data.getStringExtra("provice");
            String city = data.getStringExtra("city");

            // Province and city are joined with no separator, and the detailed address goes on its
            // own line of text.
            mTvProvice.setText(provice + city);
            mTvDetailLoaction.setText(address);
        }
    }
}
