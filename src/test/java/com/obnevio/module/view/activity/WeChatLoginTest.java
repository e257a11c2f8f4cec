package com.obnevio.module.view.activity;

import android.content.Intent;

import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login from the login screen, as far as the code goes without a WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void withoutWeChatTheUserIsToldToInstallIt() {
        LoginActivity activity = AccountSupport.launchLogin();
        Screens.click(activity.findViewById(R.id.iv_wx_login));
        assertEquals("您还未安装微信客户端", Screens.latestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLoginBroadcastIsOnlyAcknowledged() {
        LoginActivity activity = AccountSupport.launchLogin();
        activity.sendBroadcast(new Intent("android.intent.action.nrb_wx_login_SUCCESS")
                .putExtra("code", "wx-code").putExtra("type", 10));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("登陆成功", Screens.latestToast());
        // the code is never exchanged for a token: the user stays on the login screen
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
