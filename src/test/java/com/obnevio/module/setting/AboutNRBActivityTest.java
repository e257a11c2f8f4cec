/*
 * Tests the about page against a local business server whose published version is set before each
 * test. The installed build shows V2.3.34, and publishVersion's first argument is measured against
 * it. Publishing 1 is reported as up to date, while 2 and 3 are offered as newer. A non-forced
 * update opens a prompt whose Yes either starts DownLoadService or, when a matching archive is
 * already on disk, starts an install. A forced one downloads without asking. The hotline and
 * website rows are checked last.
 */
package com.obnevio.module.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.TextView;

import com.obnevio.shared.service.DownLoadService;
import com.obnevio.shared.util.AppUtil;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.AccountEndpoints;
import standin.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About page, version check and the self-update download. */
@RunWith(RobolectricTestRunner.class)
public class AboutNRBActivityTest {

    /**
     * The URL each test publishes, compared later with the downloadurl extra of the started
     * service.
     */
    private static final String APK = "https://files.example/apk/dsdorg.apk";

    /**
     * Runs once per class, so every test shares one server and only the published version is reset
     * between tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** The version check answers no version again, as at the start, so no later screen offers an update. */
    @After
    public void unpublishTheVersion() {
        AccountEndpoints.unpublishVersion();
    }

    private static AboutNRBActivity open() {
        AboutNRBActivity activity = Robolectric.buildActivity(AboutNRBActivity.class).setup().get();
        assertEquals("当前版本号： V2.3.34", ((TextView) activity.findViewById(R.id.versionTv)).getText().toString());
        return activity;
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadRequested() {
        // The version is published before the screen opens, and the check runs only when the row
        // is tapped.
        AccountEndpoints.publishVersion(2, "修复了一些问题", APK, false);
        AboutNRBActivity activity = open();
        Screens.click(activity.findViewById(R.id.checkUpTv));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the prompt is what starts the download service.
        Screens.click(dialog.findViewById(R.id.Dlg_Yes));

        Intent service = AccountSupport.nextStartedService(DownLoadService.class);
        assertEquals(APK, service.getStringExtra("downloadurl"));

        // The service hands the URL to the system's download manager, which from Android 10 on takes
        // only standard public folders; the app's own /ladybang/apk/ is refused, and the service
        // says so.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        // Only the toast is checked. The command is run by hand with flags 0 and start id 1,
        // because Robolectric does not run started services on its own.
        assertEquals("下载失败，请检查系统权限是否开启", Screens.latestToast());
    }

    @Test
    public void aDownloadedApkOfTheNewVersionIsInstalledNotDownloadedAgain() throws Exception {
        AccountEndpoints.publishVersion(2, "修复了一些问题", APK, false);
        AboutNRBActivity activity = open();
        // The path is built the same way the service builds its download target: external storage
        // root, then DownLoadService.apkDir, then the app name and ".apk". The file itself stays
        // empty.
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir
                + AppUtil.getAppName(activity) + ".apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        // The installed package and the archive get the same signature, and the archive's version
        // code 2 equals the published one. Under these conditions, Yes leads to an install intent
        // and no download.
        Signature[] signatures = {new Signature("0a0b0c")};
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = signatures;
        PackageInfo downloaded = new PackageInfo();
        downloaded.packageName = activity.getPackageName();
        downloaded.versionCode = 2;
        downloaded.versionName = "2.3.35";
        downloaded.signatures = signatures;
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), downloaded);

        Screens.click(activity.findViewById(R.id.checkUpTv));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.Dlg_Yes));
        // The install is an ACTION_VIEW intent with the package-archive MIME type. The null
        // service assertion that follows shows no download was started as well.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(AccountSupport.nextStartedService(DownLoadService.class));
    }

    @Test
    public void theSameVersionIsUpToDate() {
        // Version 1 matches the installed build, so a toast is awaited and no service is started.
        AccountEndpoints.publishVersion(1, "当前版本", APK, false);
        AboutNRBActivity activity = open();
        Screens.click(activity.findViewById(R.id.checkUpTv));
        Screens.waitFor(() -> "已是最新版本！".equals(Screens.latestToast()));
        assertNull(AccountSupport.nextStartedService(DownLoadService.class));
    }

    @Test
    public void aForcedUpdateDownloadsWithoutAsking() {
        // The forced flag skips the prompt, so the download starts right after the check with no
        // dialog to confirm.
        AccountEndpoints.publishVersion(3, "必须更新", APK, true);
        AboutNRBActivity activity = open();
        Screens.click(activity.findViewById(R.id.checkUpTv));
        Screens.waitFor(() -> "正在下载最新版本！".equals(Screens.latestToast()));
        Intent service = AccountSupport.nextStartedService(DownLoadService.class);
        assertEquals(APK, service.getStringExtra("downloadurl"));
    }

    @Test
    public void theHotlineIsDialledAndTheWebsiteOpened() {
        // The permission is granted before the screen is built, and the hotline then arrives as an
        // ACTION_DIAL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        AboutNRBActivity activity = open();
        Screens.click(activity.findViewById(R.id.callLayout));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-12345678", dial.getData().toString());

        // getNextStartedActivity consumes intents in order, and the dial intent was taken above,
        // so the next one is the website screen.
        Screens.click(activity.findViewById(R.id.websiteLayout));
        assertEquals(WebsiteSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
