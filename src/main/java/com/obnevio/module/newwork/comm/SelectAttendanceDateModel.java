/*
 * Model for the attendance date screen. It holds no state and has no methods.
 */
package com.obnevio.module.newwork.comm;

/**
 * 选择考勤日期页面
 */
public class SelectAttendanceDateModel implements SelectAttendanceDateContract.Model {
    public SelectAttendanceDateModel() {

    }
}
