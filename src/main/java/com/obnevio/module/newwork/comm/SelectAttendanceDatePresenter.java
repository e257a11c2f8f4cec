/*
 * Presenter for the attendance date screen. It adds nothing to the base presenter.
 */
package com.obnevio.module.newwork.comm;

/**
 * 选择考勤日期页面
 */
public class SelectAttendanceDatePresenter extends SelectAttendanceDateContract.Presenter {
    public SelectAttendanceDatePresenter() {
    }
}
