package com.obnevio.module.work.record;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnevio.module.newwork.TokerActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lead records (拓客记录): found by name or phone, and turned into customers. */
@RunWith(RobolectricTestRunner.class)
public class TokerRecordActivityTest {

    @Test
    public void findsALeadAndAddsItAsACustomer() {
        Users.User owner = WorkSupport.signInOwner("13820000121", "美丽人生");
        String store = WorkSupport.store(owner);
        WorkEndpoints.addLead(store, "B1", "拼团", "周婷", "13950000001", 298);
        // Only this lead's phone ends in 0002; the other ends in 0001, so the search below matches
        // one row.
        String lead = WorkEndpoints.addLead(store, "B1", "拼团", "吴倩", "13950000002", 298);

        TokerActivity toker = Screens.start(TokerActivity.class);
        Screens.click(toker.findViewById(R.id.tv_toker_record));
        TokerRecordActivity[] records = new TokerRecordActivity[1];
        Screens.answered("appactivityDetail/getalldetail", () -> records[0] = Screens.next(toker, TokerRecordActivity.class));
        RecyclerView rows = records[0].findViewById(R.id.rv);
        Screens.waitForRows(rows, 2);

        EditText search = records[0].findViewById(R.id.et_select);
        search.setText("0002");
        // Search runs on the keyboard's search action, not on each change to the text.
        Screens.answered("appactivityDetail/getalldetail", () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        Screens.waitForRows(rows, 1);
        assertTrue(Screens.rowTexts(rows, 0).contains("吴倩"));

        Screens.clickRow(rows, 0, R.id.tv_add);
        // The add request finishes in the background, so the test waits for the stored isAdd to
        // become "1".
        Screens.waitFor(() -> "1".equals(WorkEndpoints.lead(lead).get("isAdd")));
        // Lets the pending UI work run, so the toast and the hidden button can be checked.
        Screens.settle();
        assertEquals("添加成功", Screens.latestToast());
        assertTrue(!Screens.row(rows, 0).findViewById(R.id.tv_add).isShown());
    }
}
