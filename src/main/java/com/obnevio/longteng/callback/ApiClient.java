/*
 * Client for a remote HTTP service. openDevice packs its arguments into query parameters and hands
 * them to get. get sends a GET to the service base URL plus the path, with the session token in a
 * tokenCode header. get reports the raw body string or the error to a ResultCallback. openDevice
 * wraps its caller's callback so the body is first parsed from JSON into an
 * OffLineUseDetailEntity. Callers reach the client through a lazily created shared instance.
 */
package com.obnevio.longteng.callback;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.shared.util.AppSession;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ApiClient {
    private static ApiClient instance = null;

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /**
     * Returns true once the request has been handed to get. Returns false when callback is null,
     * in which case nothing is sent. It also returns false when building or sending throws, and
     * then callback gets onError with code 666.
     */
    public boolean openDevice(String tokenCode, String deviceCode, String clientId, String payType, ResultCallback callback)
    {
        boolean sent = false;
        if (callback != null) {
            try {
                HashMap params = new HashMap();
                params.put("tokenCode", tokenCode);
                params.put("deviceCode", deviceCode);
                params.put("payType", payType);
                params.put("clientId", clientId);
                get("appudp/open", params, new ResultCallback() {
                    @Override
                    public void onError(int code, Exception e) {
                        callback.onError(code,e);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        Gson gson = new Gson();
                        // If the body does not parse, the error is printed and callback gets
                        // onError with code 666.
                        OffLineUseDetailEntity deviceBean;
                        try {
                            deviceBean = gson.fromJson((String)obj, OffLineUseDetailEntity.class);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            callback.onError(666, e1);
                            return;
                        }
                        callback.onSuccess(deviceBean);
                    }
                }, 10000);
                sent = true;
            } catch (Exception e) {
                callback.onError(666, e);
            }
        }
        return sent;
    }


    public void get(String path, final HashMap<String, String> params, final ResultCallback callback, int id) throws Exception {
        String URL = "https://api.example/service/" + path;
        LogUtil.info("WebTools", "get_接口" + URL + ":" + params.toString());
        // The connect timeout is 5000 ms, and responses reach the callback as raw strings.
        com.zhy.http.okhttp.OkHttpUtils.get().url(URL).addHeader("tokenCode", AppSession.getToken())
                .params(params).id(id).build().connTimeOut(5000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exception, int responseId) {
                callback.onError(responseId, exception);
                exception.printStackTrace();
            }

            @Override
            public void onResponse(String response, int responseId) {
                callback.onSuccess(response);
                LogUtil.info("WebTools", "返回：" + response);
            }
        });
    }

}//end class
