package com.obnevio.shared.util;

/**
 * Session values the shop-side models put into their requests. They read the same store as
 * AppSession, so a token saved at login is the one sent here.
 */
public class SessionPrefs {

    public static String getTokenCode() {
        return AppSession.getToken();
    }

    public static String getUserId() {
        return AppSession.getUserId();
    }

    public static String getCompanyId() {
        return AppSession.getCompanyId();
    }
}
