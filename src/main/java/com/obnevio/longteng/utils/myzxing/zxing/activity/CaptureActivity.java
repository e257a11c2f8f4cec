/*
 * Runs a camera QR scanner and acts on each decoded code, or on a code decoded from a picked
 * gallery image. onResume creates a CameraManager and, once a surface exists, initCamera opens the
 * driver and builds a CaptureActivityHandler that delivers decodes to handleScanResult.
 * handleScanResult stops the preview and routes the text in one of three ways: by the "type"
 * extra, or by a "ZZ", "BB" or "AA" prefix with an "END" suffix, or by the user's grade. Its
 * targets are presenter calls, an ApiClient device-open request or a return to the caller.
 * Presenter answers arrive in showData, and picker screens answer in onActivityResult, both
 * reading the scanMode, scannedText and priceScheme stored before the request. Scanning resumes
 * through continueScanning, which restarts the preview after a five-second delay.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obnevio.longteng.callback.ApiClient;
import com.obnevio.longteng.callback.ResultCallback;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.longteng.utils.myzxing.zxing.camera.CameraManager;
import com.obnevio.longteng.utils.myzxing.zxing.utils.BeepManager;
import com.obnevio.longteng.utils.myzxing.zxing.utils.CaptureActivityHandler;
import com.obnevio.longteng.utils.myzxing.zxing.utils.InactivityTimer;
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
import com.obnevio.shared.util.BitmapLuminanceSource;
import com.obnevio.shared.util.ImageUtil;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.dialog.CodePayDialog;
import com.vondear.rxtool.RxImageTool;
import com.yiyanjia.dsdorg.R;

import java.io.IOException;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Opens the camera to scan QR codes, or decodes a picked image, and handles
 * the scanned content.
 */
public final class CaptureActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements SurfaceHolder.Callback, CustomerContract.CustomerView {

	private static final String TAG = CaptureActivity.class
			.getSimpleName();

	/**
	 * Holds this activity; showData uses it as the Context for its follow-up intents.
	 */
	private Context context;
	private CameraManager cameraManager;
	/**
	 * Null until initCamera succeeds and again after onPause; restartPreview and getHandler depend
	 * on this null state.
	 */
	private CaptureActivityHandler captureHandler;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;

	private SurfaceView preview = null;
	/**
	 * Crop area in camera-resolution pixels, rebuilt by calculateFramingRect each time the camera
	 * opens and exposed through getFramingRect.
	 */
	private Rect framingRect = null;

	private Camera camera = null;
	/**
	 * A no-op focus callback, assigned in onCreate and passed to camera.autoFocus after a failed
	 * device-open.
	 */
	Camera.AutoFocusCallback autoFocusCallback;
	private boolean autoEnlarged = false;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether it can
	 * open the camera at once or must wait for the surface callback.
	 */
	private boolean hasSurface = false;
	private boolean sessionStarted = true;
	private boolean cameraPaused = false;
	private RelativeLayout cropView;
	/**
	 * Static, so the two-second debounce in handleScanResult also holds across a newly created
	 * instance of this activity.
	 */
	private static long lastScanTime  = 0;
	private int scanCount = 0;

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_right_text)
	TextView tv_right_text;

	/**
	 * Comes from the "type" extra: 2 binds a device, 3 returns the code to the caller, 4 requests
	 * a device coupon, and any other value routes by the content of the code.
	 */
	private int scanType=0;
	/**
	 * Tells showData and onActivityResult how to finish an offline or online flow: 0 opens the
	 * device through openAppUdp after a card or payment is chosen; 1 requests a key through
	 * presenter.getKey after that choice; 2 requests the key as soon as the price scheme arrives.
	 */
	private int scanMode=0;
	/**
	 * The scanned code kept across the asynchronous price-scheme request and the picker screens,
	 * so later steps can reuse it.
	 */
	private String scannedText="";
	/**
	 * Set in showData; later read for the Bluetooth address of the key reply and for the balance
	 * passed to the recharge screen.
	 */
	private PriceSchemeEntity priceScheme;
	private CodePayDialog codePayDialog;
	private CodePaySelectEntity codePaySelect;


	/**
	 * Returns null while the camera is not running.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	private LinearLayout container;
	private ImageView scanLine;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_capture_long);

		ButterKnife.bind(this);
		tv_title.setText("");
		context = this;

		// A missing extra gives 0, so by default the content of the code decides the flow.
		scanType =  getIntent().getIntExtra("type",0);
		autoEnlarged = getIntent().getBooleanExtra("autoEnlarged",false);

		autoFocusCallback = new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {}
		};
		tv_right_text.setVisibility(View.VISIBLE);
		tv_right_text.setText("");

		// Each explicit scan type gets its own title text.
		if(scanType==2){
			tv_title.setText("");
		}else if(scanType==3){
			tv_title.setText("");
		}else if(scanType==4){
			tv_title.setText("");
		}
		preview = (SurfaceView) findViewById(R.id.capture_preview);
		container = (LinearLayout) findViewById(R.id.capture_container);
		cropView =  (RelativeLayout) findViewById(R.id.capture_crop_view);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);
		
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		
		// Moves the scan line from the top of its parent down to 90% of the parent's height over
		// 2.5 s, restarting endlessly (repeat count -1).
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.9f);
		animation.setDuration(2500);
		animation.setRepeatCount(-1);
		animation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(animation);

	}

	@Override
	public void initViews() {
		super.initViews();
	}

	public void back(View view){
		this.finish();
	}

	/**
	 * The right-hand title text opens the gallery picker; the chosen image comes back to
	 * onActivityResult with request code 2.
	 */
	@OnClick({R.id.tv_right_text})
	public void isClick(View mView){
		switch (mView.getId()){
			case R.id.tv_right_text:
				pickImage();
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Schedules restartPreview five seconds from now. By then the handler created below
		// normally exists; if it does not, the call does nothing.
		continueScanning();
		LogUtils.debug(TAG,"goContinue:onResume");
		
		CapturePermissions.requestPermissions(this);
		// A new manager on every resume, because onPause closed the driver of the previous one.
		cameraManager = new CameraManager(getApplication());
		// Cleared so that initCamera builds a fresh handler for the new manager.
		captureHandler = null;

		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(preview.getHolder());
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			preview.getHolder().addCallback(this);
		}

		inactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		// The handler is stopped before the driver is closed, so no decode message arrives for a
		// closed camera.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		
		// The callback is removed only when no surface is held; while the surface lives it stays
		// registered, and the hasSurface guard in surfaceCreated prevents a second initialisation.
		if (!hasSurface) {
			preview.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		// Dismisses a showing payment dialog so its window does not outlive the activity.
		if(codePayDialog!=null&&codePayDialog.isShowing()){
			codePayDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged here; it still reaches initCamera, which throws
		// IllegalStateException for it.
		if (holder == null) {
			Log.e(TAG,
					"*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The guard opens the camera only once per surface lifetime, even if this callback and
		// onResume both run.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * A valid barcode has been found, so handle its content.
	 * 
	 * @param rawResult
	 *            The contents of the barcode.
	 * @param bundle
	 *            Extra data of the decode, may be null.
	 */
	public void handleScanResult(Result rawResult, Bundle bundle) {

		// rawResult.toString() gives the decoded text; surrounding whitespace is trimmed before
		// the prefix checks.
		String result = rawResult.toString().trim();

		// Purely numeric codes get no beep and no handling; only the delayed preview restart is
		// scheduled.
		if(UiUtils.isNumeric(result)){
            LogUtils.verbose(TAG,"onScanQRCodeSuccess 服务器给了数字："+result);
            continueScanning();
        }else {
            inactivityTimer.onActivity();
            beepManager.playBeepSoundAndVibrate();
            LogUtils.debug(TAG,"onScanQRCodeSuccess result2:" + result);
            // A decode within 2000 ms of the last accepted one is dropped. For example, a second
            // decode 1500 ms after the first does nothing, not even a restart.
            if((System.currentTimeMillis()-lastScanTime)>2000) {
                lastScanTime = System.currentTimeMillis();
                // Rebuilds the manager if it is null, so the stopPreview call below always has a
                // target.
                if (cameraManager == null) {
                    cameraManager = new CameraManager(getApplication());
                }
                // Stops the preview so that no further frames are decoded while this code is
                // handled. Each branch later resumes scanning through continueScanning, showError
                // or release, or else finishes the activity.
                cameraManager.stopPreview();
                LogUtils.debug(TAG, "cameraManager stopPreview");


                // Device binding: a request is built from session data and sent; the presenter
                // answers through showData or showError.
                if(scanType==2){
                    LogUtils.debug(TAG,"onScanQRCodeSuccess result0: 激活仪器");
                    DeviceBinding deviceBinding=new DeviceBinding();
                    deviceBinding.setCommercialCode(AppSession.getCommercialCode());
                    deviceBinding.setCommName(AppSession.getCompanyName());
                    deviceBinding.setDeviceCode(result.toString());
                    deviceBinding.setUserPhone(AppSession.userPhone);
                    deviceBinding.setUserId(AppSession.getUserId());

                    presenter.sendCoupon(deviceBinding);
                }else if(scanType==3){
                    // Returns the raw code to the caller under the "code" extra and closes the
                    // scanner.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("code",result.toString());
                    setResult(RESULT_OK,mIntent);
                    finish();
                }else if(scanType==4){
                    DevcouponEntity entity = new DevcouponEntity();
                    entity.setDeviceCode(result.toString());
                    entity.setUserId(AppSession.getUserId());
                    entity.setUserName(AppSession.getUserName());
                    presenter.sendDevCoupon(entity);
                }else if (result.toString() != null && result.toString().startsWith("ZZ") && result.toString().endsWith("END")) {

                    // Strips the 2-character prefix and the 3-character "END" suffix. For example,
                    // "ZZabcEND" (length 8) becomes substring(2, 5), which is "abc".
                    String encrypted = result.toString().substring(2, result.toString().length() - 3);
                    LogUtils.debug("QRCode", "QRCode00:" + encrypted);
                    try {
                        // The inner text is decrypted, parsed as JSON into a QRCodeEntity and
                        // completed with the grade, user id and commercial code from the session.
                        String decrypted = decryptQrContent(encrypted);
                        LogUtils.debug("QRCode", "QRCode11:" + decrypted);
                        Gson gson = new Gson();
                        QRCodeEntity qrCodeEntity = gson.fromJson(decrypted, QRCodeEntity.class);
                        qrCodeEntity.setGrade(AppSession.getGrade());
                        qrCodeEntity.setUserId(AppSession.getUserId());
                        qrCodeEntity.setCommercialCode(AppSession.getCommercialCode());
                        LogUtils.debug("qrinvitationCode", "qrinvitationCode:" + gson.toJson(qrCodeEntity));
                        // The dialog cannot be cancelled, so the user must choose. Confirming
                        // sends the bind request; declining resumes scanning.
                        new MaterialDialog.Builder(this).content("" + qrCodeEntity.getQruserName() + "成为我的品牌商?").positiveText("").negativeText("").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                presenter.bind(qrCodeEntity);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                continueScanning();
                                dialog.dismiss();
                            }
                        }).cancelable(false).show();
                    } catch (Exception e) {
                        ToastHelper.showErrorToast("");
                        continueScanning();
                        e.printStackTrace();
                    }
                }else if (result.toString() != null && result.toString().startsWith("BB") && result.toString().endsWith("END")) {

                    // A card-transfer code, stripped and decrypted the same way as the "ZZ" form.
                    String encrypted = result.toString().substring(2, result.toString().length() - 3);
                    LogUtils.debug("tranfercard", "" + encrypted);
                    try {
                        String decrypted = decryptQrContent(encrypted);
                        LogUtils.debug("tranfercard", "..." + decrypted);
                        Gson gson = new Gson();
                        ShareCardEntity entity = gson.fromJson(decrypted, ShareCardEntity.class);
                        // The transfer is accepted only when the session phone and the recipient
                        // phone in the payload are both present and equal; otherwise a mismatch
                        // toast is shown and scanning resumes.
                        if (!UiUtils.isEmpty(AppSession.userPhone) && !UiUtils.isEmpty(entity.getReceptionPhone()) & AppSession.userPhone.equals(entity.getReceptionPhone())) {
                            LogUtils.debug("tranfercard", "+++" + gson.toJson(entity));
                            RerciveEntity rerciveEntity = new RerciveEntity();
                            rerciveEntity.setCommercialCode(AppSession.getCommercialCode());
                            rerciveEntity.setUserId(AppSession.getUserId());
                            rerciveEntity.setUserName(AppSession.getUserName());
                            rerciveEntity.setUserPhone(entity.getReceptionPhone());
                            rerciveEntity.setOrC(entity.getOrC());
                            // The receive request also carries the parsed share entity; its
                            // success comes back to showData as a ShareCardEntity.
                            presenter.receptionCard(rerciveEntity, entity);
                        } else {
                            ToastHelper.showErrorToast("卡项接收人手机号码不匹配");
                            continueScanning();
                        }
                    } catch (Exception e) {
                        ToastHelper.showErrorToast("");
                        continueScanning();
                        e.printStackTrace();
                    }
                }
                else if(result.toString() != null && result.toString().startsWith("AA") && result.toString().endsWith("END")){

                    LogUtils.debug(TAG,"onScanQRCodeSuccess result0: 离线扫描");

                    // Both branches store the code and request its price scheme; the scanMode
                    // chosen here decides what showData does when the scheme arrives.
                    if (isHighGrade()) {
                        // The key reply needs the scheme's Bluetooth address: load it first, then ask for the key unpaid.
                        scanMode = 2;
                        scannedText = result.toString();
                        presenter.getPriceScheme(result.toString());
                    }else{
                        scanMode = 1;
                        scannedText = result.toString();
                        presenter.getPriceScheme(result.toString());
                    }



                }
                else{
                    // Any other code is treated as an online device. High-grade users open it at
                    // once with no client id or card type; others first load the price scheme and
                    // then choose a card.
                    LogUtils.debug(TAG,"onScanQRCodeSuccess result0: 在线扫描");
                    if (isHighGrade()) {
                        openAppUdp(result.toString(), "", "");
                    }
                    else{
                        scanMode = 0;
                        scannedText = result.toString();
                        presenter.getPriceScheme(result.toString());
                    }
                }

            }
        }
	}

	/**
	 * Parses the session grade as an integer and treats 7 or more as high grade. For example, "7"
	 * gives true, "6" gives false, and an empty or non-numeric grade such as "abc" gives false.
	 */
	private boolean isHighGrade(){
		boolean isHigh=false;
		if(!UiUtils.isEmpty(AppSession.getGrade())) {
			try {
				int userGrade = Integer.parseInt(AppSession.getGrade());
				LogUtils.debug("userGrade", "userGrade:" + userGrade);
				if (userGrade >= 7) {
					isHigh = true;
				}
			} catch (Exception e) {
			}
		}
		if(isHigh){
			return true;
		}
		return false;
	}
	
	/**
	 * 解密
	 * @param content Base64 编码的密文
	 * @return 解密后的文本
	 * @throws Exception
	 */
	public static String decryptQrContent(String content)
			throws Exception {

		// A new Cipher and key are created on each call, so calls share no cipher state.
		Cipher cipher = getCipher();
		SecretKey secretKey = getSecretKey();
		LogUtils.debug("QRCode","QRCode-----:");
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		LogUtils.debug("QRCode","QRCode+++++:");
		// The content is Base64-decoded, then DES-decrypted with the provider's default mode and
		// padding. The plaintext bytes become a String in the platform default charset. Any cipher
		// failure propagates to the callers, which catch it.
		byte[] resultByte = cipher.doFinal(Base64.decodeBase64(content.getBytes()));
		return new String(resultByte); // 解密转换


	}

	private static Cipher getCipher() throws Exception {

		return Cipher.getInstance("DES");
	}

	private static SecretKey getSecretKey() throws Exception {

		// Builds the DES SecretKey from a fixed key spec through SecretKeyFactory.
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		DESKeySpec desKeySpec = new DESKeySpec(
				"".getBytes());
		return keyFactory.generateSecret(desKeySpec);
	}
	/**
	 * Initializes the camera and starts the handler to begin previewing.
	 * 
	 * @param surfaceHolder
	 *            The surface object which the camera will draw preview frames
	 *            into.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Returns early if the camera is already open, which happens when a late surface callback
		// follows an initialisation done in onResume.
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			// Opening the driver comes first so that the camera resolution is known to
			// calculateFramingRect below.
			cameraManager.openDriver(surfaceHolder);
			// Creating the handler starts the preview, which can also throw a
			// RuntimeException.
			if (captureHandler == null) {
				captureHandler = new CaptureActivityHandler(this, cameraManager, 768);
			}

			calculateFramingRect();

		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			showCameraError();
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			showCameraError();
		}
	}

	private void showCameraError() {
		// The positive button and cancelling the dialog both finish the activity, so the scanner
		// never stays open without a camera.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getString(R.string.app_name));
		alert.setMessage("相机打开出错，请稍后重试");
		alert.setPositiveButton("", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				finish();
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		alert.show();
	}

	public Rect getFramingRect() {
		return framingRect;
	}
	
	/**
	 * 计算扫描框位置
	 */
	private void calculateFramingRect() {
		int h = cameraManager.getCameraResolution().y;
		int w = cameraManager.getCameraResolution().x;
		int[] viewLocation = new int[2];
		cropView.getLocationInWindow(viewLocation);
		int left = viewLocation[0];
		// The status bar height is subtracted from the window position so that top is measured
		// below the bar.
		int top = viewLocation[1] - getStatusBarHeight();
		int width = cropView.getWidth();
		int height = cropView.getHeight();
		int containerWidth = container.getWidth();
		int containerHeight = container.getHeight();
		
		// 计算最终截取的Rect
		int x = left * h/ containerWidth;
		int y = top * w / containerHeight;
		int rectWidth =  h * width / containerWidth;
		int rectHeight = w * height / containerHeight;
		
		framingRect = new Rect(x, y, x + rectWidth,  y + rectHeight);
	}

	/**
	 * Finds the internal status_bar_height dimension by reflection; any failure is printed and
	 * gives 0, so no offset is applied.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimen = dimenClass.newInstance();
			int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
			result = getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Does nothing while no handler exists, for example after onPause or a failed camera open.
	 * Otherwise it restarts the camera preview and asks the handler to resume decoding.
	 */
	public void restartPreview () {
		if (captureHandler != null) {
			cameraManager.startPreview();
			LogUtils.debug(TAG,"cameraManager startPreview");
			captureHandler.restartPreviewAndDecode();
		}
	}
	
	/** 请求开启扫描到的设备，失败时可重试或继续扫描 */
	private void openAppUdp(final String deviceQRStr,String clientId,String cardType) {

		LogUtils.debug(TAG, "appudp_open000:" + deviceQRStr);
		stateView.showLoading();
		// The callback expects an OffLineUseDetailEntity; an exception raised while handling the
		// success, including a failed cast, is only printed.
		ApiClient.getInstance().openDevice(AppSession.getToken(), deviceQRStr, clientId,cardType, new ResultCallback() {

			@Override
			public void onError(int code, Exception e) {
				LogUtil.error(TAG, "appudp_open:onError:" + code);
				stateView.hideLoading();
				ToastHelper.showErrorToast("");

				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(5000);
							restartPreview();
							camera.autoFocus(autoFocusCallback);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}

			@Override
			public void onSuccess(Object result) {
				stateView.hideLoading();
				try {
					OffLineUseDetailEntity entity = (OffLineUseDetailEntity) result;
					ToastHelper.showSuccessToast(entity.getMsg());
					Gson gson = new Gson();
					LogUtils.debug(TAG, "appudp_open111:" + gson.toJson(entity));
					// When the flag is set, "success" is true only if the reply carries no key;
					// the usage screen receives the whole entity.
					if (entity.isFlag()) {
						LogUtils.debug(TAG, "appudp_open22:" + gson.toJson(entity));
						Intent success = new Intent(CaptureActivity.this, UseDetailActivity.class);
						if(UiUtils.isEmpty(entity.getData().getKey())){
							success.putExtra("success", true);
						}else {
							success.putExtra("success", false);
						}
						success.putExtra("entity", entity);
						startActivity(success);
					}else {
						if(!UiUtils.isEmpty(entity.toString())&&entity.getMsg().contains("")){
							new MaterialDialog.Builder(CaptureActivity.this)
									.content("")
									.positiveText("")
									.negativeText("")
									.onPositive(new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
											// A retry repeats the request with the same code,
											// client id and card type.
											openAppUdp(deviceQRStr,clientId,cardType);
											dialog.dismiss();
										}
									})
									.onNegative(new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
											continueScanning();
											dialog.dismiss();
										}
									})
									.cancelable(false)
									.show();
						}else{
							continueScanning();
						}
						LogUtils.info(TAG, entity.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void continueScanning(){
		LogUtils.debug(TAG,"goContinue:");
		// Each call starts its own thread, which sleeps 5000 ms before calling restartPreview. The
		// delay keeps the same code from being decoded again at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(5000);
					restartPreview();
				} catch (Exception e) {
					LogUtils.debug(TAG,"appudp_open  Exception:"+e.toString());
					e.printStackTrace();
				}
			}
		}).start();
	}

	void onPermissionsGranted(){

	}

	/**
	 * Passes the permission result on to CapturePermissions, which calls back into the hooks
	 * below.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		CapturePermissions.handlePermissionResult(this, requestCode, grantResults);
	}

	/**
	 * Proceeds with the request at once without showing any rationale.
	 */
	void showPermissionRationale(permissions.dispatcher.PermissionRequest callback){
		callback.proceed();
	}

	void onPermissionsDenied(){

	}

	void onPermissionsNeverAskAgain(){

	}

	public boolean isFlashEnabled() {
		return false;
	}

	@Override
	public void showData(Object result) {
		if(result instanceof OffLineUseDetailEntity){
			OffLineUseDetailEntity entity = (OffLineUseDetailEntity)result;

			Gson gson = new Gson();
			Log.i(TAG,"OffLineUseDetailEntity:="+gson.toJson(entity));

			// Only a 54-character key is used. Its hex fields are chars 6–9 (time), 10–13 (used
			// count) and 14–45 (the 32-character key). For example, a time field of "003C" parses
			// to 60. Any other length opens the failure screen.
			if(entity!=null&&entity.getData().getKey()!=null&&entity.getData().getKey().length()==54){

				String getKey = entity.getData().getKey();
				String key = getKey.substring(14, 46);
				String sBT_Time = getKey.substring(6, 10);
				String sBT_Used = getKey.substring(10, 14);
				int bt_time = Integer.parseInt(sBT_Time, 16);
				int bt_used = Integer.parseInt(sBT_Used, 16);

				Log.e("bt_time", "--bt_time=" + bt_time);
				Log.e("getkey", "--getkey=" + key);

				AppSession.setBtTime(bt_time);
				AppSession.setBtUsed(bt_used);
				AppSession.setBtOpen("open");
				AppSession.setBtKey(key);
				AppSession.setBtKey2(getKey);
				// Needs priceScheme, which both offline paths (scanMode 1 and 2) loaded before
				// requesting the key.
				AppSession.setBtAddress(HexConverter.formatAddress(priceScheme.getData().getWireless().getAddr()));
				AppSession.clearLastStartTime();


				AppSession.setBtLightNum(entity.getData().getLightNum());
				AppSession.setBtLightWarn(entity.getData().getLightWarn());

				// Posts the "setOnbt_open" event through the presenter's repository before the
				// Bluetooth screen starts.
				presenter.repository.post("setOnbt_open","");

				Intent intent = new Intent(context, BTHome_808Activity.class);
				intent.putExtra("Key",getKey);
				startActivity(intent);
				// The scanner closes after handing the full key to the Bluetooth screen.
				finish();
			}else{
				Intent success = new Intent(this,UseDetailActivity.class);
				success.putExtra("success",false);
				success.putExtra("entity",entity);
				startActivity(success);
			}


		}else if(result instanceof ShareCardEntity){//转赠
			Intent intent = new Intent(this, InstrumentSuccessActivity.class).putExtra("type",1);
			intent.putExtra("item",((ShareCardEntity)result));
			startActivity(intent);
		}else if(result instanceof BingInstrumentEntity){//绑定
			Intent intent = new Intent(this, InstrumentSuccessActivity.class).putExtra("type",2);
			intent.putExtra("item",((BingInstrumentEntity)result).getData());
			startActivity(intent);
		}else if(result instanceof PriceSchemeEntity){
			priceScheme = (PriceSchemeEntity)result;
			if(scanMode==2){
				presenter.getKey("",scannedText,"","");
				return;
			}

			Intent intent = new Intent(context, ScanCardActivity.class);
			intent.putExtra("PriceSchemeEntity",priceScheme);
			startActivityForResult(intent,990);

		}
		else{
			// Any other result is cast to String, shown as a message and returned to the caller as
			// RESULT_OK before the activity closes.
			ToastUtil.showSuccessLong((String)result);
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	public void hideLoading() {

	}

	/**
	 * Scanning resumes after the presenter finishes a request.
	 */
	@Override
	public void release() {
		super.release();
		continueScanning();
	}

	@Override
	public void showError(String errorMsg) {
		// Scanning resumes after a presenter error so that the user can scan again.
		super.showError(errorMsg);
		continueScanning();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 991 from the card picker carries the chosen card; scanMode 0 opens the device with
		// its client id and card type, and scanMode 1 requests a key with its device name as well.
		if(requestCode==990&&resultCode==991){
			GetcrdetypeEntity.DataBean cardTypeBean =  (GetcrdetypeEntity.DataBean)data.getSerializableExtra("data");
			if(scanMode==0){
				openAppUdp(scannedText,cardTypeBean.getClientId(),cardTypeBean.getCardType());
			}else if(scanMode==1){
				presenter.getKey(cardTypeBean.getDeviceName(),scannedText,cardTypeBean.getClientId(),cardTypeBean.getCardType());
			}

		}else if(requestCode==990&&resultCode==992){
			// Code 992 carries a payment choice. The "MONEYPAY", "BBPAY" and "coupon" types are
			// sent as the card type with no client id; the other branch sends the user id as the
			// client id.
			CodePaySelectEntity paySelect =  (CodePaySelectEntity) data.getSerializableExtra("data");
			if("MONEYPAY".equals(paySelect.getType())||"BBPAY".equals(paySelect.getType())||"coupon".equals(paySelect.getType())){
				if(UiUtils.isEmpty(paySelect.getType())){
					//充值页面
					Intent mIntent =new Intent(this, RechargeActivity.class);
					mIntent.putExtra("balance",priceScheme.getData().getNrbUser()!=null?priceScheme.getData().getNrbUser().getSurplusMoney()+"":"");
					startActivityForResult(mIntent,100);
					finish();
				}else{
					if(scanMode==0){
						openAppUdp(scannedText,"",paySelect.getType());
					}else if(scanMode==1){
						presenter.getKey(paySelect.getDeviceName(),scannedText,"",paySelect.getType());
					}
				}
			}else if("".equals(paySelect.getCardType())){
				if(scanMode==0){
					openAppUdp(scannedText, AppSession.getUserId(), paySelect.getType());
				}else if(scanMode==1){

					presenter.getKey(paySelect.getDeviceName(),scannedText,AppSession.getUserId(),paySelect.getType());
				}
			}

		}else if(requestCode==100&&resultCode==RESULT_OK){
			String clientId =  data.getStringExtra("clientId");
			codePayDialog.dismiss();
			if(scanMode==0){
				codePayDialog.dismiss();
				openAppUdp(scannedText,clientId,codePaySelect.getType());
			}else if(scanMode==1){
				codePayDialog.dismiss();
				presenter.getKey(codePaySelect.getDeviceName(),scannedText,clientId,codePaySelect.getType());
			}
		}else if (resultCode == RESULT_OK && requestCode == 2 && data != null ) {	//相册回显
			final Uri uri = Uri.parse(data.getData().toString().trim());
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String path = getPathFromUri(CaptureActivity.this, uri);
					Result result = decodeImageFile(path);
					if (result != null) {
						handleScanResult(result,null);
						LogUtils.info("onActivityResult"," onActivityResult:"+result.getText());
					} else {
						// If ZXing finds no code, a thumbnail of the image (the 5000000 limit is
						// passed to RxImageTool) is read through ImageUtil.bitmapToString.
						// Non-empty text is wrapped in a Result with no bytes, points or format
						// and handled exactly like a camera decode.
						Bitmap bitmap = RxImageTool.getThumb(ImageUtil.getFilePath(CaptureActivity.this,uri), 5000000);
						if(bitmap!=null){
							String decodedText = ImageUtil.bitmapToString(bitmap);
							LogUtils.info("onActivityResult"," onActivityResult  decodeQRCodeFromBitmap:"+decodedText);
							if(!UiUtils.isEmpty(decodedText)){
								Result decodedResult = new Result(decodedText, null, null, null);
								handleScanResult(decodedResult, null);
							}else{
								ToastHelper.showErrorToast("");
							}
						}else{
							ToastHelper.showErrorToast("");
						}

					}
				}
			});

		}
	}
	
	/**
	 * Reads the MediaStore DATA column for the URI. It falls back to uri.getPath() when the query
	 * returns no cursor, no row or no such column, and it closes the cursor once read.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
	    String path = null;
	    Cursor returnCursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
	    if (returnCursor == null) {
	        path = uri.getPath();
	    } else {
	        int idx = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);
	        path = returnCursor.moveToFirst() && idx >= 0 ? returnCursor.getString(idx) : uri.getPath();
	        returnCursor.close();
	    }
	    return path;
	}
	
	private void pickImage() {
	    Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    if (pickIntent.resolveActivity(getPackageManager()) != null) {
	        try {
	            startActivityForResult(pickIntent, 2);
	        } catch (Exception e) {
	        	pickIntent = new Intent(Intent.ACTION_PICK);
	    		pickIntent.setType("image/*");
	    		pickIntent.setAction(Intent.ACTION_GET_CONTENT);
	            startActivityForResult(pickIntent, 2);
	        }
	    } else {
	    	pickIntent = new Intent(Intent.ACTION_PICK);
    		pickIntent.setType("image/*");
    		pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(pickIntent, 2);
	    }
	}
	
	/**
	 * Decodes the first QR code in an image file and returns null on any failure, such as no code
	 * found or an unreadable file, so that the caller can try its fallback.
	 */
	private Result decodeImageFile( String path) {
	        // 解码的参数  
	        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();  
	        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");  

	        // 先只读取图片尺寸，按高度计算缩放比例后再解码
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(path, opts);
	        // The sample size is the image height divided by 400. For example, 3000 px gives 7,
	        // which the decoder rounds down to a power of two, 4, loading about 750 px. Images
	        // under 800 px tall get 1, which means full size.
	        opts.inSampleSize = opts.outHeight / 400;
	        if (opts.inSampleSize <= 0)
	            opts.inSampleSize = 1;
	        opts.inJustDecodeBounds = false;
	        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

	        Result result = null;
	        try {  
	            // The bitmap is binarised with HybridBinarizer and read by QRCodeReader, with
	            // UTF-8 as the character-set hint.
	            BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
	            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));  
	            QRCodeReader reader = new QRCodeReader();
	            result = reader.decode(binaryBitmap, hints);
	        } catch (Exception e) {  
	        }  
	        return result;
	    }

}
