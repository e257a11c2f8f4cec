package com.yiyanjia.dsdorg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnevio.MyApplication;
import com.obnevio.shared.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 * <p/>
 * WeChat opens this activity (the name its SDK requires: the app's package + ".wxapi.WXPayEntryActivity")
 * with the result of a PayReq sent through MyApplication.wxApi. The result goes to the payment
 * screens as the broadcast "android.intent.action.PAY_STATE" with "type" 0 (paid), 1 (failed) or
 * 2 (cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.debug(TAG, "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int type;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                type = 0;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                type = 2;
            } else {
                type = 1;
            }
            Intent intent = new Intent("android.intent.action.PAY_STATE");
            intent.putExtra("type", type);
            sendBroadcast(intent);
        }
        finish();
    }
}
