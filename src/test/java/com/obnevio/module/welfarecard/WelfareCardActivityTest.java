package com.obnevio.module.welfarecard;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Welfare cards: nothing in the tree opens the screen (it is started by its manifest
 * entry) or loads its cards; its pages show the lists posted to them on the app's event bus
 * (CouponPageFragment0-2, as the coupon screen posts its own), and an unused card's 使用 opens the
 * scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareCardActivityTest {

    @Test
    public void showsTheUnusedCardsAndScansToUseOne() {
        CardSupport.signIn("13820000061");
        WelfareCardActivity welfare = Screens.start(WelfareCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareCardActivity.class));
        TabLayout tabs = welfare.findViewById(R.id.my_sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());

        MycouponEntity.DataBean.sendBean card = new MycouponEntity.DataBean.sendBean();
        card.setCouponName("U塑福利卡");
        card.setDescription("到店体验一次");
        card.setUseMoney("0");
        card.setCouponClass("福利卡");
        welfare.presenter.repository.post("CouponPageFragment0", Collections.singletonList(card));
        WelfareCardPageFragment unused = (WelfareCardPageFragment) welfare.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = unused.getView().findViewById(R.id.rv);
        Screens.waitForAtLeast(list, 1);
        assertTrue(Screens.visibleTexts(welfare).contains("U塑福利卡"));

        Screens.clickRow(list, 0, R.id.tv_use);
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(welfare).getNextStartedActivity().getComponent().getClassName());
    }
}
