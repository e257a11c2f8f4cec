/*
 * Opens the main screen with a seeded store owner, selects the Mine tab and checks the profile,
 * grade and totals the tab loads, the layout of its rows and icons, and where its rows and grid
 * cells lead. Other tabs reuse some ids, so mine looks views up inside the Mine tab's fragment,
 * found by its tag; text, assertShownWith and tapCell all build on it. Started activities are
 * taken one per click from the main activity's shadow through next.
 */
package com.obnevio.module.user;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.setting.InviteFriendActivity;
import com.obnevio.module.setting.SettingActivity;
import com.obnevio.module.view.activity.mine.MyInformationActivity;
import com.obnevio.module.view.activity.mine.YimeiliangActivity;
import com.obnevio.module.wallet.WalletActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.AccountEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: my profile, grade, totals and the shortcuts to my screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** A store owner logged in, on the main screen (as login opens it), with the Mine tab chosen. */
    private static MainActivity openMine(Users.User user) {
        AccountSupport.signIn(user);
        AccountSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_mine selects the tab, after which its fragment is found by tag.
        Screens.click(main.findViewById(R.id.rb_mine));
        return main;
    }

    /** A view of the Mine tab (other tabs use some of the same ids). */
    private static View mine(MainActivity main, int id) {
        // The tag is "tab" plus MainActivity.TAB_MINE. A missing fragment or view throws here, so
        // the tests wait on loaded text before reading other views.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE).getView().findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndOpensMyScreens() {
        Users.User user = AccountEndpoints.addStore("13988111001", "secret", "美丽小铺", "周美丽");
        AccountEndpoints.setGrade(user, 2, "合伙人");
        // Seeds 88.00 in earnings and 3 coupons; the wallet and card count keep their defaults,
        // 0.00 and 0.
        AccountEndpoints.setEarningsAndCoupons(user, "88.00", 3);
        MainActivity main = openMine(user);

        // The profile arrives asynchronously, so the name is awaited before the grade fields are
        // read.
        Screens.waitFor(() -> "周美丽".equals(text(main, R.id.tv_user_name)));
        assertEquals("2", text(main, R.id.tv_level));
        assertEquals("合伙人", text(main, R.id.tv_partner));
        // Loading the profile also stores the user's invitation code in AppSession.
        assertEquals(user.invitationCode, AppSession.getInvitCode());
        Screens.waitFor(() -> "88.00".equals(text(main, R.id.tv_income_money)));
        assertEquals("3", text(main, R.id.tv_coupon_num));
        assertEquals("0.00", text(main, R.id.tv_wallet_money));
        assertEquals("0", text(main, R.id.tv_card_num));

        Screens.click(mine(main, R.id.person_head));
        // Tapping the head opens PersonInfoActivity for a result, passing the loaded profile as
        // the serializable extra person.
        ShadowActivity.IntentForResult profile = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PersonInfoActivity.class.getName(), profile.intent.getComponent().getClassName());
        assertEquals("周美丽", ((UserInfoEntity.DataBean) profile.intent.getSerializableExtra("person")).getRealName());

        Screens.click(mine(main, R.id.cl_invite_share));
        // next removes the intent it reads, so each click is checked before the next one.
        assertEquals(InviteFriendActivity.class.getName(), next(main));
        Screens.click(mine(main, R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), next(main));
        Screens.click(mine(main, R.id.cl_information));
        assertEquals(MyInformationActivity.class.getName(), next(main));

        Screens.click(mine(main, R.id.cl_bind_wechat));
        // The WeChat binding row only shows the 敬请期待 toast.
        assertEquals("敬请期待", Screens.latestToast());
    }

    @Test
    public void mineLaysOutItsSectionsOnTheWindowAndItsRowsOpen() {
        Users.User user = AccountEndpoints.addStore("13988111002", "secret", "美丽二店", "吴丽");
        MainActivity main = openMine(user);
        // The wallet text showing 0.00 signals that the tab's data has loaded.
        Screens.waitFor(() -> "0.00".equals(text(main, R.id.tv_wallet_money)));

        // from the header to the last row of the page, each row is laid out with its word
        assertShownWith(mine(main, R.id.rl_all_order), "全部订单");
        assertShownWith(mine(main, R.id.cl_wallet), "我的钱包");
        assertShownWith(mine(main, R.id.cl_wallet), "0.00");
        assertShownWith(mine(main, R.id.cl_card), "我的次卡");
        assertShownWith(mine(main, R.id.cl_bank_card), "银行卡");
        assertShownWith(mine(main, R.id.cl_information), "我的资讯");
        assertShownWith(mine(main, R.id.cl_technique), "我的技术");
        assertShownWith(mine(main, R.id.rl_2), "医美链");
        assertTrue(mine(main, R.id.gv_activ).getHeight() > 0);
        // the header's scan, message and setting controls show an image and say what they are
        String[] words = {"扫一扫", "消息", "设置"};
        // The two arrays run in parallel: words[i] is both the failure message and the expected
        // content description of icons[i].
        int[] icons = {R.id.iv_scan, R.id.iv_message, R.id.iv_setting};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = (ImageView) mine(main, icons[i]);
            assertTrue(words[i], icon.isShown() && icon.getHeight() > 0 && icon.getDrawable() != null);
            assertEquals(words[i], icon.getContentDescription().toString());
        }

        Screens.click(mine(main, R.id.cl_wallet));
        assertEquals(WalletActivity.class.getName(), next(main));
    }

    @Test
    public void mineGridsShowTheirSecondCellsAndTheyOpen() {
        MainActivity main = openMine(AccountEndpoints.addStore("13988111003", "secret", "美丽三店", "郑丽"));
        Screens.waitFor(() -> "0.00".equals(text(main, R.id.tv_wallet_money)));

        // Cells are found by word, not position: 活动优惠 only shows a toast, while 医美链 opens
        // YimeiliangActivity.
        tapCell(main, R.id.gv_activ, "活动优惠");
        assertEquals("敬请期待", Screens.latestToast());
        tapCell(main, R.id.gv_guest_manager, "医美链");
        assertEquals(YimeiliangActivity.class.getName(), next(main));
    }

    /** Scrolls the page to the grid's cell with this word, which shows on the window, and taps it. */
    private static void tapCell(MainActivity main, int grid, String word) {
        GridView cells = (GridView) mine(main, grid);
        // Searches the GridView for a view with the word; null means the grid has no such cell.
        View cell = Screens.withText(cells, word);
        assertNotNull(word, cell);
        Screens.scrollTo(cell);
        // getGlobalVisibleRect returns true only if some part of the cell is on the window after
        // scrolling.
        assertTrue(word, cell.getHeight() > 0 && cell.getGlobalVisibleRect(new Rect()));
        // performItemClick takes the cell's adapter position from getPositionForView and passes 0
        // as the item id.
        cells.performItemClick(cell, cells.getPositionForView(cell), 0);
    }

    /** The row is laid out on the page and shows the word. */
    private static void assertShownWith(View row, String word) {
        // isShown is true only if the row and all its ancestors are visible, and a positive height
        // proves layout has run.
        assertTrue(row.isShown() && row.getHeight() > 0);
        View label = Screens.withText(row, word);
        assertNotNull(word, label);
        assertTrue(word, label.getHeight() > 0);
    }

    private static String next(MainActivity main) {
        // getNextStartedActivity takes the intent off the shadow's queue. If nothing was started,
        // reading its component throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
