/*
 * Screen that sets the title "考勤日期" (attendance date) and binds an empty list. Its view callbacks
 * do nothing, and it runs on SelectAttendanceDatePresenter and SelectAttendanceDateModel.
 */
package com.obnevio.module.newwork.comm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 选择考勤日期页面
 */
public class SelectAttendanceDateActivity extends BaseMvpActivity<SelectAttendanceDatePresenter, SelectAttendanceDateModel>
        implements SelectAttendanceDateContract.View2 {

    @BindView(R.id.tv_title)    TextView mTvTitle;
    @BindView(R.id.rv)          RecyclerView mRv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_attendance_date);
    }

    /**
     * Sets only the title. Nothing here sets up mRv.
     */
    @Override
    public void initViews() {
        super.initViews();

        mTvTitle.setText("考勤日期");

    }

    /**
     * The view callbacks for data, empty, message and loading states do nothing.
     */
    @Override
    public void showItem(Object data, int type) {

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
}
