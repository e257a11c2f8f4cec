/*
 * Holds a user's id and name with read and write access, plus an icon URL that can be set but not
 * read back through this class.
 */
package com.obnevio.module.bean;

public class TextEntity {

    private String iconURL;
    private String userId;
    private String userName;

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
