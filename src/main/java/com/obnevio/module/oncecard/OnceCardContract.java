/*
 * Declares the three roles of the once-card feature: a view callback interface, a model whose
 * methods each return an Observable for one server request, and an abstract presenter typed on
 * both. The view side is mostly default methods that chain into each other, so a screen implements
 * only the names it uses. OnceCardActivity overrides showData and showMessage. Presenter methods
 * return void, so a caller gets nothing back from the call itself.
 */
package com.obnevio.module.oncecard;

import android.content.Context;

import com.obnevio.module.bean.IntrasnRecordEntity;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.ex.commProject;
import com.obnevio.module.bean.requestbean.CardTransferOrderEntity;
import com.obnevio.module.bean.requestbean.CommProject;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.GetWelfareCardSuccess;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderBIEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.UseRecordEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface OnceCardContract {

    /**
     * Extends BaseView2, whose showMessage is redirected below. Because each default calls the
     * next, an override at any link cuts off every later link: a screen overriding showData, as
     * OnceCardActivity does, never reaches onSuccess.
     */
    interface OnceCardView extends BaseView2 {

        /**
         * Every result of OnceCardPresenter arrives here. The screens name their callback in
         * several ways (showData, handleResult, onDataLoaded, onResult, onSuccess); each default
         * below hands the data on to the next name, so the one a screen overrides receives it.
         */
        default void showData(Object data) {
            handleResult(data);
        }

        /**
         * Second link: a screen overriding this receives data only if showData is left at its
         * default.
         */
        default void handleResult(Object data) {
            onDataLoaded(data);
        }

        default void onDataLoaded(Object data) {
            onResult(data);
        }

        default void onResult(Object data) {
            onSuccess(data);
        }

        /**
         * End of the result chain: with no override anywhere along it, results are dropped
         * silently.
         */
        default void onSuccess(Object data) {
        }

        /**
         * CardHomeActivity names the message callback showToast.
         */
        @Override
        default void showMessage(String message) {
            showToast(message);
        }

        /**
         * End of the message chain; it does nothing unless a screen overrides it.
         */
        default void showToast(String message) {
        }

        /**
         * Empty default so screens that never switch content need not implement it.
         */
        default void showContent() {
        }
    }

    /**
     * Each method takes a Context so the implementation can reach ApiManager, and returns the
     * Observable of one request without touching any view.
     */
    interface Model extends ViewMarker {

        /**
         * showAll switches between the normal and the all-projects endpoint; the query stays the
         * same.
         */
        Observable<CrdeProjectEntity> getCrdeProject(Context context, boolean showAll);

        /**
         * Same as getCrdeProject with a brandsId filter added.
         */
        Observable<CrdeProjectEntity> getCrdeProjectByBrand(Context context, String brandid, boolean showAll);

        Observable<GetcrdetypeEntity> getCrdeType(Context context, String userId);

        Observable<GetcrdetypeEntity> getCrdeTypeByDevice(Context context, String userId, String cardType, String deviceName);

        Observable<UseRecordEntity> getCrdeDetail(Context context, String deviceName, String clientId, String userId, String cardType);

        Observable<WxPayEntity> cardPay(Context context, String money, String shopId, String clientId, String clientName, String clientPhone, String payType);

        Observable<GetcrdeorderBIEntity> getCrdeOrderBI(Context context);

        Observable<GetcompanyProjectEntity> getCompanyProject(Context context);

        /**
         * Sends the object as request data rather than in the URL, as updateProject, inCardData
         * and insertCard also do.
         */
        Observable<BaseSimpleEntity> insertTatch(Context context, commProject projectbyname);

        Observable<BaseSimpleEntity> updateProject(Context context, CommProject projectbyid);

        Observable<GetcrdeorderEntity> getCrdeOrder(Context context, String projectId);

        Observable<GetcrdeorderEntity> getOrderCrdeDetail(Context context, String orderId, String userId, String orderCode);

        Observable<BaseSimpleEntity> updateCardData(Context context, String cardorderid);

        Observable<GetcardtransferEntity> getCardTransfer(Context context,String userId,String userParam,String page);

        Observable<FindInstumentFirstEntity> getBannerList(Context context, String brandid);

        Observable<IntrasnRecordEntity> getTransfer(Context context, String userId, String userParam, String page);

        Observable<BaseSimpleEntity> inCardData(Context context, CardTransferOrderEntity cardTransferOrderEntity);

        Observable<GetWelfareCardSuccess> insertCard(Context context, OnceCardListEntity cardListEntity);

    }

    /**
     * Bound to Model and OnceCardView through BasePresenter; OnceCardActivity calls only
     * getCrdeProject and reads its repository field.
     */
    abstract class Presenter extends BasePresenter<Model, OnceCardView> {

        /**
         * OnceCardActivity passes false both on the first load and after a claim event.
         */
        public abstract void getCrdeProject(boolean hasProject);

        public abstract void getCrdeProjectByType(String type, boolean hasProject);

        public abstract void getCrdeType(String orderId);

        public abstract void getUseRecord(String userId, String cardId, String startTime, String endTime);

        public abstract void cardPay(String crdeTypeId, String openId, String userId, String money, String payType, String openOrgId);

        public abstract void getCrdeOrderBI();

        public abstract void getCompanyProject();

        public abstract void insertAttach(commProject commProject);

        public abstract void updateCard(CommProject mcommProject);

        public abstract void getCrdeOrder(String beginTime);

        public abstract void getCrdeOrderByParams(String orderNo, String beginTime, String endTime);

        public abstract void getCardTransfer(String startTime, String endTime, String userId);

        public abstract void updateCardData(String userId);

        public abstract void inCardData(CardTransferOrderEntity mCardOrder);

        public abstract void getTransfer(String beginTime, String endTime, String userId);

        public abstract void getWelfareCard(Context context, OnceCardListEntity mOncecardEntity);

        public abstract void getBanner(Context context, String userId);
    }

}
