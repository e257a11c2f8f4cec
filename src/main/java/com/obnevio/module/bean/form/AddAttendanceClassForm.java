/*
 * Collects the values for adding a shift: who adds it, the commercialCode, the shift name, count
 * and id, the work period and the creation date. All of them are fixed once by the constructor,
 * and shiftsCount is the only int among strings.
 */
package com.obnevio.module.bean.form;

public class AddAttendanceClassForm {

    private String addUserid;
    private String commercialCode;
    private String shiftsName;
    private int shiftsCount;
    private String workPeriod;
    private String createDate;
    private String shiftsId;

    public AddAttendanceClassForm(String addUserid, String commercialCode, String shiftsName, int shiftsCount, String workPeriod, String createDate, String shiftsId) {
        this.addUserid = addUserid;
        this.commercialCode = commercialCode;
        this.shiftsName = shiftsName;
        this.shiftsCount = shiftsCount;
        this.workPeriod = workPeriod;
        this.createDate = createDate;
        this.shiftsId = shiftsId;
    }
}
