/*
 * Downloads an APK from the URL in the start intent through the system DownloadManager, then hands
 * the finished file to the package installer. onStartCommand deletes any old copy at the fixed
 * external-storage path and calls startDownload. startDownload enqueues the request, remembers its
 * id and registers DownloadCompleteReceiver. The receiver acts only on the broadcast for that id:
 * it checks the status through isDownloadSuccessful, starts the install or shows an error, and
 * stops the service. onDestroy unregisters the receiver.
 */
package com.obnevio.shared.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.obnevio.MyApplication;
import com.obnevio.shared.util.AppUtil;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;

import java.io.File;

public class DownLoadService extends Service {
    private static final String logTag = DownLoadService.class.getSimpleName();
    /**
     * Public storage subdirectory. It is used as the download destination and again to rebuild the
     * file path in onStartCommand and in the receiver, so all three point at the same file only
     * while this value stays the same.
     */
    public static String apkDir = "/ladybang/apk/";
    private DownloadManager downloadManager;
    private String downloadUrl;
    private DownloadCompleteReceiver completeReceiver;
    /**
     * Stays -1 until enqueue returns a real id. The receiver compares each broadcast's id with it,
     * so only this service's most recent download triggers an install.
     */
    private long downloadId = -1;

    private void startDownload() {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        /**每次下载需要创建DownloadManager.Request*/
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        /**定制网络恋下载*/
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        /**默认不允许下载of漫游网络*/
        request.setAllowedOverRoaming(false);
        // The MIME type comes from the URL's extension, so a URL ending in ".apk" looks up "apk".
        // MimeTypeMap returns null for an extension it does not know, and that null is what gets
        // logged and set.
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
        LogUtils.debug(logTag, "apk文件类型：" + mimeString);
        request.setMimeType(mimeString);
        /**在通知栏显示下载*/
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        /** 显示下载窗口 */
        request.setVisibleInDownloadsUi(true);
        // The file is named after the app label plus ".apk". The same label is used later to
        // rebuild the path for deletion and install.
        String fileName = AppUtil.getAppName(MyApplication.getAppContext());
        request.setDestinationInExternalPublicDir(apkDir, fileName+".apk");
        request.setTitle(fileName);
        downloadId = downloadManager.enqueue(request);
        // The receiver is created and registered once per service instance. A second start command
        // overwrites downloadId but reuses this receiver, so only the newest download is acted on.
        if (completeReceiver == null) {
            completeReceiver = new DownloadCompleteReceiver();
            registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

    }

    /**
     * Returns true only when the query finds a row for this id and its status column is
     * STATUS_SUCCESSFUL. A null cursor or an empty result gives false, and the cursor is closed in
     * finally on every path.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String fileName = AppUtil.getAppName(MyApplication.getAppContext());
        downloadUrl = intent.getStringExtra("downloadurl");
        // Deleting the stale file at this path first means the install step, which rebuilds the
        // same path, finds the new download and not an older copy.
        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + apkDir + fileName +".apk";
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
        // If enqueue fails (the toast points to storage permission), the service stops only when
        // no receiver was registered yet. If a receiver exists, an earlier download may still be
        // pending, so the service stays alive to handle it.
        try {
            startDownload();
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastHelper.showErrorToast("下载失败，请检查系统权限是否开启");
            if (completeReceiver == null) {
                stopSelf();
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {

        // The receiver exists only once startDownload has reached registration. This check avoids
        // unregistering a receiver that was never registered.
        if (completeReceiver != null)

        {
            unregisterReceiver(completeReceiver);
        }

        super.onDestroy();

    }

    /**
     * 广播接受者
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts for other downloads carry different ids. They are ignored
                // without stopping the service.
                if (downId != downloadId) {
                    return;
                }
                if (!isDownloadSuccessful(downId)) {
                    ToastHelper.showErrorToast("下载失败");
                } else if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // 7.0 以上
                    String fileName = AppUtil.getAppName(MyApplication.getAppContext());
                    String apkPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + apkDir + fileName +".apk";
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    File apkFile = new File(apkPath);
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri contentUri = FileProvider
                            .getUriForFile(
                                    context,
                                    "com.example.installapkdemo_ad22",
                                    apkFile);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(contentUri,
                            "application/vnd.android.package-archive");
                    context.startActivity(install);
                } else {

                    // Here the URI only serves as a presence check: it is null when the download
                    // has no usable file. The install itself uses the rebuilt path.
                    Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downId);
                    if (downloadFileUri != null) {
                        if (id == downId) {
                            String fileName = AppUtil.getAppName(MyApplication.getAppContext());
                            String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + apkDir + fileName + ".apk";
                            AppUtil.installApk(getApplicationContext(), apkPath);
                        }
                    } else {
                        ToastHelper.showErrorToast("下载失败");
                    }
                }
                // Stops after every matching completion, whether it succeeded or failed. onDestroy
                // then unregisters the receiver.
                DownLoadService.this.stopSelf();
            }
        }
    }
}
