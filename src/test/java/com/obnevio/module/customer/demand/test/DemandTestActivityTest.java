/*
 * Robolectric tests for a customer's needs test and what follows from it. The symptom picker
 * submits a report for a customer or, with no customer, goes straight to a plan. DemandActivity's
 * plan page switches advice by skin type. Its history page opens a report's detail, and its report
 * page adds and deletes skin photos. Each test signs in an owner and seeds skin advice or a
 * customer. It then drives the screens through Screens helpers and checks the server's stored
 * reports and photos.
 */
package com.obnevio.module.customer.demand.test;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.demand.DemandActivity;
import com.obnevio.module.customer.demand.InquisitionDetailActivity;
import com.obnevio.module.customer.demand.InquisitionFragment;
import com.obnevio.module.customer.demand.PlanFragment;
import com.obnevio.module.customer.demand.paln.BeautifulPlantActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The needs test of a customer, its report, the history and the beauty plan. */
@RunWith(RobolectricTestRunner.class)
public class DemandTestActivityTest {

    private static View page(DemandActivity demand, Class<? extends Fragment> type) {
        // Returns the root view of the matching page. This is null if the fragment has no view
        // yet.
        return fragment(demand, type).getView();
    }

    private static Fragment fragment(DemandActivity demand, Class<? extends Fragment> type) {
        // Takes the first fragment of the requested type among those the activity's fragment
        // manager holds.
        for (Fragment fragment : demand.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // A missing page fails the test with the fragment type's name as the message.
        throw new AssertionError(type.getSimpleName());
    }

    /** Picks the group, then the symptoms by their row in the group's first category. */
    private static DemandTestContentActivity chooseSymptoms(DemandTestActivity test, int group, int... rows) {
        RecyclerView groups = test.findViewById(R.id.rv);
        // The three groups (美容, 美体, SPA) must be bound before one is tapped by its index.
        Screens.waitForAtLeast(groups, 3);
        Screens.clickRow(groups, group, R.id.root);
        DemandTestContentActivity content = Screens.next(test, DemandTestContentActivity.class);
        RecyclerView symptoms = content.findViewById(R.id.rv_content);
        for (int row : rows) {
            // Each index is a row in the current category's list. Header rows sit among the
            // symptoms, so the indices skip them.
            Screens.clickRow(symptoms, row, R.id.tv_name);
        }
        return content;
    }

    @Test
    public void aReportOfTheChosenSymptomsLeadsToItsPlan() {
        Users.User owner = CustomerSupport.signInOwner("13890000001");
        CustomerEndpoints.addSkinAdvice("干燥", "干性肌肤", "每日早晚补水", "补水护理疗程", "使用修护精华");
        CustomerEndpoints.addSkinAdvice("痘痘", "痘痘肌", "清淡饮食", "清痘护理疗程", "避免挤压");
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "薛梅", "13991110001", "2", 0,
                owner.userId, owner.userName));
        item.setClientName("薛梅");
        // as the customer's detail opens it (检测)
        DemandTestActivity test = Screens.start(DemandTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandTestActivity.class)
                        .putExtra("entity", item).putExtra("inner", true));
        assertTrue(Screens.visibleTexts(test).containsAll(java.util.Arrays.asList("美容", "美体", "SPA")));
        // 美容 > 面部: row 0 is the header 肤质, 1 干燥, ... 5 is the header 问题, 6 痘痘
        DemandTestContentActivity content = chooseSymptoms(test, 0, 1, 6);
        ((TextView) content.findViewById(R.id.rv_content).getRootView().findViewById(R.id.et_remarks))
                .setText("换季时明显");
        Screens.click(content.findViewById(R.id.tv_cash));
        Screens.waitFor(() -> "提交成功".equals(Screens.latestToast()));
        // The report stores the chosen symptom names joined, each followed by a comma: 干燥 and 痘痘
        // give "干燥,痘痘,".
        assertEquals("干燥,痘痘,", CustomerEndpoints.reportsOf(item.getClientId()).get(0).get("reportProject"));

        // After a successful submit, the content screen moves on to DemandActivity.
        DemandActivity demand = Screens.next(content, DemandActivity.class);
        View plan = page(demand, PlanFragment.class);
        RecyclerView types = plan.findViewById(R.id.rv_radio);
        Screens.waitForAtLeast(types, 2);
        assertTrue(Screens.visibleTexts(demand).contains("干性肌肤"));
        // professorSuggest is a static field that holds the advice of the currently selected skin
        // type. It starts at the first type's advice.
        assertEquals("每日早晚补水", PlanFragment.professorSuggest);
        Screens.clickRow(types, 1, R.id.ratio_p);
        // Selecting skin type row 1 switches the static advice to the second symptom's advice.
        assertEquals("清淡饮食", PlanFragment.professorSuggest);
        // the plan's view made again (detach, attach) rebuilds its pages once for the next skin types
        Fragment planPage = fragment(demand, PlanFragment.class);
        // commitNow applies the detach and attach at once, so the plan page's view is created
        // again before the listener is added.
        demand.getSupportFragmentManager().beginTransaction().detach(planPage).commitNow();
        demand.getSupportFragmentManager().beginTransaction().attach(planPage).commitNow();
        int[] rebuilt = {0};
        ((ViewPager) planPage.getView().findViewById(R.id.my_viewpager))
                .addOnAdapterChangeListener((pager, before, after) -> rebuilt[0]++);
        // Posting a skin type event to the presenter's repository makes the plan page reload its
        // skin types. Screens.settle then runs the pending work.
        demand.presenter.repository.post("SkintypeEntity", "");
        Screens.settle();
        // Exactly one adapter change means the re-created page swaps its pager adapter once for
        // the post, not once per earlier creation of the view.
        assertEquals(1, rebuilt[0]);

        View history = page(demand, InquisitionFragment.class);
        RecyclerView reports = history.findViewById(R.id.rv);
        Screens.waitForAtLeast(reports, 1);
        Screens.clickRow(reports, 0, 0);
        InquisitionDetailActivity detail = Screens.next(demand, InquisitionDetailActivity.class);
        // The report detail turns the stored "干燥,痘痘," into one symptom per line: "干燥\n痘痘\n".
        assertEquals("干燥\n痘痘\n", ((TextView) detail.findViewById(R.id.tv_reportProject)).getText().toString());
        // The remarks typed on the content screen are shown as the report's result.
        assertEquals("换季时明显", ((TextView) detail.findViewById(R.id.tv_reportResult)).getText().toString());
    }

    @Test
    public void skinPhotosAreAddedAndDeleted() {
        Users.User owner = CustomerSupport.signInOwner("13890000003");
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "邓洁", "13991110003", "2", 0,
                owner.userId, owner.userName));
        item.setClientName("邓洁");
        // as the customer's detail opens it (需求)
        DemandActivity demand = Screens.start(DemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class)
                        .putExtra("entity", item).putExtra("inner", true));
        RecyclerView photos = page(demand, com.obnevio.module.customer.demand.report.ReportFragment.class)
                .findViewById(R.id.recyclerView);
        // With no photos, the list still holds one row: the add tile.
        Screens.waitForAtLeast(photos, 1);
        // the add tile opens the picture picker, which returns the taken photo's path
        Screens.clickRow(photos, 0, 0);
        Intent pick = org.robolectric.Shadows.shadowOf(demand).getNextStartedActivityForResult().intent;
        // Answers the picker's request as if a photo had been taken, passing its path under
        // "photo_path".
        org.robolectric.Shadows.shadowOf(demand).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra("photo_path", "/sdcard/DCIM/face01.jpg"));
        Screens.waitFor(() -> "上传成功".equals(Screens.latestToast()));
        // Two rows now: the uploaded photo and the add tile.
        Screens.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        assertTrue(String.valueOf(CustomerEndpoints.photosOf(item.getClientId()).get(0).get("photoPath"))
                .endsWith(".jpg"));

        // The uploaded photo now sits at row 0, so its delete icon is tapped there.
        Screens.clickRow(photos, 0, R.id.iv_delete);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Deletion waits for the confirm dialog. Only its positive button sends the delete.
        Screens.click(((com.afollestad.materialdialogs.MaterialDialog) dialog)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        Screens.waitFor(() -> "删除成功".equals(Screens.latestToast()));
        Screens.waitFor(() -> photos.getAdapter().getItemCount() == 1);
        // The server no longer holds any photo for the customer, matching the list dropping back
        // to the add tile alone.
        assertTrue(CustomerEndpoints.photosOf(item.getClientId()).isEmpty());
    }

    @Test
    public void withoutACustomerTheTestShowsThePlanOnly() {
        Users.User owner = CustomerSupport.signInOwner("13890000002");
        CustomerEndpoints.addSkinAdvice("黑眼圈", "眼周暗沉", "保证睡眠", "眼部护理疗程", "冷敷");
        // as the customer list's 需求 opens it
        DemandTestActivity test = Screens.start(DemandTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandTestActivity.class).putExtra("inner", false));
        // No symptom rows are passed, so the submit below has nothing chosen.
        DemandTestContentActivity content = chooseSymptoms(test, 0);
        Screens.click(content.findViewById(R.id.tv_cash));
        // Submitting with no symptom chosen is refused with a toast, and the screen stays.
        assertEquals("请选择症状", Screens.latestToast());
        // the 眼部 category: row 1 is 黑眼圈
        Screens.clickRow(content.findViewById(R.id.rv_top), 1, R.id.root);
        Screens.clickRow(content.findViewById(R.id.rv_content), 1, R.id.tv_name);
        Screens.click(content.findViewById(R.id.tv_cash));
        // Without a customer, the chosen symptom leads straight to BeautifulPlantActivity, with no
        // report saved.
        BeautifulPlantActivity plan = Screens.next(content, BeautifulPlantActivity.class);
        Screens.waitForAtLeast(plan.findViewById(R.id.rv_radio), 1);
        assertTrue(Screens.visibleTexts(plan).contains("眼周暗沉"));
        assertEquals("保证睡眠", PlanFragment.professorSuggest);
        // The content screen stays open behind the plan screen instead of finishing.
        assertFalse(content.isFinishing());
    }
}
