/*
 * Scans a QR code or barcode through QrManager and routes the text by launch type and, for the
 * default type, by its prefix and suffix. Types 2 and 4 send binding or coupon requests through
 * the presenter, and type 3 returns the raw text to the caller. The default type handles encrypted
 * invitation (ZZ…END) and card-transfer (BB…END) codes, offline devices (AA…END) and online
 * devices. Device flows fetch a price scheme and let the user pick a card or payment on
 * ScanCardActivity. They then either open the device online through ApiClient or fetch an offline
 * key. Presenter results return through showData, and failures offer a retry dialog that restarts
 * scanning.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obnevio.longteng.callback.ApiClient;
import com.obnevio.longteng.callback.ResultCallback;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.longteng.utils.myzxing.zxing.camera.CameraManager;
import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.RerciveEntity;
import com.obnevio.module.bean.ShareCardEntity;
import com.obnevio.module.bean.normalbean.CodePaySelectEntity;
import com.obnevio.module.bean.requestbean.DevcouponEntity;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.responsebean.BingInstrumentEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.instrument.InstrumentSuccessActivity;
import com.obnevio.module.scan.offline.UseDetailActivity;
import com.obnevio.module.view.activity.bluetooth.BTHome_808Activity;
import com.obnevio.module.view.activity.bluetooth.HexConverter;
import com.obnevio.module.view.activity.card.ScanCardActivity;
import com.obnevio.module.wallet.RechargeActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.dialog.CodePayDialog;
import com.yiyanjia.dsdorg.R;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;

public final class ScanActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {


    private static final String LOG_TAG = ScanActivity.class.getSimpleName();
    /**
     * Static, so the two-second guard in onScanResult also spans separate activity instances
     * within the same process.
     */
    private static long lastScanTime = 0;

    /**
     * Created lazily on the first accepted scan and used only to stop the preview.
     */
    private CameraManager cameraManager;//摄像头

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Launch type taken from the "type" extra. Values 2, 3 and 4 select the special flows in
     * onScanResult, and anything else selects the device and QR-code flows.
     */
    private int scanType = 0;
    private CodePayDialog loadingDialog;
    private CodePaySelectEntity paySelect;
    /**
     * Set in onScanResult before the price scheme is fetched. onActivityResult reads it to choose
     * between sendOpenCommand and presenter.getKey.
     */
    private int mode = 0;//0 是在线开灯  1  是离线开灯
    /**
     * Device code from the latest device scan. For offline codes it keeps the AA prefix and the
     * END suffix.
     */
    private String scannedCode = "";
    /**
     * Filled when the presenter returns a price scheme. The offline-key branch of showData and the
     * recharge path both read it, so it must arrive before either runs.
     */
    private PriceSchemeEntity priceScheme;
    private Context context;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);

        tv_title.setText("");
        context = this;

        // Defaults to 0, which selects the device and QR-code flows.
        scanType = getIntent().getIntExtra("type", 0);

        if (scanType == 2) {
            tv_title.setText("");
        } else if (scanType == 3) {
            tv_title.setText("");
        } else if (scanType == 4) {
            tv_title.setText("");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        super.initData();
        // Scanning starts as soon as data initialisation runs, with no button press needed.
        startScan();
    }


    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_scan)
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scan:
                startScan();
                break;
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 判断用户等级是否不低于7
     */
    private boolean onEditClick() {
        // A missing or non-numeric grade leaves the value at 0, so the check fails. For example,
        // "7" passes, while "6" or "abc" does not.
        int userGrade = 0;
        if (!UiUtils.isEmpty(AppSession.getGrade())) {
            try {
                userGrade = Integer.parseInt(AppSession.getGrade());
                LogUtils.debug("userGrade", "userGrade:" + userGrade);
            } catch (Exception e) {
            }
        }
        if (userGrade >= 7) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 对接受的内容解密
     *
     * @throws Exception
     */
    public static String decryptCode(String code) throws Exception {
        // The text is Base64-decoded, decrypted with DES in the provider's default mode and
        // padding, then turned into a String using the platform charset. Bad Base64, padding or
        // key data throws, and callers catch this to show the retry dialog.
        Cipher cipher = createDesCipher();
        SecretKey key = createDesKey();
        LogUtils.debug("QRCode", "QRCode" + "-----:");
        cipher.init(Cipher.DECRYPT_MODE, key);/// 解密
        LogUtils.debug("QRCode", "QRCode" + "+++++:");
        return new String(cipher.doFinal(Base64.decodeBase64(code.getBytes())));
    }

    /**
     * 创建DES解密类
     *
     * @throws Exception
     */
    private static Cipher createDesCipher() throws Exception {
        return Cipher.getInstance("DES");
    }

    /**
     * Turns the string's bytes into a DES key through SecretKeyFactory; DESKeySpec uses the first
     * 8 bytes.
     */
    private static SecretKey createDesKey() throws Exception {
        String key = "";
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(desKeySpec);
    }

    /**
     * 扫描失败弹窗提示
     */

    public void showRetryDialog(String message) {
        // The dialog cannot be cancelled, so the user must choose. The positive button restarts
        // the scanner and the negative button closes the activity.
        new MaterialDialog.Builder(this).content("" + UiUtils.formatMessage(message)).positiveText("").negativeText("").onPositive(new
                MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startScan();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                finish();
            }
        }).cancelable(false).show();

    }

    /**
     * 在线开灯
     */
    private void sendOpenCommand(final String deviceCode, final String clientId, final String payType) {
        // Online opening sends the session token, device code, client id and pay type to
        // ApiClient.openDevice. The loading view stays up until either callback hides it.
        LogUtils.debug(LOG_TAG, "appudp_open000:" + deviceCode);
        stateView.show();

        ApiClient.getInstance().openDevice(AppSession.getToken(), deviceCode, clientId, payType, new ResultCallback() {
            @Override
            public void onError(int requestCode, Exception ex) {
                LogUtil.error(LOG_TAG, "appudp_open:onError:" + requestCode);
                stateView.hide();
                ToastHelper.showErrorToast("");
                // After a failure the retry dialog appears about 5 seconds later. The wait runs on
                // a worker thread so the UI is not blocked. The isFinishing check skips the dialog
                // if the user has left in the meantime.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5000);
                            // 弹窗需在主线程创建
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        showRetryDialog("");
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onSuccess(Object response) {
                stateView.hide();
                // Any exception while handling the response is printed and otherwise ignored.
                try {
                    OffLineUseDetailEntity mData = (OffLineUseDetailEntity) response;
                    ToastHelper.showSuccessToast(mData.getMsg());
                    Gson gson = new Gson();
                    LogUtils.debug(LOG_TAG, "appudp_open111:" + gson.toJson(mData));
                    // A set flag means the device was opened. An empty key in the returned data is
                    // shown as success on the detail screen, and a non-empty key as not
                    // successful.
                    if (mData.isFlag()) {
                        LogUtils.debug(LOG_TAG, "appudp_open22:" + gson.toJson(mData));
                        Intent intent = new Intent(ScanActivity.this, UseDetailActivity.class);
                        if (UiUtils.isEmpty(mData.getData().getKey())) {
                            intent.putExtra("success", true);
                        } else {
                            intent.putExtra("success", false);
                        }
                        intent.putExtra("entity", mData);
                        startActivity(intent);
                    } else {
                        // When the open is refused, either a dialog lets the user resend the same
                        // command or rescan, or scanning restarts directly.
                        if (!UiUtils.isEmpty(mData.toString()) && mData.getMsg().contains("")) {
                            new MaterialDialog.Builder(ScanActivity.this).content("").positiveText("").
                                    negativeText("").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    sendOpenCommand(deviceCode, clientId, payType);
                                    dialog.dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startScan();
                                    dialog.dismiss();
                                }
                            }).cancelable(false).show();

                        } else {
                            startScan();
                        }
                        LogUtils.info(LOG_TAG, mData.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void showData(Object data) {
        // Dispatches on the type of the presenter's result. Anything not matched is treated as a
        // String message.
        if (data instanceof OffLineUseDetailEntity) {
            OffLineUseDetailEntity mData = (OffLineUseDetailEntity) data;
            Gson gson = new Gson();
            Log.i(LOG_TAG, "OffLineUseDetailEntity:=" + gson.toJson(mData));
            // Only a 54-character key is accepted. Characters 6–9 and 10–13 are read as hex
            // counts, and characters 14–45 form the 32-character key part. For example, "003C" at
            // 6–9 gives bt_time 60.
            if (mData != null && mData.getData().getKey() != null && mData.getData().getKey().length() == 54) {
                String getkey = mData.getData().getKey();
                String set4 = getkey.substring(14, 46);
                String tim1 = getkey.substring(6, 10);
                String usd1 = getkey.substring(10, 14);
                int bt_time = Integer.parseInt(tim1, 16);
                int bt_used = Integer.parseInt(usd1, 16);
                Log.e("bt_time", "--bt_time=" + bt_time);
                Log.e("getkey", "--getkey length=" + set4.length());
                AppSession.setBtTime(bt_time);
                AppSession.setBtUsed(bt_used);
                AppSession.setBtOpen("open");
                AppSession.setBtKey(set4);
                AppSession.setBtKey2(getkey);
                // priceScheme must already hold the scheme for this device, because its wireless
                // address is stored for the Bluetooth screen.
                AppSession.setBtAddress(HexConverter.formatAddress(priceScheme.getData().getWireless().getAddr()));
                AppSession.clearLastStartTime();
                AppSession.setBtLightNum(mData.getData().getLightNum());
                AppSession.setBtLightWarn(mData.getData().getLightWarn());
                // Posts an event through the presenter's repository before the Bluetooth screen
                // opens. This activity then finishes.
                presenter.repository.post("setOnbt_open", "");

                Intent intent = new Intent(context, BTHome_808Activity.class);
                intent.putExtra("Key", getkey);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, UseDetailActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("entity", mData);
                startActivity(intent);
            }

        } else if (data instanceof ShareCardEntity) {
            Intent intent = new Intent(this, InstrumentSuccessActivity.class).putExtra("type", 1);
            intent.putExtra("item", (ShareCardEntity) data);
            startActivity(intent);
        } else if (data instanceof BingInstrumentEntity) {
            Intent intent = new Intent(this, InstrumentSuccessActivity.class).putExtra("type", 2);
            intent.putExtra("item", ((BingInstrumentEntity) data).getData());
            startActivity(intent);
        } else if (data instanceof PriceSchemeEntity) {
            // Kept for the later offline-key and recharge steps. ScanCardActivity answers under
            // request 990 with result code 991 or 992.
            priceScheme = (PriceSchemeEntity) data;
            Intent intent = new Intent(context, ScanCardActivity.class);
            intent.putExtra("PriceSchemeEntity", priceScheme);
            startActivityForResult(intent, 990);
        } else {
            // Treats the data as a success message, then returns RESULT_OK to the caller.
            ToastUtil.showSuccessLong((String) data);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void release() {
        super.release();
        // Both release and showError end by offering a rescan.
        showRetryDialog("");
    }

    /**
     * 出错时提示重新扫码
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        showRetryDialog("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 991 carries a card choice. Its client id and card type are used for the online
        // open or the offline key request, depending on mode.
        if (requestCode == 990 && resultCode == 991) {
            GetcrdetypeEntity.DataBean item = (GetcrdetypeEntity.DataBean) data.getSerializableExtra("data");
            if (mode == 0) {
                sendOpenCommand(scannedCode, item.getClientId(), item.getCardType());
            } else if (mode == 1) {
                presenter.getKey(item.getDeviceName(), scannedCode, item.getClientId(), item.getCardType());
            }
        } else if (requestCode == 990 && resultCode == 992) {
            CodePaySelectEntity selectEntity = (CodePaySelectEntity) data.getSerializableExtra("data");
            // Result 992 carries a payment choice. Types other than MONEYPAY, BBPAY and coupon are
            // sent with the current user as client id, but only when the card-type check passes.
            if (!"MONEYPAY".equals(selectEntity.getType()) && !"BBPAY".equals(selectEntity.getType())
                    && !"coupon".equals(selectEntity.getType())) {

                if ("".equals(selectEntity.getCardType())) {
                    if (mode == 0) {
                        sendOpenCommand(scannedCode, AppSession.getUserId(), selectEntity.getType());
                    } else if (mode == 1) {
                        presenter.getKey(selectEntity.getDeviceName(), scannedCode, AppSession.getUserId(), selectEntity.getType());
                    }
                }
            } else {
                // For those three types, an empty type sends the user to recharge. The balance
                // comes from the price scheme, or is empty when the scheme has no user record.
                // This activity finishes right after launching the recharge screen.
                if (UiUtils.isEmpty(selectEntity.getType())) {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    String balance;
                    if (priceScheme.getData().getNrbUser() != null) {
                        balance = priceScheme.getData().getNrbUser().getSurplusMoney() + "";
                    } else {
                        balance = "";
                    }
                    intent.putExtra("balance", balance);
                    startActivityForResult(intent, 100);
                    finish();
                } else {
                    if (mode == 0) {
                        // A non-empty type is sent with an empty client id.
                        sendOpenCommand(scannedCode, "", selectEntity.getType());
                    } else if (mode == 1) {
                        presenter.getKey(selectEntity.getDeviceName(), scannedCode, "", selectEntity.getType());
                    }
                }
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {//充值之后的回调
            // After recharging, the returned client id is combined with the stored payment
            // selection to resume the open or key request.
            String clientId = data.getStringExtra("clientId");
            loadingDialog.dismiss();
            if (mode == 0) {
                loadingDialog.dismiss();
                sendOpenCommand(scannedCode, clientId, paySelect.getType());
            } else if (mode == 1) {
                loadingDialog.dismiss();
                presenter.getKey(paySelect.getDeviceName(), scannedCode, clientId, paySelect.getType());
            }
        }
    }

    private void startScan() {
        // Builds the scanner's look and format settings. The scan result arrives in onScanResult.
        QrConfig options = new QrConfig.Builder()
                .setCornerColor(Color.parseColor(""))
                .setLineColor(Color.parseColor(""))
                .setLineSpeed(3000)
                .setScanType(1)
                .setScanViewType(1)
                .setCustombarcodeformat(13)
                .setTitleBackgroudColor(Color.parseColor(""))
                .setTitleTextColor(Color.WHITE)
                .create();


        cn.bertsir.zbar.QrManager.getInstance().init(options)
                .startScan(this, new cn.bertsir.zbar.QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        onScanResult(result);
                    }
                });
    }

    /**
     * 将扫码结果做出相应的处理
     */
    private void onScanResult(String resultString) {
        // Purely numeric results are rejected with a retry dialog before the time guard is
        // touched.
        if (UiUtils.isNumeric(resultString)) {
            LogUtils.verbose(LOG_TAG, "onScanQRCodeSuccess 服务器给了数字：" + resultString);
            showRetryDialog("");
        } else {
            LogUtils.debug(LOG_TAG, "onScanQRCodeSuccess result2:" + resultString);

            // Results within 2 seconds of the last accepted one are dropped. For example, after a
            // result accepted at 10000 ms, one at 11500 ms is ignored and one at 12100 ms is
            // handled.
            if (System.currentTimeMillis() - lastScanTime > 2000) {
                lastScanTime = System.currentTimeMillis();

                // A CameraManager is created on first need from the application context, and its
                // preview is stopped before the result is handled.
                if (cameraManager == null) {
                    cameraManager = new CameraManager(getApplication());
                }
                cameraManager.stopPreview();
                LogUtils.debug(LOG_TAG, "cameraManager stopPreview");


                // Type 2 binds a device to the session's company and user.
                if (scanType == 2) {
                    LogUtils.debug(LOG_TAG, "onScanQRCodeSuccess result0: 激活仪器");
                    DeviceBinding deviceBinding = new DeviceBinding();
                    deviceBinding.setCommercialCode(AppSession.getCommercialCode());
                    deviceBinding.setCommName(AppSession.getCompanyName());
                    deviceBinding.setDeviceCode(resultString);
                    deviceBinding.setUserPhone(AppSession.userPhone);
                    deviceBinding.setUserId(AppSession.getUserId());
                    presenter.sendCoupon(deviceBinding);
                } else if (scanType == 3) {
                    // Type 3 hands the raw text back to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("code", resultString);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (scanType == 4) {
                    // Type 4 requests a device coupon for the current user.
                    DevcouponEntity devcouponEntity = new DevcouponEntity();
                    devcouponEntity.setDeviceCode(resultString);
                    devcouponEntity.setUserId(AppSession.getUserId());
                    devcouponEntity.setUserName(AppSession.getUserName());
                    presenter.sendDevCoupon(devcouponEntity);
                } else {
                    // For invitation codes, the 2-character prefix and 3-character suffix are cut
                    // off, so "ZZabcEND" becomes "abc". The rest is then decrypted and parsed as
                    // JSON.
                    if (resultString != null && resultString.startsWith("ZZ") && resultString.endsWith("END")) {
                        resultString = resultString.substring(2, resultString.length() - 3);
                        LogUtils.debug("QRCode", "QRCode" + "00:" + resultString);

                        try {
                            final String qrcode = decryptCode(resultString);
                            LogUtils.debug("QRCode", "QRCode" + "11:" + qrcode);
                            Gson gson = new Gson();
                            final QRCodeEntity qrCodeEntity = gson.fromJson(qrcode, QRCodeEntity.class);

                            // The session grade, user id and company code are added before the
                            // user confirms the binding in the dialog.
                            qrCodeEntity.setGrade(AppSession.getGrade());
                            qrCodeEntity.setUserId(AppSession.getUserId());
                            qrCodeEntity.setCommercialCode(AppSession.getCommercialCode());
                            LogUtils.debug("qrinvitationCode", "qrinvitationCode:" + gson.toJson(qrCodeEntity));

                            new MaterialDialog.Builder(this).content("" + qrCodeEntity.getQruserName() + "成为我的品牌商?").positiveText("").negativeText("").onPositive(new
                                    MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            presenter.bind(qrCodeEntity);
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).cancelable(false).show();

                        } catch (Exception ex) {
                            // Any decrypt, parse or follow-up failure lands here and offers a
                            // rescan.
                            ToastHelper.showErrorToast("");
                            showRetryDialog("");
                            ex.printStackTrace();
                        }
                    } else if (resultString != null && resultString.startsWith("BB") && resultString.endsWith("END")) {
                        // Card-transfer codes are stripped the same way, then decrypted into a
                        // ShareCardEntity.
                        resultString = resultString.substring(2, resultString.length() - 3);
                        LogUtils.debug("tranfercard", "" + resultString);

                        try {
                            final String qrcode = decryptCode(resultString);
                            LogUtils.debug("tranfercard", "..." + qrcode);
                            Gson gson = new Gson();
                            final ShareCardEntity shareCardEntity = gson.fromJson(qrcode, ShareCardEntity.class);

                            // The card is received only when the session phone and the code's
                            // reception phone are both non-empty and equal.
                            if (!UiUtils.isEmpty(AppSession.userPhone) && !UiUtils.isEmpty(shareCardEntity.getReceptionPhone()) && AppSession.userPhone.equals(shareCardEntity.getReceptionPhone())) {
                                LogUtils.debug("tranfercard", "+++" + gson.toJson(shareCardEntity));

                                RerciveEntity rerciveEntity = new RerciveEntity();
                                rerciveEntity.setCommercialCode(AppSession.getCommercialCode());
                                rerciveEntity.setUserId(AppSession.getUserId());
                                rerciveEntity.setUserName(AppSession.getUserName());
                                rerciveEntity.setUserPhone(shareCardEntity.getReceptionPhone());
                                rerciveEntity.setOrC(shareCardEntity.getOrC());

                                presenter.receptionCard(rerciveEntity, shareCardEntity);
                            } else {
                                ToastHelper.showErrorToast("卡项接收人手机号码不匹配");
                                showRetryDialog("卡项接收人手机号码不匹配");
                            }
                        } catch (Exception ex) {
                            ToastHelper.showErrorToast("");
                            showRetryDialog("");
                            ex.printStackTrace();
                        }

                    } else if (resultString != null && resultString.startsWith("AA") && resultString.endsWith("END")) {
                        // Offline codes keep their full text, prefix and suffix included, as the
                        // device code for the price-scheme lookup.
                        LogUtils.debug(LOG_TAG, "onScanQRCodeSuccess result0: 离线扫描");
                        mode = 1;
                        scannedCode = resultString;
                        presenter.getPriceScheme(resultString);
                    } else {

                        LogUtils.debug(LOG_TAG, "onScanQRCodeSuccess result0: 在线扫描");
                        // Users of grade 7 or higher open the device directly, with empty client
                        // id and pay type. Other users go through the price scheme and card choice
                        // in mode 0.
                        if (onEditClick()) {
                            sendOpenCommand(resultString, "", "");
                        } else {
                            mode = 0;
                            scannedCode = resultString;
                            presenter.getPriceScheme(resultString);
                        }
                    }

                }
            }
        }
    }


}
