package com.obnevio.module.messages;

import android.content.Intent;

import com.obnevio.MyApplication;
import com.obnevio.shared.util.AppSession;

/**
 * 消息角标: the unread counts live in AppSession (spareInt notices/cash/rent, pendingInt
 * activities); refresh sends the android.setBadgeData broadcast, and the screens that receive it
 * redraw their badges from these two counts.
 */
public class MessageBadge {

    /**
     * The "key" extra of the next refresh broadcast. 0 only redraws the badges; MainActivity
     * reads 1 and 10 as tab switches.
     */
    private static int type = 0;

    /**
     * The notice part of the badge (unread activities) is read.
     */
    public static void clearNotice() {
        AppSession.pendingInt = 0;
    }

    /**
     * The notice, cash and rent part of the badge (the server's nread) is read.
     */
    public static void clearCash() {
        AppSession.spareInt = 0;
    }

    public static void setType(int badgeType) {
        type = badgeType;
    }

    /**
     * Tells every screen that shows the badge to redraw it from AppSession.
     */
    public static void refresh() {
        Intent intent = new Intent("android.setBadgeData");
        intent.putExtra("key", type);
        MyApplication.getAppContext().sendBroadcast(intent);
    }
}
