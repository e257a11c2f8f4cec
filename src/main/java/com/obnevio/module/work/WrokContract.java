/*
 * Defines the MVP contract for the work module. Model lists the server calls, each returning an rx
 * Observable that WrokModel in this document builds from the session token and the given
 * arguments. Presenter is an abstract BasePresenter typed over that Model and View2, and declares
 * the user actions a concrete presenter must turn into Model calls. View2 adds nothing to
 * DataView, so the view side is whatever DataView declares.
 */
package com.obnevio.module.work;

import android.content.Context;

import com.obnevio.module.bean.RecordEntity;
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.module.bean.TemplateEntity;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface WrokContract {

    // 网络请求
    interface Model extends ViewMarker {
        /**
         * WrokModel answers this with the appBargainContent/getFightGroup endpoint, sending only
         * the session token.
         */
        Observable<WrokPageEntity> getFightGroup(Context context);

        // 添加客户
        Observable<BaseSimpleEntity> addCustomer(Context context, AddCustomerEntity entity);

        /**
         * Arguments are positional: WrokModel names them differently but copies useCount, other,
         * useRule and shareUrl into the request fields of the same names, and startTime/endTime
         * into the open and close dates.
         */
        Observable<BaseSimpleEntity> insertCommTookeen(Context context, String tookeenName, String markMoney, String reserved, String useCount, String other, String useRule, String shareUrl, long startTime, long endTime);

        /**
         * The int is sent as the page query parameter, so page 2 yields "...&page=2" on the
         * getalldetail URL.
         */
        Observable<TalldetailEntity> getAllDetail(Context context, String makeParam, int page);

        /**
         * A commTookeenType of 3 sends the id as acitvityItmeId; every other value sends it as
         * activityId to the same endpoint.
         */
        Observable<RecordEntity> listHasAttendPerson(Context context, String acitvityItmeId, int commTookeenType);
        Observable<BaseSimpleEntity> savePurchaseShop(Context context, String title, String originalPrice, String markMoney, String reserv,
                                                      String newpoint, String consumerPurchase, String shareUrl, long startTime, long endTime);

        /**
         * isCon picks the endpoint in WrokModel: true posts to appBargainContent/insertcon, false
         * to insertBargainer, with the same filled entity either way.
         */
        Observable<BaseSimpleEntity> insertBargain(Context context, String title, String originalPrice, String markMoney, String reserv, String newpoint, String consumerPurchase, String strPhoto, long startTime, long endTime, boolean isCon,String strProjectName);

        Observable<BargainEntity> getBargain(Context context);

        // 获取团购列表
        Observable<CommTookeenEntity> getCommTookeen(Context context);
        // 立即结束
        Observable<BaseEntity> advanceEnd(Context context, String activityMake, int flag);

        /**
         * WrokModel always sends isAdd=1 alongside the given id.
         */
        Observable<BaseSimpleEntity> updateActivityMake(Context context,String activityMakeId);

        /**
         * The type string is passed on unchanged as the templateType query parameter.
         */
        Observable<TemplateEntity> getTemplate(Context context,String type);

        /**
         * The shop list is scoped to the commercial code held in the session, not to an argument.
         */
        Observable<ChaseShopEntity> findAllShops(Context context);
    }

    /**
     * No implementation is shown here; each abstract method stands for one user action and takes
     * plain UI values, while the Context the Model needs comes from the presenter side.
     */
    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void getFightGroup();

        public abstract void insertCon(String userId, String content, String pics, String phone, String type, String startTime, String endTime, long realityNum, long expectationNum, boolean isAppointMent, String templateId);

        public abstract void insertConHb(String pics, String content, String phone, String tookeenSum, String totalMoney, String startTime, String endTime, long realityNum, long expectationNum);

        public abstract void insertConQg(String purchaseType, String pics, String content, String phone, String totalMoney, String startTime, String endTime, long realityNum, long expectationNum);

        /**
         * The type follows the Model's advanceEnd: 0 ends a group-buy item, 3 a purchase-shop
         * item, any other value a bargain item.
         */
        public abstract void advanceEnd(String acitvityId, int type);

        public abstract void listHasYuyue(String activityId, int type);

        public abstract void getBargain();

        public abstract void getCommTookeen();

        public abstract void getTemplate(String tag);

        public abstract void getTallDetail(String taskId, int flag);

        public abstract void getChaseShop();

        public abstract void makeUpdate(String range);

        public abstract void insertCustomer(AddCustomerEntity addCustomerEntity);
    }

    /**
     * Declares no methods, so it only narrows the presenter's view type to DataView.
     */
    interface View2 extends DataView {
    }
}
