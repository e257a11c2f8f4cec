/*
 * Exercises card management: the summary of a store's published cards and what they sold,
 * publishing cards from the brand's templates, and taking a card off the shelf. Data is seeded
 * through CardSupport and CardEndpoints before each screen opens. A child screen closes with a
 * result, and Screens.returnResult hands that result to the screen that opened it so it reloads.
 * The checks read back both the screen and the projects CardEndpoints holds for the store.
 */
package com.obnevio.module.managementcard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.managementcard.detail.CardTemplaDetailActivity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Card management (NewWork 卡项管理) with the store's sales figures, publishing
 * cards from the brand's templates, and taking a card off the shelf and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementCardActivityTest {

    /**
     * Opened straight from an Intent with no extras.
     */
    private static ManagementCardActivity open() {
        return Screens.start(ManagementCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagementCardActivity.class));
    }

    private static String projectCount(ManagementCardActivity management) {
        return Screens.text(management, R.id.tv_projectCnt);
    }

    @Test
    public void showsTheStoresCardsAndWhatTheySold() {
        Users.User owner = CardSupport.signIn("13820000031");
        // A card priced 198 with 10 uses; two are sold below, while the second card, priced 0,
        // sells none.
        Map<String, Object> neck = CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "198", "10", "0");
        CardSupport.publish(owner, "眼部护理", "眼部仪", "FLK", "0", "2", "0");
        CardEndpoints.addCard(owner, neck, "K1", "王芳", "13911150001");
        CardEndpoints.addCard(owner, neck, "K2", "李娜", "13911150002");

        ManagementCardActivity management = open();
        // The sales figures arrive after the screen opens, so the order count is awaited first.
        Screens.waitFor(() -> "2".equals(Screens.text(management, R.id.tv_orderNumber)));
        assertEquals("2", projectCount(management));
        // Sales total = 2 cards × 198 = 396; the other card adds nothing.
        assertEquals("396", Screens.text(management, R.id.tv_orderMoney));
        Screens.waitForAtLeast(management.findViewById(R.id.rv), 2);
    }

    @Test
    public void publishesTheBrandsTemplatesAndTakesACardOffTheShelf() {
        Users.User owner = CardSupport.signIn("13820000032");
        // A template is given as key/value pairs; both belong to the signed-in owner's store and
        // neither has been published yet.
        CardEndpoints.addTemplate("companyId", CustomerSupport.store(owner), "projectName", "美白护理", "typeName", "美白仪", "cardType", "LCK",
                "projectMoney", "299", "includeCnt", "10", "projectDesc", "美白", "projectIocn", "");
        CardEndpoints.addTemplate("companyId", CustomerSupport.store(owner), "projectName", "补水护理", "typeName", "补水仪", "cardType", "PTK",
                "projectMoney", "99", "includeCnt", "5", "projectDesc", "补水", "projectIocn", "");
        ManagementCardActivity management = open();
        // A project count of 0 means the store has published nothing, and "设置卡项" must be offered.
        Screens.waitFor(() -> "0".equals(projectCount(management)));
        assertTrue(Screens.visibleTexts(management).contains("设置卡项"));

        // every template the store hasn't published is offered, all chosen
        Screens.click(management.findViewById(R.id.cv_btn));
        CardTemplateActivity templates = Screens.next(management, CardTemplateActivity.class);
        Screens.waitForAtLeast(templates.findViewById(R.id.rv), 2);
        // Both templates start out chosen, so one tap publishes them together and closes the list.
        Screens.click(templates.findViewById(R.id.tv_use));
        Screens.waitFor(templates::isFinishing);
        assertEquals("发布成功", Screens.latestToast());
        // The list only closes itself; the management screen refreshes when it gets the result.
        Screens.returnResult(management, templates);
        Screens.waitFor(() -> "2".equals(projectCount(management)));
        RecyclerView cards = management.findViewById(R.id.rv);
        Screens.waitForAtLeast(cards, 2);

        // the first card goes off the shelf: finding cards no longer shows it
        Screens.clickRow(cards, 0, R.id.root);
        CardTemplaDetailActivity detail = Screens.next(management, CardTemplaDetailActivity.class);
        assertEquals("已上架", Screens.text(detail, R.id.tv_come_1));
        Screens.click(detail.findViewById(R.id.tv_finish));
        Screens.waitFor(detail::isFinishing);
        assertEquals("下架成功", Screens.latestToast());
        List<Map<String, Object>> published = CardEndpoints.projects(CustomerSupport.store(owner));
        // Going by the assertions, "1" marks the card taken off the shelf and "0" the one still on
        // it.
        assertEquals("1", published.get(0).get("isPutaway"));
        assertEquals("0", published.get(1).get("isPutaway"));

        Screens.returnResult(management, detail);
        // The list refreshes from the server after the result, so its first item is awaited until
        // it shows the off-shelf state.
        Screens.waitFor(() -> "1".equals(((CrdeProjectEntity.DataBean) ((BaseQuickAdapter<?, ?>) cards.getAdapter())
                .getData().get(0)).getIsPutaway()));
        Screens.waitForAtLeast(cards, 2);
        Screens.clickRow(cards, 0, R.id.root);
        CardTemplaDetailActivity again = Screens.next(management, CardTemplaDetailActivity.class);
        assertEquals("已下架", Screens.text(again, R.id.tv_come_1));
        // For a card off the shelf the same button offers to put it back.
        assertEquals("上架", Screens.text(again, R.id.tv_finish));
    }

    @Test
    public void publishingNeedsATemplateChosen() {
        Users.User owner = CardSupport.signIn("13820000033");
        CardEndpoints.addTemplate("companyId", CustomerSupport.store(owner), "projectName", "足疗", "typeName", "足疗仪", "cardType", "PTK",
                "projectMoney", "59", "includeCnt", "3", "projectDesc", "足疗", "projectIocn", "");
        CardTemplateActivity templates = Screens.start(CardTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardTemplateActivity.class));
        RecyclerView list = templates.findViewById(R.id.rv);
        Screens.waitForAtLeast(list, 1);
        // The only template starts chosen, so tapping its check leaves none chosen.
        Screens.clickRow(list, 0, R.id.tv_check);
        Screens.click(templates.findViewById(R.id.tv_use));
        assertEquals("请选择模板", Screens.latestToast());
        // Publishing with none chosen shows a toast, keeps the list open and sends nothing.
        assertFalse(templates.isFinishing());
        assertTrue(CardEndpoints.projects(CustomerSupport.store(owner)).isEmpty());

        // one template published from its own page closes the template list as well
        Screens.waitForAtLeast(list, 1);
        Screens.clickRow(list, 0, R.id.root);
        CardTemplaDetailActivity detail = Screens.next(templates, CardTemplaDetailActivity.class);
        // A template not yet published shows "未上架", and tv_finish publishes it.
        assertEquals("未上架", Screens.text(detail, R.id.tv_come_1));
        Screens.click(detail.findViewById(R.id.tv_finish));
        Screens.waitFor(detail::isFinishing);
        Screens.returnResult(templates, detail);
        // Once the detail's result arrives, the template list closes too, since the template is
        // now published.
        assertTrue(templates.isFinishing());
        assertEquals(1, CardEndpoints.projects(CustomerSupport.store(owner)).size());
    }
}
