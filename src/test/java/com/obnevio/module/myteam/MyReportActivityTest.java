package com.obnevio.module.myteam;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obnevio.module.view.activity.home.MyReportActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The team report page, opened from a company of the team. The page is the report web
 * app at its fixed address; under Robolectric the web view loads nothing, so this checks what the
 * screen asks of it: the address, JavaScript, the bridges the page calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {

    @Test
    public void aCompanyOpensTheReportPage() {
        long now = System.currentTimeMillis();
        TeamData.seed("13900000171", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = MyTeamActivity1Test.openMyTeam();
        RecyclerView agents = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(agents) == 2);

        Screens.clickRow(agents, 0, R.id.root);
        MyReportActivity report = Screens.next(screen, MyReportActivity.class);
        WebView web = report.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://203.0.113.44:8080/#/reportMain?userId=demo000000000001&device=0", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(page.getJavascriptInterface("gotoApp"));
        assertNotNull(page.getJavascriptInterface("sonic"));

        Screens.click(report.findViewById(R.id.iv_back));
        assertTrue(report.isFinishing());
    }
}
