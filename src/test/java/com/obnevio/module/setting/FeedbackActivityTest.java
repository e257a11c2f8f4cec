package com.obnevio.module.setting;

import android.widget.TextView;

import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 14: send app feedback (Settings → 意见反馈). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** A logged-in user, with the id and name the Mine tab keeps in the session. */
    private static Users.User loggedIn(String phone) {
        return AccountSupport.loggedIn(phone, "secret");
    }

    @Test
    public void feedbackIsSent() {
        Users.User user = loggedIn("13988110401");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.feedbackEt)).setText("扫码偶尔没有反应");
        Screens.click(activity.findViewById(R.id.saveTv));
        Screens.waitFor(activity::isFinishing);
        assertEquals("提交成功", Screens.latestToast());
        List<Map<String, Object>> sent = AccountEndpoints.feedbacks();
        Map<String, Object> last = sent.get(sent.size() - 1);
        assertEquals("扫码偶尔没有反应", last.get("faultDescribe"));
        assertEquals(user.userId, last.get("userId"));
        assertEquals("APP反馈", last.get("typeName"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        loggedIn("13988110402");
        int before = AccountEndpoints.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.feedbackEt)).setText("   ");
        Screens.click(activity.findViewById(R.id.saveTv));
        assertEquals("反馈意见不能为空", Screens.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, AccountEndpoints.feedbacks().size());
    }
}
