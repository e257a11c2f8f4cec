/*
 * Carries a commercialCode and a timeSetting string, both fixed through the constructor.
 */
package com.obnevio.module.bean.form;

public class AddAttendanceDateForm {

    private String commercialCode;
    private String timeSetting;

    public AddAttendanceDateForm(String commercialCode, String timeSetting) {
        this.commercialCode = commercialCode;
        this.timeSetting = timeSetting;
    }
}
