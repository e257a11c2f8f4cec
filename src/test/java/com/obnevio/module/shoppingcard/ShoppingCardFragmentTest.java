/*
 * Signs a user in, adds a bare cart fragment to an empty Robolectric activity and checks that its
 * list has an adapter once the fragment's view exists. The sign-in runs before the fragment is
 * created, so the session is already in place when the fragment starts.
 */
package com.obnevio.module.shoppingcard;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.obnevio.testing.MallSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** The first cart page (ShoppingCardFragment), shown on its own. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCardFragmentTest {

    @Test
    public void theCartPageOpensWithItsYourLoveList() {
        MallSupport.signIn("13900000061");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingCardFragment cart = new ShoppingCardFragment();
        // commitNow runs the transaction synchronously, so the fragment's view is built before the
        // next line; with a plain commit, getView() could still be null there.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        assertNotNull(((RecyclerView) cart.getView().findViewById(R.id.rv)).getAdapter());
    }
}
