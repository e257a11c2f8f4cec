/*
 * Requests key data for login from one fixed endpoint through the shared ApiManager's home API,
 * logs that endpoint at debug level, and returns the API's Observable without mapping it.
 */
package com.obnevio.module.model;

import android.content.Context;

import com.obnevio.module.contract.LoginContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    private static final String TAG = LoginModel.class.getSimpleName();

    @Override
    public Observable<String> login(Context context, boolean isTalent, String username, String password) {

        String endPoint = "https://api.example/ayzk/appsysnrblogin/getkey";
        LogUtils.debug(TAG, "getKeyData endPoint:" + endPoint);

        return ApiManager.getInstance(context).getHomeApi().getKeyData(endPoint);
    }
}
