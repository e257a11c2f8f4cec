/*
 * Builds each endpoint URL or request body and hands it to the device or main API interface from
 * ApiManager, returning that Observable unchanged. Query values are joined by string
 * concatenation, and only getInstrumentList and getBeautyList URL-encode theirs. Token and user id
 * are read from AppSession when each call is made. Hand-built and Gson bodies are sent as JSON in
 * UTF-8.
 */
package com.obnevio.module.setting;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InstrumentListEntity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.bean.UndeviceBinding;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.normalbean.CouponSend;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CouponTypeEntity;
import com.obnevio.module.bean.responsebean.CouponVoucherTypeEntity;
import com.obnevio.module.bean.responsebean.DiscfronttypeEntity;
import com.obnevio.module.bean.responsebean.GetshareinfoEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SettingModel implements SettingContract.Model {
	/**
	 * The canonical class name serves as the log tag.
	 */
	private static final String tag = SettingModel.class.getCanonicalName();

	@Override
	public Observable<GetshareinfoEntity> getShareInfo(Context context) {
		// The token is appended to the query without encoding, so it must already be URL-safe.
		String endPoint = "https://api.example/ayzk/appsharenrb/getshareinfo?tokenCode=" + AppSession.getToken();

		LogUtil.info(tag, "https://api.example/ayzk/appsharenrb/getshareinfo");

		return ApiManager.getInstance(context).getDeviceApi().getShareInfo(endPoint);
	}

	/** 获取版本信息 */
	@Override
	public Observable<VersionEntity> getVersion(Context context) {
		LogUtil.info(tag, "https://api.example/ayzk/appversion/check?versionType=android");
		// Here the token is passed as a separate argument rather than inside the URL.
		return ApiManager.getInstance(context).getDeviceApi().getVersion("https://api.example/ayzk/appversion/check?versionType=android", AppSession.getToken());
	}

	/** 获取优惠券 类型 */
	@Override
	public Observable<CouponTypeEntity> getCouponTypes(Context context) {
		Map<String, String> map = new HashMap<>();
		return ApiManager.getInstance(context).getDeviceApi().getCouponType("https://api.example/ayzk/appbrandtype/getbrandtype");
	}

	@Override
	public Observable<DiscfronttypeEntity> getDiscFrontTypes(Context context) {
		return ApiManager.getInstance(context).getDeviceApi().getDiscFrontType("https://api.example/ayzk/appfront/fronttype");
	}

	/** 获取优惠券 券组类型 */
	@Override
	public Observable<CouponVoucherTypeEntity> getCouponVoucherTypes(Context context, String couponTypeId) {

		// couponTypeId is appended raw. A null id puts the text null into the query.
		String endPoint = "https://api.example/ayzk/appcoupon/selectcoupon?brandTypeid=" + couponTypeId;

		return ApiManager.getInstance(context).getDeviceApi().getCouponVoucherType(endPoint);
	}

	/** 获取我的优惠券数据 */
	@Override
	public Observable<MycouponEntity> getMyCoupons(Context context, String userId) {
		// userId is appended raw in the same way. A null id becomes the text null.
		String endPoint = "https://api.example/ayzk/appcoupon/selectstateSend?userId=" + userId;
		LogUtils.debug(tag, "endPoint:" + endPoint);
		return ApiManager.getInstance(context).getDeviceApi().getMyCoupon(endPoint);
	}

	/** 优惠券 发放 */
	@Override
	public Observable<BaseSimpleEntity> sendCoupon(Context context, CouponSend couponSend, int pos) {
		// The coupon object is serialized with default Gson settings, so its null fields are left
		// out of the JSON.
		Gson gson = new Gson();
		String json = gson.toJson(couponSend);
		LogUtils.debug(tag, gson.toJson(couponSend));
		MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
		// The body is posted with the media type application/json and charset UTF-8.
		RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json);
		return ApiManager.getInstance(context).getDeviceApi().submitRawMisc("https://api.example/ayzk/appcoupon/sendCoupon", body);
	}

	@Override
	public Observable<BaseSimpleEntity> cancelBindingCard(Context context, DeviceBinding deviceBinding) {

		// The binding objects are handed to the API interface as they are, and that interface
		// decides how they are serialized.
		return ApiManager.getInstance(context).getDeviceApi().rebindInstrument("https://api.example/ayzk/appbinding/cancelbindingcard", deviceBinding);
	}

	@Override
	public Observable<BaseSimpleEntity> turnBindingCard(Context context, UndeviceBinding undeviceBinding) {

		return ApiManager.getInstance(context).getDeviceApi().unbindDevice("https://api.example/ayzk/appbinding/turnbindingcard", undeviceBinding);
	}

	@Override
	public Observable<InstrumentListEntity> getInstrumentList(Context context, int page, String code) {
		// The user id comes from AppSession at call time, and only the device code is URL-encoded.
		// For example, page 2 with code "A B" ends in &page=2&deviceCode=A%20B.
		String url = "https://api.example/ayzk/appbinding/selectbindingcode?userId=" + AppSession.getUserId() + "&page=" + page + "&deviceCode=" + Uri.encode(code);
		LogUtils.debug(tag, "endPoint:" + url);
		return ApiManager.getInstance(context).getDeviceApi().getInstrumentList(url);
	}

	@Override
	public Observable<BaseSimpleEntity> updateCourse(Context context, String likeOrStar, String contentId) {
		// The body is built by hand. likeOrStar becomes the key and its value is always the string
		// "1": contentId 42 with likeOrStar "like" gives {"courseId":"42","like": "1"}. Neither
		// value is escaped, so both must be free of quotes and backslashes.
		String json = "{" +
				"\"courseId\":\"" + contentId + "\"," +
				"\"" + likeOrStar + "\": \"1\"" +
				"}";

		LogUtils.debug("updatecourse", " updatecourse body: " + json);

		MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");

		RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json);

		// This call and getBeautyList use getMainApi, while every other call here uses
		// getDeviceApi.
		return ApiManager.getInstance(context).getMainApi().submitRaw("https://api.example/ayzk/appcourseintroduce/updatecourse", body);
	}

	@Override
	public Observable<BeautyListEntity> getBeautyList(Context context, String likeOrStar, int flag) {
		// likeOrStar is URL-encoded into courseTitle and flag is used as the page. For example, "a
		// b" with flag 1 gives courseTitle=a%20b&page=1.
		String url = "https://api.example/ayzk/appnubl/gnlg?courseTitle=" + Uri.encode(likeOrStar) + "&page=" + flag;
		LogUtils.debug(tag, "endPoint:" + url);

		return ApiManager.getInstance(context).getMainApi().getBeautyList(url);
	}
}
