/*
 * Checks the workbench tab of the main screen under Robolectric. It covers the store header text
 * and where each grid entry and header view leads. It also checks that a store-change event causes
 * the same number of store-detail fetches whether or not picture updates came before, that no tab
 * shows the load-failure cover for a member without a store, the grid cells' icons and labels, and
 * the materials screen reached from the settings. Navigation is mostly checked through the next
 * started intent; the settings and materials screens are started for real. Fetch counts are read
 * from BusinessServer.answered before and after an action.
 */
package com.obnevio.module.newwork;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.module.newwork.comm.BusinessInformationSettingActivity;
import com.obnevio.module.newwork.comm.CommMaterialActivity;
import com.obnevio.module.newwork.shoppreview.ShopPreviewActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity2;
import com.obnevio.module.view.activity.mine.NewDetailActivity;
import com.obnevio.module.view.activity.work.AppointmentListActivity;
import com.obnevio.shared.mvpframe.rxbus.RxBus;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab of the main screen, its store header and its entries. */
@RunWith(RobolectricTestRunner.class)
public class NewWorkFragmentTest {

    /** The main screen as login opens it, on the 工作 tab. */
    private static String next(MainActivity main) {
        // Takes the next started intent off the queue and returns its class name, or null when
        // nothing was started. Each call uses up one intent, so every tap is followed by exactly
        // one check.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void tapGrid(MainActivity main, int grid, int position) {
        GridView view = main.findViewById(grid);
        // The position is passed as both position and id, and the grid itself stands as the
        // clicked view.
        view.performItemClick(view, position, position);
    }

    @Test
    public void showsTheStoreAndOpensItsScreens() {
        Users.User owner = WorkSupport.signInOwner("13820000021", "美丽人生");
        MainActivity main = WorkSupport.openWorkbench();
        assertEquals("美丽人生", ((TextView) main.findViewById(R.id.tv_comm_name)).getText().toString());
        assertEquals("张店长", ((TextView) main.findViewById(R.id.tv_p_name)).getText().toString());
        assertEquals("广东省广州市天河区体育西路1号", ((TextView) main.findViewById(R.id.tv_addr)).getText().toString());

        tapGrid(main, R.id.gv_shop_manager, 0);
        assertEquals(AppointmentListActivity.class.getName(), next(main));
        tapGrid(main, R.id.gv_shop_manager, 2);
        assertEquals(EmployeeManagementActivity.class.getName(), next(main));
        tapGrid(main, R.id.gv_shop_manager, 4);
        assertEquals(ProjectManageListActivity2.class.getName(), next(main));
        tapGrid(main, R.id.gv_activ, 0);
        assertEquals(TokerActivity.class.getName(), next(main));
        Screens.click(main.findViewById(R.id.tv_preview));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the bare store id, while the materials screen below gets it prefixed
        // with S.
        assertEquals(WorkSupport.store(owner), preview.getStringExtra("id"));
        Screens.click(main.findViewById(R.id.tv_top_change));
        assertEquals(BusinessInformationSettingActivity.class.getName(), next(main));
        Screens.click(main.findViewById(R.id.ll_new));
        assertEquals(NewDetailActivity.class.getName(), next(main));

        // the 人事 entries are not open yet
        tapGrid(main, R.id.gv_human_manager, 0);
        assertEquals("敬请期待", Screens.latestToast());
        // Null here shows the 人事 entry only toasted and started no screen.
        assertEquals(null, next(main));
    }

    /** Store details fetched when a store change is posted, as the name and picture screens do once saved. */
    private static int fetchesOnAStoreChange() {
        // The count is taken before the post, so only fetches caused by this event are counted.
        int asked = BusinessServer.answered("appmycomm/getdetail");
        RxBus.getInstance().post("getCommDetail", "getCommDetail");
        Screens.waitFor(() -> BusinessServer.answered("appmycomm/getdetail") > asked);
        // After the first new fetch, settling lets any further fetches from the same event land
        // before the difference is taken.
        Screens.settle();
        return BusinessServer.answered("appmycomm/getdetail") - asked;
    }

    @Test
    public void aPictureUpdateDoesNotMultiplyTheStoreFetches() {
        WorkSupport.signInOwner("13820000024", "美丽人生");
        WorkSupport.openWorkbench();
        int once = fetchesOnAStoreChange();
        RxBus.getInstance().post("updataImg", "");
        RxBus.getInstance().post("updataImg", "");
        Screens.settle();
        // If each picture update added fetches per store change, this count would exceed the
        // baseline taken before the updates.
        assertEquals(once, fetchesOnAStoreChange());
    }

    @Test
    public void aMemberWithoutAStoreSeesNoRetryCoverOnAnyTab() {
        // Signed in with an account and no store, unlike the owner sign-ins in the other tests.
        AccountSupport.loggedIn("13820000029", "secret1");
        MainActivity main = WorkSupport.openWorkbench();
        for (int tab : new int[]{R.id.rb_work, R.id.rb_home, R.id.rb_find, R.id.rb_cart, R.id.rb_mine}) {
            Screens.click(main.findViewById(tab));
            Screens.settle();
            // Each of the five tabs is clicked and settled before the failure text is looked for.
            assertFalse(Screens.visibleTexts(main).contains("加载失败，请稍后重试"));
        }
    }

    @Test
    public void theGridsShowTheirIconsWithTheirNames() {
        WorkSupport.signInOwner("13820000022", "美丽人生");
        MainActivity main = WorkSupport.openWorkbench();
        // laid out in the window as the tab shows it, below the store header
        GridView shops = main.findViewById(R.id.gv_shop_manager);
        // Six cells are laid out as children; the first, 预约管理, sits at the same position 0 that
        // opened the appointment list in the first test.
        assertEquals(6, shops.getChildCount());
        View first = shops.getChildAt(0);
        assertTrue(first.findViewById(R.id.img) instanceof ImageView);
        assertNotNull(((ImageView) first.findViewById(R.id.img)).getDrawable());
        assertEquals("预约管理", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertTrue(Screens.visibleTexts(main).contains("门店管理"));
    }

    @Test
    public void theStoreMaterialsOpenFromTheSettings() {
        Users.User owner = WorkSupport.signInOwner("13820000023", "美丽人生");
        MainActivity main = WorkSupport.openWorkbench();
        Screens.click(main.findViewById(R.id.tv_top_change));
        BusinessInformationSettingActivity settings = Screens.next(main, BusinessInformationSettingActivity.class);
        int asked = BusinessServer.answered("appupimg/select");
        Screens.click(settings.findViewById(R.id.rl_bussiness_info));
        // The intent the settings tap produced is checked and then used to start the materials
        // screen directly.
        Intent intent = Screens.started(settings, CommMaterialActivity.class);
        assertEquals("S" + WorkSupport.store(owner), intent.getStringExtra("commId"));
        CommMaterialActivity materials = Screens.start(CommMaterialActivity.class, intent);
        Screens.waitFor(() -> BusinessServer.answered("appupimg/select") > asked);
        Screens.settle();
        assertEquals("资料上传及修改", Screens.text(materials, R.id.tv_title));
        assertTrue(Screens.visibleTexts(materials).contains("营业执照"));
        // the licence page shows its picture slot, laid out in the window
        RecyclerView licence = materials.findViewById(R.id.rv);
        assertEquals(1, licence.getChildCount());
        // A positive height shows the picture slot was measured and laid out, not merely inflated.
        assertTrue(licence.getChildAt(0).findViewById(R.id.ratio_iv_item).getHeight() > 0);
    }
}
