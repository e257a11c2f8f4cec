/*
 * Describes one member by clerkName, gloveDuty and userId, all set by the constructor. Every
 * getter maps a null or empty value to an empty string, so callers can use the result without a
 * null check. The class is Serializable and all its fields are strings, so Java serialization of
 * it needs nothing further.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

import java.io.Serializable;

public class AddAttendanceMemberBean implements Serializable {


    /**
     * clerkName : 张三
     * gloveDuty : 星际大师
     * userId : 5c3f4c1559ac4100b19813acbbcb9a25
     */

    private String clerkName;
    private String gloveDuty;
    private String userId;

    public AddAttendanceMemberBean(String clerkName, String gloveDuty, String userId) {
        this.clerkName = clerkName;
        this.gloveDuty = gloveDuty;
        this.userId = userId;
    }

    public String getClerkName() {
        return TextUtils.isEmpty(clerkName)?"":clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getGloveDuty() {
        return TextUtils.isEmpty(gloveDuty)?"":gloveDuty;
    }

    public void setGloveDuty(String gloveDuty) {
        this.gloveDuty = gloveDuty;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId)?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
