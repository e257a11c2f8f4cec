package com.obnevio.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.shared.util.AppSession;

import org.robolectric.RuntimeEnvironment;

import standin.Users;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the customers part's tests: a signed-in store owner, its answers and paged lists. */
public final class CustomerSupport {

    private CustomerSupport() {
    }

    /**
     * A store owner whose session the app holds as after login and the profile request (token,
     * user id and name, the store's commercial code and the owner's role).
     */
    public static Users.User signInOwner(String phone) {
        Users.User user = AccountSupport.loggedIn(phone, "secret1");
        AppSession.setCommercialCode(store(user));
        AppSession.setGrade("0");
        AppSession.setCommRoleId("DUTY_DZ");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS", "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS");
        return user;
    }

    /** The store of a signed-in owner. */
    public static String store(Users.User user) {
        return "C" + user.userId;
    }

    /**
     * Waits until a list that loads more pages by itself has asked for the page after the last
     * one (its footer then says there is no more data), so a new search does not cross it.
     */
    public static void waitForLastPage(RecyclerView list) {
        Screens.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.scrollTo(list);
            java.util.List<String> texts = new java.util.ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof android.view.ViewGroup && ((android.view.ViewGroup) child).getChildCount() == 2
                        && ((android.view.ViewGroup) child).getChildAt(1) instanceof android.widget.TextView) {
                    texts.add(String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) child).getChildAt(1)).getText()));
                }
            }
            return texts.contains("没有更多数据");
        });
    }

    /**
     * Taps a text that the view shows, as a finger on it would: the innermost view holding the
     * text that takes taps gets the click.
     */
    public static void tap(View root, String text) {
        View view = Screens.withText(root, text);
        assertNotNull("\"" + text + "\" is not shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing takes a tap on \"" + text + "\"", view.isClickable());
        Screens.click(view);
    }
}
