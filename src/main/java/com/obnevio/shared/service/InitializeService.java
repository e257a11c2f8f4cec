/*
 * Runs one-time SDK setup on the IntentService worker thread. start() sends an intent with action
 * "initApplication", and onHandleIntent calls initSdks only for that action. initSdks sets a
 * StrictMode VM policy, limits crash-report uploads to the main app process, and initializes the
 * messaging and push SDKs. readProcessName supplies the current process name from /proc.
 */
package com.obnevio.shared.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.obnevio.FeatureFlags;
import com.obnevio.shared.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class InitializeService extends IntentService
{
    public InitializeService()
    {
        super("InitializeService");
    }

    public static void start(Context ctx)
    {
        Intent intent = new Intent(ctx, InitializeService.class);
        // This action string must match the check in onHandleIntent; intents without it do
        // nothing.
        intent.setAction("initApplication");
        ctx.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null && "initApplication".equals(intent.getAction())) {
            initSdks();
        }
    }

    private void initSdks()
    {
        // the policy is applied before detectFileUriExposure is set, so file URI exposure is not detected
        StrictMode.VmPolicy.Builder builder =
                new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = readProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled when the process name equals the package name (the main process) or
        // could not be read (null). A secondary process such as "pkg:remote" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", FeatureFlags.enabled, strategy);

        //初始化Manyou
        JMessageClient.setDebugMode(true);
        // The init result is only logged. A false result does not stop push initialization below.
        boolean manyouIsSuccess = JMessageClient.init(this,true);
        LogUtils.verbose("JMessageClient", "manyouIsSuccess=" + manyouIsSuccess);

        //初始化JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. The kernel separates and ends arguments with
     * NUL characters, and trim() strips them because it removes every char up to U+0020. Any error
     * returns null, and an empty line is returned unchanged.
     */
    private static String readProcessName(int pid)
    {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            // Runs after the return value is computed, so the reader is closed on success and on
            // failure.
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}
