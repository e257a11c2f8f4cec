/*
 * Runs the "about" screen. It shows a version label and routes taps to a version check, a website
 * screen, or a call-permission flow that ends in the dialer. A version check goes through the
 * presenter to updateItem, which compares the server version with the installed one and posts code
 * 100, 200 or 300 to a VersionHandler. Its callbacks show a toast, an optional prompt, or go
 * straight to downloadOrInstall. downloadOrInstall installs the APK cached on external storage
 * only when its package name, version code and signatures match; in every other case it starts
 * DownLoadService.
 */
package com.obnevio.module.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevio.MyApplication;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.service.DownLoadService;
import com.obnevio.shared.util.AppUtil;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.VersionHandler;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.util.Arrays;

/**
 * 关于我们
 */
public class AboutNRBActivity extends BaseMvpActivity<SettingPresenter,SettingModel> implements View.OnClickListener,SettingContract.SettingView {

    private TextView versionView, checkUpView, titleView;
    private RelativeLayout wechatLayout, blogLayout, websiteLayout, callLayout;

    private StateView stateView;
    /**
     * Built again for each available-update result and dismissed inside its own click handler.
     */
    private PromptDialog updateDialog ;
    /**
     * Set from the server response in updateItem. It stays 0 until a response arrives, and
     * downloadOrInstall compares the cached APK against it.
     */
    private int serverVersionCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_set);
        bindViews();
    }

    private void bindViews() {
        stateView = StateView.inject(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("关于女人帮");

        checkUpView = (TextView) findViewById(R.id.checkUpTv);
        checkUpView.setOnClickListener(this);

        versionView = (TextView) findViewById(R.id.versionTv);

        wechatLayout = (RelativeLayout) findViewById(R.id.wechatLayout);
        blogLayout = (RelativeLayout) findViewById(R.id.blogLayout);
        websiteLayout = (RelativeLayout) findViewById(R.id.websiteLayout);
        callLayout = (RelativeLayout) findViewById(R.id.callLayout);

        wechatLayout.setOnClickListener(this);
        blogLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);

        // The label is a fixed string and does not come from AppUtil.getVersionCode, the value
        // updateItem uses.
        versionView.setText("当前版本号： V2.3.34");

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id. The check's result comes back asynchronously in
        // updateItem.
        if (v.getId() == checkUpView.getId()) {
            presenter.checkVersion();
        }
        else if (v.getId() == wechatLayout.getId()) {
            // 暂无操作
        }
        else if (v.getId() == blogLayout.getId()) {
            // 暂无操作
        }
        else if (v.getId() == websiteLayout.getId()) {
            startActivity(new Intent(this, WebsiteSettingActivity.class));
        }
        else if (v.getId() == callLayout.getId()) {
            /**
             * 打开拨号界面
             */
            CallPhonePermissions.requestCallPhone(this);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void dialPhone(String telNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void back(View view) {
        finish();
    }

    /**
     * 拨打热线电话
     */
    void callHotline() {
        String phone = "000-12345678";
        dialPhone(phone);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is handed to CallPhonePermissions, which decides whether the hotline is
        // dialed.
        CallPhonePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //=========版本更新回调============================
    private VersionHandler updateCallback = new VersionHandler(this,stateView) {
        @Override
        public void onNoUpdate() {
            ToastHelper.showSuccessToast("已是最新版本！");
        }

        @Override
        public void onUpdateAvailable(VersionEntity.DataBean data) {
            // Only the Dlg_Yes button goes on to downloadOrInstall; any other button just closes
            // the prompt.
            updateDialog = new PromptDialog(AboutNRBActivity.this, R.style.CustomDialog,
                    "发现新版本", data.getUpdateinfo(), false, "V" + data.getServerversion(), new PromptDialog.OnPromptClickListener() {
                @Override
                public void onClick2(View view) {
                    updateDialog.dismiss();
                    if (view.getId() == R.id.Dlg_Yes) {
                        downloadOrInstall(data);
                    }
                }
            });
            updateDialog.show();
        }

        @Override
        public void onForceUpdate(VersionEntity.DataBean data) {
            // A forced update skips the prompt. The toast appears even when a matching cached APK
            // is installed instead of downloaded.
            downloadOrInstall(data);
            ToastHelper.showSuccessToast("正在下载最新版本！");
        }
    };

    private void startDownload(VersionEntity.DataBean data) {
        // The service gets only the update URL, under the extra key "downloadurl".
        Intent intent = new Intent(AboutNRBActivity.this, DownLoadService.class);
        intent.putExtra("downloadurl", data.getUpdateurl());
        startService(intent);
    }

    //已下载的安装包可用则安装，否则重新下载
    private void downloadOrInstall(VersionEntity.DataBean data) {
      //获取当前应用存储路径
      String apkName = AppUtil.getAppName(MyApplication.getAppContext());
      // The path is the external storage root, then DownLoadService.apkDir, then the app name,
      // then ".apk". The same path is built again in both install branches below.
      String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ DownLoadService.apkDir+apkName+".apk";

        File fileCheck = new File(path);
        if (fileCheck.exists()) { //文件存在，判断包名与版本号
            try {
                // getPackageArchiveInfo returns null for a file it cannot parse. The resulting
                // exception lands in the catch below, which downloads again.
                PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
                // The archive's versionCode is compared with serverVersionCode, which updateItem
                // also compares with the installed versionCode.
                int versionCode = packageInfo.versionCode;

                PackageInfo myInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                String pkgName = packageInfo.packageName;
                // All three must hold. For example, if the server reports 235 and the cached
                // archive is 234, the APK is downloaded again.
                if (pkgName.equals(myInfo.packageName) && serverVersionCode == versionCode
                        && hasSameSignatures(packageInfo, myInfo)) { //是最新的，提示安装
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String apkName1 = AppUtil.getAppName(MyApplication.getAppContext());
                        String path1 = Environment.getExternalStorageDirectory().getAbsolutePath()+ DownLoadService.apkDir+apkName1+".apk";
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        File file = new File(path1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        /**
                         * 参数二 清单文件中配置provider时 自定义的名字 一般为包名.fileProvider
                         */
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.example.installapkdemo_ad22", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }else {
                        String apkName2 = AppUtil.getAppName(MyApplication.getAppContext());
                        String path2 = Environment.getExternalStorageDirectory().getAbsolutePath()+ DownLoadService.apkDir+apkName2+".apk";
                        AppUtil.installApk(getApplicationContext(), path2);
                    }
                }
                else {
                    startDownload(data);
                }
            } catch (Exception e) {
                // Any failure while inspecting the cached file, including a missing package, leads
                // to a fresh download.
                startDownload(data);
                e.printStackTrace();
            }
        }
        else {  //文件不存在，重新下载
            startDownload(data);
        }
    }

    /**
     * Requires at least one archive signature and element-by-element equality with the installed
     * app's array, so both the order and the count must match.
     */
    private boolean hasSameSignatures(PackageInfo archiveInfo, PackageInfo myInfo) {
        return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                && Arrays.equals(archiveInfo.signatures, myInfo.signatures);
    }

    @Override
    public void updateItem(Object result, int code) {
        Message message = Message.obtain();
        VersionEntity versionEntity = (VersionEntity) result;
        if (versionEntity.getData() != null) {
            // serverVersionCode is set here before any message is posted, so downloadOrInstall
            // compares against this response. A non-numeric version string throws
            // NumberFormatException, which is not caught here.
            serverVersionCode = Integer.parseInt(versionEntity.getData().getServerversion());
            int versionCode = Integer.parseInt(AppUtil.getVersionCode(this));

            if (versionCode >= serverVersionCode) {
                message.what = 100;  //无更新
                updateCallback.sendMessage(message);
            } else if (versionCode < serverVersionCode) {
                // Only the exact string "1" makes an update forced (what = 300); any other value,
                // including null, is an optional update (200).
                if (!("1".equals(versionEntity.getData().getLastforce()))) {  //非强制更新
                    message.what = 200;
                }
                else {  //强制更新
                    message.what = 300;
                }

                message.obj = versionEntity.getData();
                updateCallback.sendMessage(message);
            }
        }
        else {
            // A response without data is treated the same as "already up to date".
            message.what = 100;  //无更新
            updateCallback.sendMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();

    }

}
