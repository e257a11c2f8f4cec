/*
 * Opens a teacher's profile with an entity that has only a name set, waits for its basic-info page
 * and checks that tapping 拨打电话 there fires a dial intent. basicPage scans the activity's fragments
 * for a TutorInfoBasicFragment2 with a view and returns null until one exists, so the test polls
 * it before tapping.
 */
package com.obnevio.module.tutor;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.tutor.tutorinfo.TutorInfoBasicFragment2;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's profile as the home tab opens it: its basic page for a teacher who gave no phone. */
@RunWith(RobolectricTestRunner.class)
public class TutorHomepageActivity2Test {

    private static Fragment basicPage(TutorHomepageActivity2 home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TutorInfoBasicFragment2 && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theBasicPageOffersACallWhenTheTeacherGaveNoPhone() {
        // The entity gets only a teacher name and no phone, which is the case under test.
        FindTalenterHomeListEntity.DataBean teacher = new FindTalenterHomeListEntity.DataBean();
        teacher.setTeacherName("赵老师");
        TutorHomepageActivity2 home = Screens.start(TutorHomepageActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), TutorHomepageActivity2.class).putExtra("entity", teacher));
        // The basic page is a fragment that shows up after the activity starts, so the test waits
        // for it before using its view.
        Screens.waitFor(() -> basicPage(home) != null);
        CustomerSupport.tap(basicPage(home).getView(), "拨打电话");
        // The shadow records the started intent instead of launching it, so its action can be read
        // back. ACTION_DIAL opens the dialer without placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());
    }
}
