package com.obnevio.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;

/**
 * 描述：启动页，有 token 时进入主页，没有时进入登录页
 */
public class LaunchActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean loggedIn = !UiUtils.isTokenEmpty(AppSession.getToken());
    startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
    finish();
  }
}
