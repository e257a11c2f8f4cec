/*
 * Covers the home tab of MainActivity: its sections, the popups it raises and the pages its tools,
 * banner and links open. Most tests sign a user in, seed the back office content with seedHome or
 * HomeEndpoints.add, open MainActivity and then wait on the views, because the sections fill only
 * after their requests are answered. Intents are checked with started; where the page itself
 * matters, it is then started from that intent. Two private fields are read by reflection:
 * SwipeRefreshLayout's listener, to pull the page down, and the fragment's morningText, to know
 * when the morning share is ready.
 */
package com.obnevio.module.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.HomeMoreActivity;
import com.obnevio.module.view.activity.home.LeaveUnusedActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.activity.home.WebActivity_3;
import com.obnevio.module.view.activity.home.WebActivity_4;
import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.dialog.HomeAdvertDialog;
import com.obnevio.shared.widget.dialog.SubscribeDialog;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.HomeEndpoints;
import standin.Users;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.rowText;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.HomeSupport.visitor;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab (HomeFragment_s, tab 0 of MainActivity) and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment_sTest {

    /**
     * Builds one goods row in the shape the home endpoint returns. It has one product model with
     * the same exclusive, member and gold price, one banner picture, and a description made of the
     * name plus 说明. LinkedHashMap keeps the keys in insertion order.
     */
    private static Map<String, Object> goods(String id, String name, String price) {
        Map<String, Object> model = new java.util.LinkedHashMap<>();
        model.put("exclusivePrice", price);
        model.put("memberPrice", price);
        model.put("goldPrice", price);
        Map<String, Object> goods = new java.util.LinkedHashMap<>();
        goods.put("homeshopId", id);
        goods.put("shopName", name);
        goods.put("remary", name + "说明");
        goods.put("bannerImg", Arrays.asList("https://images.example/" + id + ".png"));
        goods.put("productModels", Arrays.asList(model));
        return goods;
    }

    /** The back office's home content: a daily goods section, a star lesson, a teacher, two course types. */
    private static void seedHome() {
        // Three daily goods: the dashboard test counts on three so that two remain for the list.
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(goods("G1", "水光仪", "1999"));
        daily.add(goods("G2", "美容床", "899"));
        daily.add(goods("G3", "精华液", "99"));
        HomeEndpoints.add(HomeEndpoints.EVERYDAY, "labelName", "每日推荐", "labelDesc", "店主都在买", "goods", daily);
        HomeEndpoints.add(HomeEndpoints.STAR_LESSON, "courseId", "C9", "courseTitle", "明星课程：面部护理", "companyName", "美学院",
                "createDate", 1577836800000L, "forwardTime", "3", "collectTime", "5");
        HomeEndpoints.add(HomeEndpoints.TEACHER, "typeId", "T1", "teacherName", "王老师", "teacherLevel", "高级", "teacherDesc", "十年经验");
        // Each course joins its type by typeId. C1 (1009, 仪器教学) fills the instrument teaching list
        // and C2 (1020, 技能共享) the technique list, as the dashboard test reads them.
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1009", "typeName", "仪器教学", "typeLevel", "1");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1020", "typeName", "技能共享", "typeLevel", "1");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C1", "typeId", "1009", "courseTitle", "水光仪教学", "companyName", "美学院");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C2", "typeId", "1020", "courseTitle", "按摩手法", "companyName", "美学院");
        // The userShareCount of 3 appears in the morning share title as 第3天.
        HomeEndpoints.add(HomeEndpoints.MORNING, "userShareCount", "3", "textTitle", "早安，今天也要加油", "textContent", "美好的一天");
    }

    private static HomeFragment_s home(MainActivity main) {
        HomeFragment_s home = com.obnevio.testing.HomeSupport.tab(main, MainActivity.TAB_HOME);
        // Fails at once if the home tab is not visible.
        assertTrue(home.isVisible());
        return home;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesTheDashboard() {
        Users.User user = signIn("13800001601");
        seedHome();
        // Subscribe status "1" for this user is what raises the SubscribeDialog checked below.
        HomeEndpoints.setSubscribeStatus(user.userId, "1");
        MainActivity main = openMain();
        home(main);

        Screens.waitFor(() -> "每日推荐".equals(text(main, R.id.tv_everyday_title)));
        assertEquals("店主都在买", text(main, R.id.tv_everyday_dscr));
        // The first daily goods is the top picture; the list shows the others.
        RecyclerView everyday = main.findViewById(R.id.rv_everyday);
        waitForAtLeast(everyday, 2);
        // Exactly two rows: the three goods minus the one used as the top picture.
        assertEquals(2, everyday.getAdapter().getItemCount());
        assertEquals("明星课程：面部护理", rowText((RecyclerView) main.findViewById(R.id.rv_star_lession), 0, R.id.tv_lession_title));
        assertEquals("王老师", rowText((RecyclerView) main.findViewById(R.id.rv_talent), 0, R.id.titleTv));
        assertEquals("水光仪教学", rowText((RecyclerView) main.findViewById(R.id.rv_instrument_teach), 0, R.id.titleTv));
        assertEquals("按摩手法", rowText((RecyclerView) main.findViewById(R.id.rv_technique), 0, R.id.tv_technique_title));

        // The back office asked this user to subscribe: the popup shows once.
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof SubscribeDialog && dialog.isShowing()));
        // The push alias is the user's id.
        Screens.waitFor(() -> user.userId.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null)));
    }

    @Test
    public void homeOpenedFromTheStartLaysOutItsSectionsOnTheDefaultWindow() {
        // reset clears rows left by earlier tests, so only the seeded content shows; the other
        // tests add to HomeEndpoints without it.
        HomeEndpoints.reset();
        seedHome();
        MainActivity main = com.obnevio.testing.HomeSupport.mainFromStart("13800001606");
        home(main);
        VpSwipeRefreshLayout page = main.findViewById(R.id.sr_home);
        assertTrue(page.isShown());
        Screens.waitFor(() -> "每日推荐".equals(text(main, R.id.tv_everyday_title)));
        // Both lists must have their single row before heights are measured, and settle then lets
        // layout finish.
        Screens.waitFor(() -> Screens.rows((RecyclerView) main.findViewById(R.id.rv_talent)) == 1
                && Screens.rows((RecyclerView) main.findViewById(R.id.rv_star_lession)) == 1);
        Screens.settle();
        for (int id : new int[]{R.id.rv_tools, R.id.cl_everyday, R.id.rv_everyday, R.id.rl_top10, R.id.rv_star_lession,
                R.id.ll_instrument_teach, R.id.rv_instrument_teach, R.id.ll_technique, R.id.rv_technique, R.id.ll_talent,
                R.id.rv_talent}) {
            android.view.View section = main.findViewById(id);
            // The resource entry name is the failure message, so a failing section is named. Each
            // section must be shown and have a height above zero.
            assertTrue(main.getResources().getResourceEntryName(id), section.isShown() && section.getHeight() > 0);
        }
        assertNotNull(Screens.withText(main.findViewById(R.id.rl_top10), "排行榜"));
        assertEquals("明星课程", text(main, R.id.tv_star_lession_title));
        // The teachers lie below the window, laid out for the page to scroll to.
        RecyclerView talent = main.findViewById(R.id.rv_talent);
        // The first teacher row has a height, so it is laid out even though it is off screen.
        assertTrue(talent.findViewHolderForAdapterPosition(0).itemView.getHeight() > 0);
        int[] at = new int[2];
        talent.getLocationInWindow(at);
        // at[1] is the list's top in window coordinates; a value greater than the decor view's
        // height means it starts below the window.
        assertTrue(at[1] > main.getWindow().getDecorView().getHeight());
        // and the page scrolls to them.
        Screens.scrollTo(talent);
        talent.getLocationInWindow(at);
        // After the scroll, the list's top lies within the window.
        assertTrue(at[1] < main.getWindow().getDecorView().getHeight());
    }

    @Test
    public void morningShareOpensTheMorningPageWithTodaysText() {
        signIn("13800001602");
        seedHome();
        MainActivity main = openMain();
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // Tool row 7 is the morning share entry clicked below, so the tools list needs at least
        // eight rows.
        waitForAtLeast(tools, 8);
        // Waits until the fragment is added, the endpoint holds the one morning row and the
        // fragment has stored its text, so the title built on click carries that text.
        Screens.waitFor(() -> home(main).isAdded() && HomeEndpoints.rows(HomeEndpoints.MORNING).size() == 1);
        Screens.waitFor(() -> morningTextLoaded(home(main)));
        clickRow(tools, 7, R.id.root);
        Intent page = started(main, WebActivity_4.class);
        assertEquals("早安分享", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("shareTitle").contains("第3天"));
        assertTrue(page.getStringExtra("shareTitle").contains("早安，今天也要加油"));
        assertTrue(page.getStringExtra("linkPath").endsWith("&showbtn=true"));
        WebActivity_4 web = start(WebActivity_4.class, page);
        // The page started from that intent shows the title extra in its title bar.
        assertEquals("早安分享", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void visitorIsSentToLoginForScanMessagesAndMorningShare() {
        visitor();
        MainActivity main = openMain();
        // As a visitor, scan, messages and the morning share (tool row 7) each start LoginActivity
        // instead of their page.
        click(main.findViewById(R.id.iv_scan));
        started(main, LoginActivity.class);
        click(main.findViewById(R.id.iv_message));
        started(main, LoginActivity.class);
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        clickRow(tools, 7, R.id.root);
        started(main, LoginActivity.class);
    }

    @Test
    public void moreListsTheDailyGoods() {
        signIn("13800001603");
        seedHome();
        MainActivity main = openMain();
        Screens.waitFor(() -> "每日推荐".equals(text(main, R.id.tv_everyday_title)));
        // tv_everyday_more_right opens HomeMoreActivity for the daily section, and 精华液, the third
        // goods, appears there.
        click(main.findViewById(R.id.tv_everyday_more_right));
        HomeMoreActivity more = next(main, HomeMoreActivity.class);
        Screens.waitFor(() -> Screens.visibleTexts(more).contains("精华液"));
        assertEquals("每日推荐", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bannerLinkOpensTheWebViewerAndIdleTransferIsAPlaceholder() {
        signIn("13800001604");
        // The banner's linkPath is JSON keyed by platform, and the intent below carries the
        // android value.
        HomeEndpoints.add(HomeEndpoints.BANNER, "imgPath", "https://images.example/b1.png",
                "linkPath", "{\"android\":\"https://www.partner.example/sale\"}");
        MainActivity main = openMain();
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // 闲置转让 opens its empty page.
        clickRow(tools, 1, R.id.root);
        // Only the start of LeaveUnusedActivity is checked.
        next(main, LeaveUnusedActivity.class);
        // The banner's only picture: the stand-in banner puts its pages in a ViewPager.
        com.youth.banner.Banner banner = main.findViewById(R.id.banner);
        // Child 0 of the banner is cast to a ViewPager, and its pages appear only after the banner
        // has loaded.
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        Screens.waitFor(() -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        Intent web = started(main, WebActivity_3.class);
        assertEquals("https://www.partner.example/sale", web.getStringExtra("linkPath"));
    }

    @Test
    public void activityPopupOpensTheActivityPage() {
        signIn("13800001605");
        // An activity added through MessageEndpoints is shown at start as a HomeAdvertDialog.
        standin.MessageEndpoints.addActivity("1", "周年庆活动", "", System.currentTimeMillis(), "",
                "https://www.partner.example/anniversary", "https://images.example/anniversary.png");
        MainActivity main = openMain();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdvertDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Tapping the popup's picture opens WebActivity with the activity's link and title.
        click(popup.findViewById(R.id.iv_img));
        Intent page = started(main, WebActivity.class);
        assertEquals("https://www.partner.example/anniversary", page.getStringExtra("linkPath"));
        assertEquals("周年庆活动", page.getStringExtra("title"));
        WebActivity web = start(WebActivity.class, page);
        assertEquals("周年庆活动", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pullToRefreshShowsTheDailySectionsThatAnEarlierAnswerLacked() {
        signIn("13800001607");
        HomeEndpoints.add(HomeEndpoints.EVERYDAY, "labelName", "每日推荐", "labelDesc", "店主都在买",
                "goods", Arrays.asList(goods("G1", "水光仪", "1999"), goods("G2", "美容床", "899")));
        MainActivity main = openMain();
        Screens.waitFor(() -> "每日推荐".equals(text(main, R.id.tv_everyday_title)));
        // The first answer holds a single daily section, so the view for a second section stays
        // hidden.
        assertTrue(!main.findViewById(R.id.cl_everyday2).isShown());
        // The back office adds two more sections; the user pulls the page down.
        HomeEndpoints.add(HomeEndpoints.EVERYDAY, "labelName", "新品上架", "labelDesc", "刚刚到货",
                "goods", Arrays.asList(goods("G3", "精华液", "99")));
        HomeEndpoints.add(HomeEndpoints.EVERYDAY, "labelName", "限时特惠", "labelDesc", "今日折扣",
                "goods", Arrays.asList(goods("G4", "面膜", "49")));
        // Rows added after the page has loaded appear only when the page reloads.
        refresh(main.findViewById(R.id.sr_home));
        // Waits for the third title; then the title and body of both added sections must be shown.
        Screens.waitFor(() -> "限时特惠".equals(text(main, R.id.tv_everyday_title3)));
        for (int id : new int[]{R.id.tv_everyday_title2, R.id.cl_everyday2, R.id.tv_everyday_title3, R.id.cl_everyday3}) {
            assertTrue(main.getResources().getResourceEntryName(id), main.findViewById(id).isShown());
        }
        assertEquals("新品上架", text(main, R.id.tv_everyday_title2));
    }

    /** What a pull-down of the page does: the layout calls its refresh listener. */
    private static void refresh(android.support.v4.widget.SwipeRefreshLayout page) {
        // setRefreshing(true) shows the spinner but does not call the listener, so the listener is
        // read from the private mListener field and called directly. Reflection errors become an
        // AssertionError that fails the test.
        try {
            java.lang.reflect.Field field = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            page.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) field.get(page)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean morningTextLoaded(HomeFragment_s home) {
        try {
            // Reads the fragment's private morningText; a value that is not null means the morning
            // text has arrived.
            java.lang.reflect.Field field = HomeFragment_s.class.getDeclaredField("morningText");
            field.setAccessible(true);
            return field.get(home) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
