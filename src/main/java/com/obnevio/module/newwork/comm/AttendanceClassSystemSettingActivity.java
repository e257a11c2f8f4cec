/*
 * Lists shifts for the user to pick exactly one and returns the chosen one. A shift passed in the
 * intent is put at the top and shown as checked. Adding opens AddAttendanceClassSystemActivity
 * with request 11 and appends the result. Tapping a shift opens the same screen with request 12
 * and its index, and the result replaces that row. Checking a shift unchecks all the others and
 * records it in selectedBean, which confirm returns.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.obnevio.module.bean.normalbean.ClassBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class AttendanceClassSystemSettingActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2, AttendanceClassSystemAdapter.OnClassCheckedListener, AttendanceClassSystemAdapter.OnClassClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_add_class_system)
    TextView mTvAddClassSystem;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Backs the adapter; the rows shown follow this list through setNewData.
     */
    ArrayList<AttendanceClassSystemSettingBean> classSystemList = new ArrayList<>();
    private StateView stateView;
    private AttendanceClassSystemAdapter adapter;
    private EmptyView loadingDialog;
    private View contentView;
    /**
     * Set only by onClassChecked and replaced when that shift is edited; confirm returns this
     * object.
     */
    private AttendanceClassSystemSettingBean selectedBean;
    /**
     * Created in initViews on the main thread, so posted refreshes run on that thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_class_system_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("班次设置");
        stateView = StateView.inject(this);
        loadingDialog = new EmptyView(this);
        contentView = loadingDialog.getView();
        adapter = new AttendanceClassSystemAdapter(R.layout.item_attendance_class_system_setting, classSystemList);
        RecyclerViewUtils.setupRecyclerView(this, mRv, adapter);
        handler = new Handler();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        AttendanceClassSystemSettingBean bean = (AttendanceClassSystemSettingBean) intent.getSerializableExtra("attendance_date");
        if (bean != null) {
            // The shift from the intent goes first, and the loop below makes it the only checked
            // row.
            classSystemList.add(0, bean);
        }
        if (classSystemList.size() > 0) {
            for (int i = 0; i < classSystemList.size(); i++) {
                if (i == 0) {
                    classSystemList.get(0).setChecked(true);
                } else {
                    classSystemList.get(i).setChecked(false);
                }
            }
            adapter.setNewData(classSystemList);
        }
    }


    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setClassClickListener(this);
        adapter.setCheckListener(this);
    }

    @Override
    public void onLoadData(Object o, int code) {

    }

    @Override
    public void showEmpty() {
        // Shows the EmptyView content as the adapter's empty view.
        adapter.setEmptyView(contentView);
    }

    @Override
    public void showMessage(String message) {
        // Any message switches the page to the error state; the message text itself is not shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View view) {
        this.finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_add_class_system, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both conditions are needed: selectedBean is null until a shift is checked, and
                // it must still be marked checked.
                if (selectedBean == null || !selectedBean.isChecked()) {
                    ToastHelper.showErrorToast("请选中班次");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("get_attendance_class", selectedBean);
                intent.putExtra("get_attendance_class_bundle", bundle);
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            case R.id.tv_add_class_system:
                Intent intent2 = new Intent(this, AddAttendanceClassSystemActivity.class);
                // Request code 11 means add; onActivityResult appends the returned shift.
                startActivityForResult(intent2, 11);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Both branches read the same keys that returnClassSystem writes; the hours default to
            // 0 when absent.
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            String name = bundle.getString("class_system_name");
            long hours = data.getLongExtra("class_system_hours", 0);
            ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            AttendanceClassSystemSettingBean bean = new AttendanceClassSystemSettingBean(name, classBeans, false, hours);
            // A new shift is appended unchecked, so the current selection is kept.
            classSystemList.add(bean);
            adapter.setNewData(classSystemList);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            String name = bundle.getString("class_system_name");
            long hours = data.getLongExtra("class_system_hours", 0);
            int editCode = data.getIntExtra("edit_class_system_code", 0);
            ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            // editCode is the position sent from onClassClick and echoed back, so the list must
            // not be reordered while the editor is open.
            AttendanceClassSystemSettingBean oldBean = classSystemList.get(editCode);
            AttendanceClassSystemSettingBean bean = new AttendanceClassSystemSettingBean(name, classBeans, oldBean.isChecked(), hours);
            classSystemList.set(editCode, bean);
            // Compared by reference, so selectedBean follows the replaced row and confirm returns
            // the edited version.
            if (selectedBean == oldBean) {
                selectedBean = bean;
            }
            adapter.setNewData(classSystemList);
        }
    }

    @Override
    public void onClassClick(int position) {
        // Passes the row's bean and its position; the position comes back as
        // edit_class_system_code with request 12.
        Intent intent = new Intent(this, AddAttendanceClassSystemActivity.class);
        AttendanceClassSystemSettingBean bean = classSystemList.get(position);
        intent.putExtra("class_system", bean);
        intent.putExtra("edit_class_system_code", position);
        startActivityForResult(intent, 12);
    }


    @Override
    public void onClassChecked(AttendanceClassSystemSettingBean bean) {
        // Clearing every row before checking one keeps exactly one shift checked.
        for (int i = 0; i < classSystemList.size(); i++) {
            classSystemList.get(i).setChecked(false);
        }
        bean.setChecked(true);
        //选中的班次类型
        selectedBean = bean;
        // The adapter refresh is posted to run later on the main thread, not rebuilt inside the
        // adapter's own check callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(classSystemList);

            }
        });

    }
}
