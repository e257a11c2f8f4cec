/*
 * Shows the attendance group list and opens the group-creation screen from the create button.
 * initView fills the list with twenty default-constructed AttendanceGroupBean objects and gives
 * them to AttendanceGroupAdapter, and nothing else here supplies rows. The MVP view callbacks have
 * empty bodies.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.normalbean.AttendanceGroupBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

/**
 * AttendanceSettingActivity class
 * 考勤组设置界面
 */

public class AttendanceSettingActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_create_attendance_group)
    TextView mTvCreateAttendanceGroup;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_settting);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤设置");
        // The capacity matches the loop count, so the list never regrows while it is filled.
        ArrayList<AttendanceGroupBean> beans = new ArrayList<>(20);
        for (int i = 0; i < 20; i++) {
            // Each row is a fresh, default-constructed bean, so the rows carry whatever that
            // constructor leaves in place.
            beans.add(new AttendanceGroupBean());
        }
        AttendanceGroupAdapter adapter = new AttendanceGroupAdapter(R.layout.item_attendance_group,beans);
        // Passes false where the date screen passes true. The adapter is local, so this activity
        // keeps no reference to update it later.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, false, adapter);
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
    public void showMessage(String msg) {

    }

    @OnClick(R.id.tv_create_attendance_group)
    public void onViewClicked() {
        // Started without a request code, so nothing from the creation screen comes back here.
        startActivity(new Intent(this,CreateAttendanceGroupActivity.class));
    }
}
