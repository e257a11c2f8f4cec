/*
 * Checks two static rules of AppSession: which phone strings isInvalidPhone rejects, and that
 * getToken reads the token the login screens write to the "gdkjmr" preferences while clearToken
 * removes it.
 */
package com.obnevio.shared.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The session rules the login and account screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    @Test
    public void phoneMustBeElevenDigitsFrom13To19() {
        assertFalse(AppSession.isInvalidPhone("13800000000"));
        assertFalse(AppSession.isInvalidPhone("19912345678"));
        // A second digit of 2 falls outside 3 to 9, so this is rejected despite having eleven
        // digits.
        assertTrue(AppSession.isInvalidPhone("12800000000"));
        assertTrue(AppSession.isInvalidPhone("1380000000"));
        assertTrue(AppSession.isInvalidPhone("138000000001"));
        assertTrue(AppSession.isInvalidPhone("1380000000a"));
        // Null counts as invalid rather than throwing.
        assertTrue(AppSession.isInvalidPhone(null));
    }

    @Test
    public void tokenIsTheOneTheLoginScreensSaveAndClearedOnLogout() {
        // LoginActivity and the settle-in screens write the token to "gdkjmr"/"token" themselves
        RuntimeEnvironment.getApplication().getSharedPreferences("gdkjmr", Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        // commit writes synchronously, so the value is already there when getToken reads it.
        assertEquals("t1", AppSession.getToken());
        AppSession.clearToken();
        // Either null or an empty string counts as cleared.
        assertTrue(AppSession.getToken() == null || AppSession.getToken().isEmpty());
    }
}
