/*
 * Describes one named class-system setting: its name, a list of ClassBean up/over pairs, a checked
 * flag and an hours count, all set by the constructor. The name getter maps null or empty to an
 * empty string, and the list getter substitutes an empty list for null. ClassBean is Serializable
 * too, so the whole setting serializes as one object.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceClassSystemSettingBean implements Serializable {

    public AttendanceClassSystemSettingBean(String attendanceClassSystemSettingName, ArrayList<ClassBean> classBeans, boolean isChecked, long hours) {
        this.attendanceClassSystemSettingName = attendanceClassSystemSettingName;
        mClassBeans = classBeans;
        mIsChecked = isChecked;
        this.hours = hours;
    }

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    private long hours;
    private String attendanceClassSystemSettingName;
    private ArrayList<ClassBean> mClassBeans;
    private boolean mIsChecked;

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public String getAttendanceClassSystemSettingName() {
        return TextUtils.isEmpty(attendanceClassSystemSettingName)?"":attendanceClassSystemSettingName;
    }

    public void setAttendanceClassSystemSettingName(String attendanceClassSystemSettingName) {
        this.attendanceClassSystemSettingName = attendanceClassSystemSettingName;
    }

    /**
     * The fallback list is created anew on each call and never stored, so items added to it are
     * lost. Attach a list with setClassBeans instead.
     */
    public ArrayList<ClassBean> getClassBeans() {
        return mClassBeans == null? new ArrayList<>() :mClassBeans;
    }

    public void setClassBeans(ArrayList<ClassBean> classBeans) {
        mClassBeans = classBeans;
    }
}
