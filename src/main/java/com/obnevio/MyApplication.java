/*
 * Application subclass that sets up process-wide libraries at startup and exposes shared static
 * state: the app instance, a WeChat API handle, a token field and a random code. onCreate runs its
 * setup calls in a fixed order. On API level 28 or newer it then uses reflection to mark the
 * platform's hidden-API warning as already shown. MultiDex is installed in attachBaseContext,
 * which runs before onCreate.
 */
package com.obnevio;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnevio.shared.service.InitializeService;
import com.obnevio.shared.util.AppContextHolder;
import com.obnevio.shared.util.ScreenAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends MultiDexApplication {
    private static MyApplication instance;
    public static String identifier ="";
    public static IWXAPI wxApi;
    public static String token;
    public static int randomCode;
    @Override
    public void onCreate() {
        super.onCreate();
        // Math.random is in [0,1), so randomCode falls between 0 and 999999; for example, 0.4271
        // gives 427100.
        randomCode = (int) (Math.random() * 1000000);
        // Set before the helpers below run, so getAppContext already returns this instance while
        // they initialise.
        instance = this;
        AppContextHolder.init(this);
        Fresco.initialize(this);
        MultiDex.install(this);
        ScreenAdapter.init(this);
        InitializeService.start(this);
        if (Build.VERSION.SDK_INT >= 28) {
            disableHiddenApiWarning();
        }
        StatService.registerActivityLifecycleCallbacks(this);

        //微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    private void disableHiddenApiWarning() {
        // Any reflection failure is printed and ignored, so startup continues.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
