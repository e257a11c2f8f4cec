/*
 * Tests the follow-up screen and its timeline fragment: saving content with a related project,
 * attaching a photo through the image picker, launching a new follow-up from the timeline, and
 * refusing an empty follow-up. Each case signs in an owner and seeds a customer in
 * CustomerEndpoints, drives the views through Screens, and then reads the stored records back to
 * check what was saved. detailOf opens the detail screen from a hand-built list item, and find
 * walks a view tree for the picker's views, which have no ids used here.
 */
package com.obnevio.module.customer.flow;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.DevicePictures;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A follow-up recorded from the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class FlowActivityTest {

    /**
     * Builds the list item the detail screen reads from its "item" extra, with only id, name,
     * phone and sex set; "flow" is passed as false.
     */
    private static DetailCustomerActivity detailOf(Users.User owner, String id, String name, String phone) {
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(id);
        item.setClientName(name);
        item.setClientPhone(phone);
        item.setSex("2");
        return Screens.start(DetailCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailCustomerActivity.class)
                        .putExtra("item", item).putExtra("flow", false));
    }

    @Test
    public void aFollowUpWithItsProjectsJoinsTheTimeline() {
        Users.User owner = CustomerSupport.signInOwner("13860000001");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "孔敏", "13961110001", "2", 0,
                owner.userId, owner.userName);
        DetailCustomerActivity detail = detailOf(owner, id, "孔敏", "13961110001");
        Screens.click(detail.findViewById(R.id.tv_flow));
        FlowActivity flow = Screens.next(detail, FlowActivity.class);
        assertTrue(Screens.visibleTexts(flow).contains("记录跟进"));
        ((TextView) flow.findViewById(R.id.tv_flow_content)).setText("到店做了面部护理");
        ((TextView) flow.findViewById(R.id.ed_add)).setText("补水护理");
        // Saving must finish the activity with RESULT_OK; the detail screen is then handed that
        // result below.
        Screens.click(flow.findViewById(R.id.tv_save));
        Screens.waitFor(flow::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());

        List<Map<String, Object>> records = CustomerEndpoints.recordsOf(id);
        assertEquals(1, records.size());
        // The stored text is the content followed by the project field inside "（相关项目: …）", so the
        // two typed values give exactly this string.
        assertEquals("到店做了面部护理（相关项目: 补水护理）", records.get(0).get("allRecord"));
        // The project id "1002" matches the id DetailCustomerActivityTest seeds for its follow-up
        // record, and addUserid must be the signed-in owner's id.
        assertEquals("1002", records.get(0).get("projectId"));
        assertEquals(owner.userId, records.get(0).get("addUserid"));

        // The new row is expected on the detail timeline only after the result is delivered back
        // to it.
        Screens.returnResult(detail, flow);
        Screens.waitForAtLeast(detail.findViewById(R.id.rv), 1);
        assertTrue(Screens.visibleTexts(detail).contains("到店做了面部护理（相关项目: 补水护理）"));
    }

    @Test
    public void aFollowUpPhotoIsUploadedAndKeptWithTheRecord() throws Exception {
        Users.User owner = CustomerSupport.signInOwner("13860000003");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "林芳", "13961110003", "2", 0,
                owner.userId, owner.userName);
        // Places a picture on the device for the picker to list; its file bytes are compared with
        // the uploaded copy at the end.
        File photo = DevicePictures.take("IMG_face.jpg", 0xe8b4a0);
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", id).putExtra("name", "林芳").putExtra("phone", "13961110003"));
        // Child 0 of row 0 in the photo list is the entry that opens the image picker.
        Screens.clickRow(flow.findViewById(R.id.recyclerView), 0, 0);
        ImageGridActivity picker = Screens.next(flow, ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // The picker grid is expected to hold two cells, and the cell at position 1 is the one
        // selected.
        Screens.waitFor(() -> grid.getAdapter().getCount() == 2);
        Screens.click(grid.getAdapter().getView(1, null, grid));
        // The done button is found by its caption, which shows one picked out of a limit of three.
        Screens.click(find(picker.getWindow().getDecorView(), TextView.class, "完成(1/3)"));
        Screens.returnResult(flow, picker);
        // After the picker returns, the photo list holds two items: the picked photo and one other
        // item.
        assertEquals(2, ((RecyclerView) flow.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((TextView) flow.findViewById(R.id.tv_flow_content)).setText("护理前后对比照");
        Screens.click(flow.findViewById(R.id.tv_save));
        Screens.waitFor(flow::isFinishing);

        // Only one record exists for this customer, so index 0 is the one just saved.
        Map<String, Object> record = CustomerEndpoints.recordsOf(id).get(0);
        List<Map<String, Object>> images = (List<Map<String, Object>>) record.get("imgArray");
        assertEquals(1, images.size());
        String url = (String) images.get(0).get("path");
        // The upload path is built from the record's commAllId and the image index, so the first
        // image of the record is named file0.jpg.
        assertEquals("http://files.oss.example/clientVisit/" + record.get("commAllId") + "/file0.jpg", url);
        // Reading the URL back must give the same bytes as the device picture, so the file is
        // stored unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    /** The first view of this type under root (with this text, if given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The search is depth-first and checks the root before its children, so a matching parent
        // wins over a matching child. The text cast runs only when text is non-null, so a text
        // should be given only with TextView types.
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return type.cast(root);
        }
        // A view that is not a group ends the search at itself. Children are visited in index
        // order, and the first non-null result stops the loop.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means nothing in this subtree matched; the tests use the result without checking
        // it.
        return null;
    }

    @Test
    public void theTimelinesAddEntryOpensTheFollowUpScreen() {
        // The id "K9" is never seeded in CustomerEndpoints; only the extras passed on to the next
        // screen are checked.
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", "K9").putExtra("name", "石岚").putExtra("phone", "13961110009"));
        FlowFragment timeline = new FlowFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the click on
        // the next line.
        flow.getSupportFragmentManager().beginTransaction().add(android.R.id.content, timeline).commitNow();
        Screens.click(timeline.getView().findViewById(R.id.ll_add));
        // The add entry must start another FlowActivity with the same id and phone extras it was
        // given.
        Intent add = Screens.started(flow, FlowActivity.class);
        assertEquals("K9", add.getStringExtra("id"));
        assertEquals("13961110009", add.getStringExtra("phone"));
    }

    @Test
    public void anEmptyFollowUpIsRefused() {
        Users.User owner = CustomerSupport.signInOwner("13860000002");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "石岚", "13961110002", "2", 0,
                owner.userId, owner.userName);
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", id).putExtra("name", "石岚").putExtra("phone", "13961110002"));
        // Saves with no content typed.
        Screens.click(flow.findViewById(R.id.tv_save));
        // The refusal toast must equal the content field's hint, so changing one without the other
        // breaks this check.
        assertEquals(((TextView) flow.findViewById(R.id.tv_flow_content)).getHint().toString(), Screens.latestToast());
        assertFalse(flow.isFinishing());
        // A refused save leaves the screen open and writes no record.
        assertTrue(CustomerEndpoints.recordsOf(id).isEmpty());
    }
}
