/*
 * Robolectric tests of marketing campaigns: a campaign is created on WrokSetUpActivity and then
 * followed through the lists of TokerItemActivity. openKind picks the kind by its row on
 * TokerActivity (rl_1 red packet, rl_2 group buy, rl_4 flash sale). It returns the controller so
 * that a pause/resume reloads the lists. page finds a state tab by its ARG_TIMELINE_TYPE, and
 * pickTemplate takes the template seeded with WorkEndpoints.addMarkTemplate. Saved campaigns are
 * read back from WorkEndpoints by store and kind.
 */
package com.obnevio.module.work;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.newwork.TokerActivity;
import com.obnevio.module.newwork.TokerItemActivity;
import com.obnevio.module.work.details.WrokPageDetailsActivity;
import com.obnevio.module.work.pages.WrokPageFragment;
import com.obnevio.module.work.setup.WrokSetUpActivity;
import com.obnevio.module.work.template.TemplateActivity;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import standin.BusinessServer;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A marketing campaign (拓客), set up, listed by state, and ended early. */
@RunWith(RobolectricTestRunner.class)
public class WrokSetUpActivityTest {

    /** 拓展营销 → one kind of campaign; its lists load when the screen resumes. */
    private static ActivityController<TokerItemActivity> openKind(int row) {
        // The row is clicked on a started TokerActivity, and only the intent it produces is kept.
        TokerActivity toker = Screens.start(TokerActivity.class);
        Screens.click(toker.findViewById(row));
        // Under Robolectric the click only records the intent, so the kind's screen is built from
        // that intent.
        Intent intent = shadowOf(toker).getNextStartedActivity();
        // setup() runs create/start/resume, so the first lists load here. The returned controller
        // lets a test pause and resume later to reload them.
        return Robolectric.buildActivity(TokerItemActivity.class, intent).setup();
    }

    /** The list of one state tab (ARG_TIMELINE_TYPE) of the kind's pages. */
    private static RecyclerView page(TokerItemActivity item, int timelineType) {
        for (Fragment fragment : item.getSupportFragmentManager().getFragments()) {
            // Only WrokPageFragment pages carry the timeline type. Used values: 1 red packets
            // running, 3 red packets expired, 4 group buys running, 10 flash sales running.
            if (fragment instanceof WrokPageFragment && fragment.getArguments().getInt("ARG_TIMELINE_TYPE") == timelineType) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        // A missing tab fails the test at once, rather than returning null.
        throw new AssertionError("no page " + timelineType);
    }

    /** 选择活动模板: the first template, used after the screen's confirmation. */
    private static void pickTemplate(WrokSetUpActivity form) {
        Screens.click(form.findViewById(R.id.cv_mb));
        // A one-slot array lets the lambda hand the opened screen back, since a lambda can't
        // assign a local.
        TemplateActivity[] templates = new TemplateActivity[1];
        Screens.answered("appmarkTemplate/gettemplate", () -> templates[0] = Screens.next(form, TemplateActivity.class));
        // The template screen must still be open after its list loads.
        assertFalse(templates[0].isFinishing());
        Screens.click(templates[0].findViewById(R.id.tv_right_text));
        // The template is applied only after the confirmation dialog's 确定.
        Screens.clickInDialog("确定");
        // Returns the template screen's result to the form, which fills in the template name and
        // share link.
        Screens.returnResult(form, templates[0]);
    }

    @Test
    public void aRedPacketIsListedWhileItRunsAndMovesToExpiredWhenEndedEarly() {
        Users.User owner = WorkSupport.signInOwner("13820000071", "美丽人生");
        WorkEndpoints.addMarkTemplate("parcel", "http://share.example/parcel/1", "新春红包", "http://images.example/parcel1.png");
        ActivityController<TokerItemActivity> controller = openKind(R.id.rl_1);
        TokerItemActivity item = controller.get();

        Screens.click(item.findViewById(R.id.ll_right_img));
        WrokSetUpActivity form = Screens.next(item, WrokSetUpActivity.class);
        assertEquals("红包设置", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        Screens.type(form, R.id.et_ac_title, "到店红包");
        Screens.type(form, R.id.et_originalprice, "20");
        Screens.type(form, R.id.et_joinnumber, "50");
        Screens.type(form, R.id.et_markNeed, "转发朋友圈");
        Screens.type(form, R.id.et_content, "满200可用");
        pickTemplate(form);
        assertEquals("新春红包", ((TextView) form.findViewById(R.id.tv_mb)).getText().toString());
        // Saving a red packet posts to appcommTookeen/insert; on success the form closes with
        // 保存成功.
        Screens.answered("appcommTookeen/insert", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertTrue(form.isFinishing());
        assertEquals("保存成功", Screens.latestToast());

        Map<String, Object> saved = WorkEndpoints.campaigns(WorkSupport.store(owner), "redPacket").get(0);
        assertEquals("到店红包", saved.get("tookeenName"));
        // The typed "20" and "50" are stored as numbers (Long), not strings.
        assertEquals(20L, saved.get("markMoney"));
        assertEquals(50L, saved.get("useCount"));
        assertEquals("满200可用", saved.get("useRule"));
        // The share link comes from the chosen template, not from the form.
        assertEquals("http://share.example/parcel/1", saved.get("shareUrl"));

        // back on the list: 进行中 shows it
        Screens.answered("appcommTookeen/getCommTookeen", () -> controller.pause().resume());
        RecyclerView running = page(item, 1);
        Screens.waitForRows(running, 1);
        assertTrue(Screens.rowTexts(running, 0).contains("到店红包"));
        assertTrue(Screens.rowTexts(running, 0).contains("进行中"));

        Screens.clickRow(running, 0, R.id.ll_root);
        WrokPageDetailsActivity detail = Screens.next(item, WrokPageDetailsActivity.class);
        TextView finish = detail.findViewById(R.id.tv_finish);
        assertEquals("提前结束", finish.getText().toString());
        // 提前结束 posts advanceEnd; the button turns to 已结束 and no load error is shown.
        Screens.answered("appcommTookeen/advanceEnd", () -> Screens.click(finish));
        assertEquals("已结束", finish.getText().toString());
        assertFalse(Screens.visibleTexts(detail).contains("加载失败，请稍后重试"));
        // Ending early stores the state as "2".
        assertEquals("2", WorkEndpoints.campaigns(WorkSupport.store(owner), "redPacket").get(0).get("state"));

        Screens.answered("appcommTookeen/getCommTookeen", () -> controller.pause().resume());
        // After a reload the running tab empties, and the campaign appears under expired (type 3)
        // as 已失效.
        Screens.waitForRows(running, 0);
        RecyclerView expired = page(item, 3);
        Screens.waitForRows(expired, 1);
        assertTrue(Screens.rowTexts(expired, 0).contains("已失效"));
    }

    @Test
    public void aGroupBuyNeedsItsFieldsAndAPriceBelowTheOriginal() {
        Users.User owner = WorkSupport.signInOwner("13820000072", "美丽人生");
        WorkEndpoints.addMarkTemplate("combine", "http://share.example/combine/1", "拼团模板", "http://images.example/combine1.png");
        TokerItemActivity item = openKind(R.id.rl_2).get();
        Screens.click(item.findViewById(R.id.ll_right_img));
        WrokSetUpActivity form = Screens.next(item, WrokSetUpActivity.class);
        assertEquals("拼团设置", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        // The current count of insertcon answers; it is compared below to prove the early refusals
        // sent nothing.
        int sent = BusinessServer.answered("appBargainContent/insertcon");
        Screens.type(form, R.id.et_ac_title, "双人水光拼团");
        Screens.type(form, R.id.et_originalprice, "398");
        Screens.click(form.findViewById(R.id.tv_right_text));
        // The price 498 is filled only after this first refusal, so the missing activity price is
        // reported before anything else.
        assertEquals("请填写活动价", Screens.latestToast());
        Screens.type(form, R.id.et_minimumprice, "498");
        Screens.type(form, R.id.et_joinnumber, "2");
        Screens.click(form.findViewById(R.id.tv_right_text));
        // With the prices and join count filled in, the missing template is reported next.
        assertEquals("请选择活动模板", Screens.latestToast());
        assertEquals(sent, BusinessServer.answered("appBargainContent/insertcon"));

        pickTemplate(form);
        Screens.type(form, R.id.et_markNeed, "两人成团");
        Screens.type(form, R.id.et_content, "到店核销");
        // With every field set, the submit goes through insertcon's round trip but is refused for
        // 498 > 398: the form stays open and no group buy is stored.
        Screens.answered("appBargainContent/insertcon", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertFalse(form.isFinishing());
        assertEquals("活动价不能高于原价", Screens.latestToast());
        assertTrue(WorkEndpoints.campaigns(WorkSupport.store(owner), "group").isEmpty());

        Screens.type(form, R.id.et_minimumprice, "298");
        Screens.answered("appBargainContent/insertcon", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertTrue(form.isFinishing());
        List<Map<String, Object>> groups = WorkEndpoints.campaigns(WorkSupport.store(owner), "group");
        // Group buys keep the price and join count as strings, unlike the red packet's Long
        // values.
        assertEquals("298", groups.get(0).get("minimumPrice"));
        assertEquals("2", groups.get(0).get("joinNunber"));
    }

    @Test
    public void aGroupBuyShowsHowManyJoinedIt() {
        Users.User owner = WorkSupport.signInOwner("13820000073", "美丽人生");
        WorkEndpoints.addMarkTemplate("combine", "http://share.example/combine/1", "拼团模板", "http://images.example/combine1.png");
        ActivityController<TokerItemActivity> controller = openKind(R.id.rl_2);
        Screens.click(controller.get().findViewById(R.id.ll_right_img));
        WrokSetUpActivity form = Screens.next(controller.get(), WrokSetUpActivity.class);
        Screens.type(form, R.id.et_ac_title, "双人水光拼团");
        Screens.type(form, R.id.et_originalprice, "398");
        Screens.type(form, R.id.et_minimumprice, "298");
        Screens.type(form, R.id.et_joinnumber, "2");
        pickTemplate(form);
        Screens.type(form, R.id.et_markNeed, "两人成团");
        Screens.type(form, R.id.et_content, "到店核销");
        Screens.answered("appBargainContent/insertcon", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        // The stored id under the key acitvityItmeId links the attendee added below to this group
        // buy.
        String id = (String) WorkEndpoints.campaigns(WorkSupport.store(owner), "group").get(0).get("acitvityItmeId");
        WorkEndpoints.addAttendee(id, "李娜", "13820000074", 298);

        // Group buys reload from getFightGroup; type 4 is their running tab.
        Screens.answered("appBargainContent/getFightGroup", () -> controller.pause().resume());
        RecyclerView running = page(controller.get(), 4);
        Screens.waitForRows(running, 1);
        // tv_2_1 shows the number of attendees, here the one added above.
        assertEquals("1", ((TextView) Screens.row(running, 0).findViewById(R.id.tv_2_1)).getText().toString());
    }

    @Test
    public void aFlashSaleSharesTheLinkOfItsTemplate() {
        WorkSupport.signInOwner("13820000075", "美丽人生");
        WorkEndpoints.addMarkTemplate("purchase", "http://share.example/purchase/1", "抢购模板", "http://images.example/purchase1.png");
        ActivityController<TokerItemActivity> controller = openKind(R.id.rl_4);
        Screens.click(controller.get().findViewById(R.id.ll_right_img));
        WrokSetUpActivity form = Screens.next(controller.get(), WrokSetUpActivity.class);
        Screens.type(form, R.id.et_ac_title, "进店抢购");
        Screens.type(form, R.id.et_originalprice, "99");
        Screens.type(form, R.id.et_minimumprice, "9.9");
        Screens.type(form, R.id.et_joinnumber, "10");
        Screens.type(form, R.id.et_markNeed, "到店领取");
        Screens.type(form, R.id.et_content, "每人一份");
        pickTemplate(form);
        // Flash sales are saved through apppurchaseShop/save and listed by
        // apppurchaseShop/findAll, under type 10.
        Screens.answered("apppurchaseShop/save", () -> Screens.click(form.findViewById(R.id.tv_right_text)));

        Screens.answered("apppurchaseShop/findAll", () -> controller.pause().resume());
        RecyclerView running = page(controller.get(), 10);
        Screens.waitForRows(running, 1);
        Screens.clickRow(running, 0, R.id.ll_root);
        WrokPageDetailsActivity detail = Screens.next(controller.get(), WrokPageDetailsActivity.class);
        Screens.click(detail.findViewById(R.id.ll_right_img));
        // The detail's right-hand button opens a ShareSelectorDialog, possibly after a delay, so
        // the test waits for it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareSelectorDialog);
        // The dialog's private shareUrl field is read by reflection and must hold the template's
        // link.
        assertEquals("http://share.example/purchase/1", ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "shareUrl"));
    }
}
