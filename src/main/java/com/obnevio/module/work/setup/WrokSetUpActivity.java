/*
 * Collects an activity's title, prices, participant count, notes, rules, date range, template and,
 * for the group and bargain kinds, a project list, then checks them and hands them to one of three
 * presenter save calls. initViews reads the int "type" extra, relabels the form and calls
 * initDate, which sets both dates to today and builds the two pickers that keep startTime and
 * endTime in step with the date fields. Tapping the save text runs checkInput before any presenter
 * call, and showData reports success and closes the screen. Template and project choices come back
 * through onActivityResult under request codes 100 and 102, filling templateUrl and projectList,
 * which the save branch then reads.
 */
package com.obnevio.module.work.setup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.module.work.template.TemplateActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One screen serves four activity kinds. The "type" extra decides the title, labels, hints, which
 * fields are required and which presenter call runs on save.
 */
public class WrokSetUpActivity extends BaseMvpActivity<WrokPresenter, WrokModel> implements WrokContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_ac_title)
    EditText et_ac_title;
    @BindView(R.id.et_originalprice)
    EditText et_originalprice;
    @BindView(R.id.et_minimumprice)
    EditText et_minimumprice;
    @BindView(R.id.et_joinnumber)
    EditText et_joinnumber;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_markNeed)
    EditText et_markNeed;
    @BindView(R.id.et_openDate)
    EditText et_openDate;
    @BindView(R.id.et_overDate)
    EditText et_overDate;
    @BindView(R.id.tv_mb)
    TextView tv_mb;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.tv_pt_t)
    TextView tv_pt_t;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView sl_root;
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_rule})
    public List<TextView> tvList;
    /**
     * Shows projectList, the same list object that onActivityResult clears and refills, so
     * notifyDataSetChanged alone redraws the rows.
     */
    private ProjectListAdapter adapter;
    private CustomDatePicker openDatePicker, overDatePicker;
    /**
     * Expected to be 0 to 3. Any other value keeps the layout's default labels and matches no save
     * branch in isClick.
     */
    private int type = 0;
    private StateView stateView;
    /**
     * Empty until a template result arrives. checkInput refuses to save while it is empty.
     */
    private String templateUrl = "";
    /**
     * Epoch milliseconds. startTime is midnight of the open date and endTime the last millisecond
     * of the over date, so picking the same day for both passes the endTime < startTime check.
     */
    private long startTime,endTime;
    /**
     * Shared with the adapter and sent as the "entity" extra, so the project picker opens with the
     * current selection.
     */
    private List<GetProjectListEntity.DataBean> projectList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wroksetup_activity_layout);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initViews() {
        super.initViews();
        tv_right.setVisibility(View.VISIBLE);
        sl_root.setNestedScrollingEnabled(false);
        tv_right.setText("保存");
        // Read before any labels change, because every branch below and the save branch in isClick
        // depend on it.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv_title.setText("红包设置");
            // The row hidden here is matched by checkInput skipping et_minimumprice when type is
            // 0. The two must change together.
            ll_3.setVisibility(View.GONE);
            tvList.get(0).setText("红包名称");
            tvList.get(1).setText("红包金额");
            tvList.get(3).setText("红包数量");
            tvList.get(4).setText("使用规则");
            et_ac_title.setHint("请填写红包转发时的名称");
            et_originalprice.setHint("请填写单个红包金额");
            et_joinnumber.setHint("请填写红包个数");
            et_content.setHint("请填写使用规则");
            tv_pt_t.setText("*单位（个）");
        } else if (type == 1) {
            tv_title.setText("拼团设置");
        } else if (type == 2) {
            tv_title.setText("砍价设置");
            tvList.get(3).setText("砍价人数");
            et_joinnumber.setHint("请填写砍价人数");
        } else if (type == 3) {
            tv_title.setText("限时抢购设置");
            tvList.get(3).setText("抢购数量");
            et_joinnumber.setHint("请填写抢购数量");
            tvList.get(4).setText("使用规则");
            et_content.setHint("请填写使用规则");
            tv_pt_t.setText("*单位（个）");
        }
        adapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projectList);
        // Tapping any child view of a row opens the project picker, just as the add button does,
        // with the same request code 102.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(WrokSetUpActivity.this, ProjectManageListActivity.class)
                        .putExtra("select",true)
                        .putExtra("entity", (Serializable) projectList), 102);
            }
        });
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // Used only by showLoading and showMessage to switch between the loading and content
        // states.
        stateView = StateView.inject(this);
        // Must run here so that both pickers exist before a date row can be tapped.
        initDate();
    }

    /**
     * Tests the fields in a fixed order and warns only about the first that fails, using that
     * field's hint as the message, so the hints set in initViews double as error text. For
     * example, with a title filled in but the original price empty, the original price hint is
     * shown and false is returned. The result is true only when every check passes.
     */
    private boolean checkInput() {
        boolean valid = false;
        if (UiUtils.isEmpty(et_ac_title.getText().toString())) {
            ToastHelper.showWarning(et_ac_title.getHint().toString());
        } else if (UiUtils.isEmpty(et_originalprice.getText().toString())) {
            ToastHelper.showWarning(et_originalprice.getHint().toString());
        } else if (UiUtils.isEmpty(et_minimumprice.getText().toString()) && type != 0) {
            ToastHelper.showWarning(et_minimumprice.getHint().toString());
        } else if (UiUtils.isEmpty(et_joinnumber.getText().toString())) {
            ToastHelper.showWarning(et_joinnumber.getHint().toString());
        } else if (UiUtils.isEmpty(templateUrl)) {
            ToastHelper.showWarning("请选择活动模板");
        } else if (UiUtils.isEmpty(et_markNeed.getText().toString())) {
            ToastHelper.showWarning(et_markNeed.getHint().toString());
        } else if (UiUtils.isEmpty(et_content.getText().toString())) {
            ToastHelper.showWarning(et_content.getHint().toString());
        } else if (endTime < startTime) {
            ToastHelper.showWarning("活动开始时间不能晚于活动结束时间");
        } else
            valid = true;

        return valid;
    }

    /**
     * Single handler for the save text, the add-project card, the two date rows and the template
     * card, told apart by view id.
     */
    @OnClick({R.id.tv_right_text, R.id.cv_add_project, R.id.ll_date1, R.id.ll_date2, R.id.cv_mb})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                if (checkInput()) {
                    // Type 0 still passes the minimum price text, which may be empty because
                    // checkInput skips that field for this type.
                    if (type == 0) {
                        presenter.insertConHb(et_ac_title.getText().toString(), et_originalprice.getText().toString(), et_minimumprice.getText().toString(), et_joinnumber.getText().toString(), et_markNeed.getText().toString(), et_content.getText().toString(), templateUrl, startTime, endTime);
                    } else if (type == 1 || type == 2) {
                        Gson gson = new Gson();
                        // An empty string is sent when no project has been picked.
                        String projectContent = "";
                        if (projectList.size() > 0) {
                            // strip fields that are not sent with the projects
                            for (GetProjectListEntity.DataBean dataBean : projectList) {
                                // Gson omits null fields by default, so the fields cleared here
                                // are absent from projectContent.
                                dataBean.setDetailId(null);dataBean.setUserId(null);dataBean.setUserName(null);dataBean.setCreateDate(null);dataBean.setCommercialCode(null);dataBean.setProductDescimg(null);dataBean.setProjectTypeid(null);dataBean.setProjectTypename(null);dataBean.setIsUse(null);dataBean.setRemark(null);dataBean.setType(null);dataBean.setCount(null);
                            }
                            projectContent = gson.toJson(projectList);
                            LogUtils.debug("projectContent", "projectContent:" + projectContent);
                        }
                        presenter.insertCon(et_ac_title.getText().toString(), et_originalprice.getText().toString(), et_minimumprice.getText().toString(), et_joinnumber.getText().toString(), et_markNeed.getText().toString(), et_content.getText().toString(), templateUrl, startTime, endTime, type == 1, projectContent);
                    } else if (type == 3) {
                        presenter.insertConQg(et_ac_title.getText().toString(), et_originalprice.getText().toString(), et_minimumprice.getText().toString(), et_joinnumber.getText().toString(), et_markNeed.getText().toString(), et_content.getText().toString(), templateUrl, startTime, endTime);
                    }
                }
                break;
            case R.id.cv_add_project:
                startActivityForResult(new Intent(this, ProjectManageListActivity.class)
                        .putExtra("select",true)
                        .putExtra("entity", (Serializable) projectList), 102);
                break;
            case R.id.ll_date1:
                // The picker opens at the date currently shown in the field.
                openDatePicker.show(et_openDate.getText().toString());
                break;
            case R.id.ll_date2:
                overDatePicker.show(et_overDate.getText().toString());
                break;
            case R.id.cv_mb:
                // The template screen receives the same type, and its result returns under request
                // code 100.
                startActivityForResult(new Intent(this, TemplateActivity.class).putExtra("type", type), 100);
                break;
        }
    }
    /**
     * Closes the screen without saving.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object data) {
        ToastHelper.showSuccess("保存成功");
        finish();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }
    private void initDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date());
        // Splitting on the space keeps only the "yyyy-MM-dd" part shown in both fields.
        et_openDate.setText(time.split(" ")[0]);
        et_overDate.setText(time.split(" ")[0]);
        // Formats today's date and parses it back with the same pattern, which drops the time of
        // day and leaves midnight.
        startTime = DateUtils2.toMillis(DateUtils2.formatNow("yyyy年MM月dd日"), "yyyy年MM月dd日");
        // last millisecond of the day
        endTime = startTime + 24 * 3600 * 1000 - 1;
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.getCurrentTime());
        openDatePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                et_openDate.setText(time.split(" ")[0]);
                // The chosen day is parsed at midnight, so startTime always falls on a day
                // boundary.
                startTime = DateUtils2.toMillis(et_openDate.getText().toString(), "yyyy-MM-dd");
                LogUtils.debug("getFightGroup", "getFightGroup et_openDate:" + startTime);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        openDatePicker.setScrollUnit(1);
        openDatePicker.setScrollLoop(false);
        overDatePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                et_overDate.setText(time.split(" ")[0]);
                endTime = DateUtils2.toMillis(et_overDate.getText().toString(), "yyyy-MM-dd");
                // Adds 86,399,999 ms (24 × 3600 × 1000 − 1), so a day parsed at midnight M becomes
                // M + 86,399,999, the day's last millisecond.
                endTime = endTime + 24 * 3600 * 1000 - 1;
                LogUtils.debug("getFightGroup", "getFightGroup overDate:" + endTime);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        overDatePicker.setScrollUnit(1);
        overDatePicker.setScrollLoop(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The template URL is required by checkInput. Its display name only fills tv_mb.
        if (resultCode==RESULT_OK && requestCode == 100){
            templateUrl=data.getStringExtra("url");
            tv_mb.setText(data.getStringExtra("urlsName"));
            LogUtils.debug("WrokSetUpActivity","WrokSetUpActivity URL:"+templateUrl);
        } else if (requestCode == 102 && resultCode == RESULT_OK){
            // Clearing before adding replaces the selection, so picking again does not stack
            // duplicates.
            projectList.clear();
            // The picker returns the whole selection under "item", not just the newly added
            // projects.
            projectList.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
            adapter.notifyDataSetChanged();
        }
    }
}
