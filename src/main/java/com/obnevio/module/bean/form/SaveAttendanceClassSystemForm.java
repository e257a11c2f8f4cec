/*
 * Declares private string fields for a clock group setting, plus an int scopeDistance that
 * defaults to 0.
 */
package com.obnevio.module.bean.form;

public class SaveAttendanceClassSystemForm {

    private String addUserid;
    private String commercialCode;
    private String clockgroupName;
    private String setclockAdd;
    private String lnglatData;
    private String workPeriod;
    private String clockType;
    private int    scopeDistance;

}
