/*
 * Tests the invite screen with a signed-in user whose invitation code is also put into the app
 * session. The label shows that code after a fixed prefix. Copying places the bare code on the
 * clipboard. Sharing opens the selector dialog, and tapping its QQ entry starts a thread that the
 * test waits on to end.
 */
package com.obnevio.module.setting;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invite friends: my invitation code, copy it, share the invitation card. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** A logged-in user, with the invitation code the Mine tab keeps in the session. */
    private static Users.User loggedIn(String phone) {
        Users.User user = AccountSupport.loggedIn(phone, "secret");
        // The screen reads the code from the session, so it is seeded here with the user's code
        // from the server.
        AppSession.setInvitCode(user.invitationCode);
        return user;
    }

    @Test
    public void codeIsShownCopiedAndShared() {
        Users.User user = loggedIn("13988110301");
        // Share data is set before the screen is built, so it is on the server when the screen
        // loads.
        AccountEndpoints.setShareInfo("https://www.share-site.example/invite", "邀请您加入", "开店就用我们",
                "http://images.example/invite.png");
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        assertEquals("您的专属邀请码为:" + user.invitationCode,
                ((TextView) activity.findViewById(R.id.invite_codeTv)).getText().toString());

        Screens.click(activity.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the code alone, without the label's prefix.
        assertEquals(user.invitationCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", Screens.latestToast());

        Screens.click(activity.findViewById(R.id.invite_shareTv));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareSelectorDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // the QQ share runs on a thread of its own, which ends once the share is handed on
        Screens.click(dialog.findViewById(R.id.qq_friend));
        // Threads are matched by whether their class is declared inside ShareSelectorDialog. Only
        // Thread subclasses declared there count. A plain Thread running a Runnable has no
        // enclosing class and would be ignored.
        Screens.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getEnclosingClass() == ShareSelectorDialog.class));
    }
}
