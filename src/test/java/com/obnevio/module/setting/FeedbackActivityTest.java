/*
 * Tests the feedback form against a local business server that stores what it receives. Sending
 * text finishes the screen, and the server's record carries the text, the user id and the type
 * name. Blank text is refused before anything is sent. A third test follows the photo picker
 * through its own recreation while the camera is open and checks where the result path points.
 */
package com.obnevio.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.DevicePictures;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;
import java.util.Map;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Send app feedback (Settings → 意见反馈). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The server and its feedback list live for the whole class, so entries from one test remain
     * visible to the next.
     */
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
        // A different phone per test gives each test its own user on the shared server.
        Users.User user = loggedIn("13988110401");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.feedbackEt)).setText("扫码偶尔没有反应");
        Screens.click(activity.findViewById(R.id.saveTv));
        Screens.waitFor(activity::isFinishing);
        assertEquals("提交成功", Screens.latestToast());
        List<Map<String, Object>> sent = AccountEndpoints.feedbacks();
        // The last entry is taken because earlier tests in the class may already have sent
        // feedback.
        Map<String, Object> last = sent.get(sent.size() - 1);
        assertEquals("扫码偶尔没有反应", last.get("faultDescribe"));
        assertEquals(user.userId, last.get("userId"));
        assertEquals("APP反馈", last.get("typeName"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        loggedIn("13988110402");
        // The count is taken first so the refusal can be shown by an unchanged size, whatever
        // earlier tests left behind.
        int before = AccountEndpoints.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.feedbackEt)).setText("   ");
        Screens.click(activity.findViewById(R.id.saveTv));
        assertEquals("反馈意见不能为空", Screens.latestToast());
        // The toast appears at once, without waiting, and the screen stays open.
        assertFalse(activity.isFinishing());
        assertEquals(before, AccountEndpoints.feedbacks().size());
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedComesBack() throws Exception {
        loggedIn("13988110403");
        DevicePictures.take("IMG_old.jpg", 0x80a0c0);
        // External storage is reported as mounted so the picker can use the public pictures
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Screens.click(activity.findViewById(R.id.feedback1Iv));
        // The picker is built from the intent the feedback screen actually started, so it gets the
        // same extras.
        ActivityController<SelectPicActivity> picker = Robolectric.buildActivity(SelectPicActivity.class,
                Screens.started(activity, SelectPicActivity.class)).setup();
        Screens.click(picker.get().findViewById(R.id.btn_take_photo));
        // the system recreates the picker while the camera is in front, then the camera returns
        picker.recreate();
        // The camera result arrives with request code 1 only after recreate. The picker must
        // therefore keep the photo's target across recreation, and the parent folder check below
        // shows that it did.
        shadowOf(picker.get()).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        String taken = shadowOf(picker.get()).getResultIntent().getStringExtra("photo_path");
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                new java.io.File(taken).getParentFile());
    }
}
