/*
 * Base screen that fixes the setup order for every activity built on it. onCreate caches the
 * application and the activity, then onPostCreate binds views with ButterKnife and calls the
 * overridable init hooks in a set sequence, ending with loadData. It also makes the status bar
 * translucent and tinted, and applies dark status-bar text through reflection on a vendor window
 * class. The back key can be made a press-twice-to-finish gesture. Runtime permission results go
 * through EasyPermissions, which offers the system settings screen when a permission has been
 * permanently denied.
 */
package com.obnevio.shared.mvpframe.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obnevio.MyApplication;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ScreenAdapter;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p/>
 * activity基类
 * <p/>
 */
public class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private BaseActivity currentActivity;
    /**
     * Time in milliseconds of the last back press that armed the exit. It starts at 0, so the
     * first press always arms rather than finishes.
     */
    private long lastBackPressTime;
    private MyApplication app;   //应用程序的上下文变量
    private boolean doubleBackToExit  = false;  //返回退出exitApp
    /**
     * Read in onPostCreate twice: by initStatusBar as the tint switch and by
     * setMiuiStatusBarDarkMode as the dark-text switch.
     */
    private boolean statusBarDark = true;   //状态栏黑色字体
    /**
     * Color resource for the tint; a subclass may replace it before onPostCreate, which is when
     * initStatusBar reads it.
     */
    protected int statusBarColor = R.color.white;   //状态栏颜色
    /**
     * Inserted into the rationale text of the settings dialog shown from onPermissionsDenied.
     */
    public String permissionAppName = "";   //请求应用的权限

    /**
     * Only has effect when called before onPostCreate reads the flag, for example from a
     * subclass's onCreate.
     */
    public  void disableStatusBarDark(){
        statusBarDark = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (app == null) {
            app = (MyApplication) getApplication();
        }
        // Kept so adaptScreenWidth can hand the activity to ScreenAdapter.
        this.currentActivity = this;
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after a subclass's onCreate has had the chance to set the content view, so
        // ButterKnife finds the views. Binding comes before every hook, so bound fields are ready
        // inside them.
        ButterKnife.bind(this);//初始化黄油刀控件绑定框架
        adaptScreenWidth();
        initViews();//初始化相关布局
        initView();
        initStatusBar();
        initData();
        initListeners();
        initListener();
        // Extras are read only after initData and the listeners have run, so initData cannot rely
        // on anything initExtras sets.
        initExtras();
        loadData();
        // Runs after all hooks, so a disableStatusBarDark call made inside a hook still changes
        // the dark-text flag here, even though the tint was already set.
        setMiuiStatusBarDarkMode(statusBarDark, this);
    }

    public void adaptScreenWidth() {
        ScreenAdapter.adaptWidth(currentActivity);
    }

    /**
     *修改状态栏
     *通过状态栏的沉浸来完成UI的布局，内容填充至状态栏
     */
    private void initStatusBar() {
        // FLAG_TRANSLUCENT_STATUS and the tint manager need API 19, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            com.readystatesoftware.systembartint.SystemBarTintManager statusBarHelper = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            // Tint follows statusBarDark, so a screen that disabled dark text also gets no tinted
            // bar.
            statusBarHelper.setStatusBarTintEnabled(statusBarDark);
            statusBarHelper.setStatusBarTintResource(statusBarColor);
        }
    }

    //让状态栏与背景融合
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on){
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on){
            // Sets or clears only this one bit and leaves the other window flags as they were.
            winParams.flags |= bits;
        } else{
            winParams.flags &= ~bits;
            }
        // The changed params take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        // A null bundle starts the target with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 通过返回键判断是否需要双击退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over only when doubleBackToExit is set; every other key, and back without
        // the flag, gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && doubleBackToExit) {
            // Example: a last armed press at 5000 ms and a new press at 10000 ms are 5000 apart,
            // so the new press re-arms. A following press at 11500 ms is 1500 apart, within 2000,
            // so the activity finishes. In both cases the key is consumed by returning true.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 初始化界面中所需数据
     */
    public void initData() {
    }

    /**
     * 初始化所有布局
     */
    public void initViews() {
    }

    /**
     * 初始化所有布局的事件监听
     */
    public void initListeners() {

    }

    /**
     * 获取传递过来的参数
     */
    public void initExtras() {

    }

    /**
     * The hooks most screens override instead of the ones above: the views after initViews, the
     * listeners after initListeners, and the first data request once all others have run.
     */
    public void initView() {
    }

    public void initListener() {
    }

    public void loadData() {
    }
    /**
     * The window class and its dark-mode constant are looked up by reflection. Where they don't
     * exist, Class.forName or getMethod throws and the exception is only printed. darkmode picks
     * either the flag or 0 as the first argument, and the flag itself is always the second.
     */
    public void setMiuiStatusBarDarkMode(boolean darkmode, Activity activity) {
        // 状态栏黑色字体
        // 小米的misc类
        Class<? extends Window> clazz = activity.getWindow().getClass();
        int darkModeFlag=0;
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(activity.getWindow(), (darkmode ? darkModeFlag : 0) , darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    // ***************************************
    // * 6.0权限管理
    // ***************************************
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as the callback, which leads to
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.debug("EasyPermissions","获取成功的权限" + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial is left alone. Only when at least one permission is permanently denied
        // does it offer the app's settings screen, since asking again would not bring up the
        // system dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this).setTitle("权限申请")
                    .setRationale("请确保应用开启"+permissionAppName+"的权限，否则可能会影响使用，是否打开设置")
                    .build()
                    .show();
        }
    }
}
