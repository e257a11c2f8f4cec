/*
 * Robolectric test that opens a customer's detail with one done project seeded and walks down
 * three screens. It goes from the done-project list to that project's records and then to one
 * record's detail, checking the texts each screen shows.
 */
package com.obnevio.module.customer.demand.had;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer's archive of done projects, down to the project's detail. */
@RunWith(RobolectricTestRunner.class)
public class HadProjectListActivityTest {

    @Test
    public void theDoneProjectsOfTheCustomerAreListed() {
        Users.User owner = CustomerSupport.signInOwner("13810100001");
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "田甜", "13911010001", "2", 0,
                owner.userId, owner.userName));
        item.setClientName("田甜");
        // The three strings are the duration in minutes, the price and the remaining count. For
        // example, "60" shows as "服务时长:60分钟" and "298" as "298元".
        CustomerEndpoints.addDoneProject(item.getClientId(), "全息经络", "60", "298", "3");
        DetailCustomerActivity detail = Screens.start(DetailCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailCustomerActivity.class).putExtra("item", item));
        // The detail screen's "done projects" entry opens HadProjectListActivity, which
        // Screens.next picks up as the next started screen.
        Screens.click(detail.findViewById(R.id.tv_had_project));
        HadProjectListActivity projects = Screens.next(detail, HadProjectListActivity.class);
        RecyclerView rows = projects.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        List<String> texts = Screens.visibleTexts(projects);
        assertTrue(texts.contains("全息经络"));
        assertTrue(texts.contains("服务时长:60分钟"));
        assertTrue(texts.contains("298元"));
        // The remaining count is shown after a full-width colon and a space.
        assertTrue(texts.contains("剩余次数： 3"));

        Screens.clickRow(rows, 0, 0);
        HadProjectListDetailActivity records = Screens.next(projects, HadProjectListDetailActivity.class);
        RecyclerView recordRows = records.findViewById(R.id.rv);
        // The records screen must list at least three rows for the one seeded project before the
        // first row is tapped.
        Screens.waitForAtLeast(recordRows, 3);
        Screens.clickRow(recordRows, 0, 0);
        HadProjectInDetailActivity one = Screens.next(records, HadProjectInDetailActivity.class);
        // The detail title is the project's name followed by "详情".
        assertEquals("全息经络详情", ((TextView) one.findViewById(R.id.tv_title)).getText().toString());
    }
}
