/*
 * Pairs a weekString with a calssSystem label, plus a checked flag and an hours count. Both string
 * getters return an empty string for null or empty values.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

import java.io.Serializable;

public class AttendanceDateBean implements Serializable {
    private String weekString;
    private String calssSystem;
    private boolean checked;
    /**
     * A long count with no range check, so setHours accepts any value, including negatives.
     */
    private long hours;

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    /**
     * This shorter constructor leaves checked false and hours 0, the Java defaults, so such an
     * entry starts unchecked with no hours.
     */
    public AttendanceDateBean(String weekString, String calssSystem) {
        this.weekString = weekString;
        this.calssSystem = calssSystem;
    }


    public AttendanceDateBean(String weekString, String calssSystem, boolean checked, long hours) {
        this.weekString = weekString;
        this.calssSystem = calssSystem;
        this.checked = checked;
        this.hours = hours;
    }

    public String getWeekString() {
        return TextUtils.isEmpty(weekString) ? "" : weekString;
    }

    public void setWeekString(String weekString) {
        this.weekString = weekString;
    }

    public String getCalssSystem() {
        return TextUtils.isEmpty(calssSystem) ? "" : calssSystem;
    }

    public void setCalssSystem(String calssSystem) {
        this.calssSystem = calssSystem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
