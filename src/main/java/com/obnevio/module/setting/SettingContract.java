/*
 * MVP contract for settings-related data. Model lists the network calls, and each returns an rx
 * Observable of a response entity. SettingView adds nothing to PositionView, and Presenter ties
 * BasePresenter to this Model and view.
 */
package com.obnevio.module.setting;

import android.content.Context;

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
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface SettingContract {

    /**
     * Each call takes a Context, which SettingModel passes to ApiManager.getInstance to reach the
     * API interfaces.
     */
    interface Model extends ViewMarker {
        Observable<GetshareinfoEntity> getShareInfo(Context context);

        Observable<VersionEntity> getVersion(Context context);

        Observable<CouponTypeEntity> getCouponTypes(Context context);

        Observable<MycouponEntity> getMyCoupons(Context context, String userId);

        Observable<DiscfronttypeEntity> getDiscFrontTypes(Context context);

        Observable<CouponVoucherTypeEntity> getCouponVoucherTypes(Context context, String couponTypeId);

        Observable<BaseSimpleEntity> sendCoupon(Context context, CouponSend couponSend, int pos);


        Observable<BaseSimpleEntity> cancelBindingCard(Context context, DeviceBinding deviceBinding);

        Observable<BaseSimpleEntity> turnBindingCard(Context context, UndeviceBinding deviceBinding);

        /**
         * SettingModel sends page and code as query parameters and URL-encodes only code.
         */
        Observable<InstrumentListEntity> getInstrumentList(Context context, int page, String code);

        Observable<BaseSimpleEntity> updateCourse(Context context, String likeOrStar, String contentId);

        /**
         * SettingModel sends likeOrStar as the course title filter and flag as the page number.
         */
        Observable<BeautyListEntity> getBeautyList(Context context, String likeOrStar, int flag);
    }

    interface SettingView extends PositionView {

    }

    /**
     * Abstract and empty, so concrete presenters supply all behaviour.
     */
    abstract class Presenter extends BasePresenter<Model, SettingView> {

    }
}
