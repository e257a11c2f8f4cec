/*
 * Declares the customer contract. The Model is a set of rx Observable calls for customers, groups,
 * projects, photos, reports, labels, SMS, feedback, QR codes, coupons, devices and commercial
 * records. View2 extends DataView and chains its default callbacks. The abstract Presenter is
 * typed over Model and View2. The first overridden link reached from showData receives the data,
 * and later links run only if that override calls on to the default.
 */
package com.obnevio.module.customer;

import android.content.Context;

import com.obnevio.module.bean.InsertPhotoEntity;
import com.obnevio.module.bean.InsertreportEntity;
import com.obnevio.module.bean.LableEntity;
import com.obnevio.module.bean.LableGroupEntity;
import com.obnevio.module.bean.ListCommRoleEntity;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.RerciveEntity;
import com.obnevio.module.bean.ShareCardEntity;
import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.bean.SmsModelEntity;
import com.obnevio.module.bean.SmstypeEntity;
import com.obnevio.module.bean.UpdateadduserEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.module.bean.requestbean.CommClientEntity;
import com.obnevio.module.bean.requestbean.CommInPhotoEntity;
import com.obnevio.module.bean.requestbean.DevcouponEntity;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.requestbean.FeedBackEntity;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BingInstrumentEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.module.bean.responsebean.GetPhotoEntity;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.module.bean.updateCommercialEntity;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public interface CustomerContract {

    // 客户相关
    interface Model extends ViewMarker {
        Observable<ClientdayEntity> loadClientDay(Context context);

        Observable<CommPhotoEntity> loadCommPhotos(Context context, String customerId, String source);

        Observable<MyCommercialEntity> loadMyCommercial(Context context);

        /**
         * Takes the same single customerId String and returns the same type as archiveCustomer, so
         * only the method chosen decides the action.
         */
        Observable<BaseSimpleEntity> removeCustomer(Context context, String customerId);

        Observable<GetPigenholeEntity> loadPigeonhole(Context context, String customerId);

        Observable<GetReportEntity> loadReport(Context context, String customerId);

        Observable<GetPhotoEntity> loadPhoto(Context context, String customerId);

        Observable<BaseSimpleEntity> archiveCustomer(Context context, String customerId);

        Observable<CategoryListEntity> loadCategories(Context context, String customerId);

        /**
         * Paged by an int after two String ids. Its AddGrovedEntity result has the DataBean type
         * that addGroup and editGroup take back.
         */
        Observable<AddGrovedEntity> queryGroups(Context context, String customerId, String categoryId, int page);

        /**
         * Shares its GetProjectListEntity result with loadAllProjects, which takes no index or
         * status.
         */
        Observable<GetProjectListEntity> loadProjectList(Context context, int index, String status);

        Observable<PriceSchemeEntity> loadPriceScheme(Context context, String customerId);

        Observable<BaseSimpleEntity> saveCommClient(Context context, CommClientEntity entity);

        Observable<BaseSimpleEntity> editCustomer(Context context, AddCustomerEntity baseEntity);

        Observable<SmstypeEntity> loadSmsType(Context context, String customerId);

        /**
         * The int page sits between startDate and endDate, so the two dates are not next to each
         * other in the argument list.
         */
        Observable<CustomerFileListEntity> loadCustomerFiles(Context context, String customerId, String keyword, String recordType, String startDate, int page, String endDate);

        Observable<OffLineUseDetailEntity> loadOfflineUseDetail(Context context, String customerId, String roomArea, String recordType, String intentionDegree);

        Observable<GetcrdetypeEntity> loadCardTypes(Context context, String customerId, String cardType, String priceRange);

        /**
         * Four positional Strings come first, followed by height as an int and weight as a long.
         */
        Observable<BaseEntity> submitCustomerRecord(Context context, String add, String power, String orderType, String thirdType, int height, long weight);

        Observable<BaseSimpleEntity> insertCommPhoto(Context context, CommInPhotoEntity entity);

        Observable<LableEntity> loadLabels(Context context);

        Observable<LableGroupEntity> loadLabelGroup(Context context, String projectId);

        /**
         * The status goes as an int, unlike the String id before it.
         */
        Observable<BaseSimpleEntity> setCustomerStatus(Context context, String customerId, int status);

        Observable<BaseSimpleEntity> modifyCustomer(Context context, String customerId, String businessId);

        Observable<BaseSimpleEntity> batchImportCustomers(Context context, BatchImportEntity entity);

        /**
         * Takes the nested myCommercial type of updateCommercialEntity rather than the entity
         * itself.
         */
        Observable<BaseSimpleEntity> updateCommercial(Context context, updateCommercialEntity.myCommercial myCommercial);

        Observable<BaseSimpleEntity> removeGroup(Context context, String projectId);

        Observable<BaseSimpleEntity> addCustomer(Context context, AddCustomerEntity baseEntity);

        Observable<BaseSimpleEntity> addGroup(Context context, AddGrovedEntity.DataBean dataBean);

        Observable<BaseSimpleEntity> editGroup(Context context, AddGrovedEntity.DataBean dataBean);

        Observable<BaseSimpleEntity> removeCustomerRecord(Context context, String projectId, String customerId);

        Observable<ListCommRoleEntity> loadCommRoles(Context context);

        Observable<GetCommallEntity> loadCommAll(Context context, String customerId, String keyword);

        /**
         * Keyed by businessId, the same id that modifyCustomer takes as its second argument.
         */
        Observable<BaseSimpleEntity> deleteCommercial(Context context, String businessId);


        //获取模板
        Observable<MobanEntity> loadTemplates(Context context);

        Observable<GetdeviceCodekeyEntity> loadDeviceCodeKey(Context context, String cardType);

        //提交反馈
        Observable<BaseSimpleEntity> submitFeedback(Context context, FeedBackEntity feedBackEntity);

        //获取反馈历史记录
        Observable<GetFeedbackListEntity> loadFeedbackList(Context context);

        Observable<BaseSimpleEntity> insertPhoto(Context context, InsertPhotoEntity entity);

        Observable<BaseSimpleEntity> saveProductDetail(Context context, ProductDetailEntity entity, boolean challengeQuestions);

        Observable<SkintypeEntity> loadSkinTypes(Context context, String customerId);

        //获取所有项目
        Observable<GetProjectListEntity> loadAllProjects(Context context);

        //二维码相关
        Observable<BaseSimpleEntity> saveQRCode(Context context, QRCodeEntity hashmapX);
        /**
         * The same as insertCommPhoto, with an extra int index after the CommInPhotoEntity.
         */
        Observable<BaseSimpleEntity> insertCommPhotoAt(Context context, CommInPhotoEntity photoEntity, int index);

        //卡券
        Observable<BaseSimpleEntity> bindDevCoupon(Context context, DevcouponEntity couponEntity);

        /**
         * Returns BingInstrumentEntity, while bindDevCoupon returns BaseSimpleEntity.
         */
        Observable<BingInstrumentEntity> bindInstrument(Context context, DeviceBinding build);

        Observable<SmsModelEntity> loadSmsModels(Context context);

        Observable<BaseSimpleEntity> insertReport(Context context, InsertreportEntity entity);

        Observable<BaseSimpleEntity> updateAddUser(Context context, UpdateadduserEntity scanEntity);

        /**
         * Takes two entities: the RerciveEntity, and the ShareCardEntity named scanDetail.
         */
        Observable<BaseSimpleEntity> receiveShareCard(Context context, RerciveEntity reciveEntity, ShareCardEntity scanDetail);

        /**
         * Takes a HashMap from String keys to FlowImgEntity.DataBean values; it is the only
         * map-typed argument in this Model.
         */
        Observable<BaseSimpleEntity> uploadFlowImages(Context context, HashMap<String, FlowImgEntity.DataBean> map);

    }

    /**
     * Every method declared here has a default body, so a screen overrides only the links it
     * needs. showError, which showMessage calls, is inherited and not declared here.
     */
    interface View2 extends DataView {

        /**
         * Every result of CustomerPresenter arrives here. The screens name their callback in
         * several ways (showData, onDataLoaded, showResult, onResult, onSuccess, onCommInfoLoaded,
         * setData, onSaveSuccess, handleResult, showCategories); each default below hands the data
         * on to the next name, so the one a screen overrides receives it.
         */
        @Override
        default void showData(Object data) {
            // Example: a screen that overrides only setData gets showData(x) after six hand-offs:
            // onDataLoaded, showResult, onResult, onSuccess, onCommInfoLoaded, setData. If it also
            // overrides onResult, setData no longer receives x unless that override calls the
            // interface's super onResult.
            onDataLoaded(data);
        }

        /**
         * Reached only through showData, so a screen that overrides showData without calling the
         * default stops the data before it gets here.
         */
        default void onDataLoaded(Object data) {
            showResult(data);
        }

        default void showResult(Object data) {
            onResult(data);
        }

        default void onResult(Object data) {
            onSuccess(data);
        }

        default void onSuccess(Object data) {
            onCommInfoLoaded(data);
        }

        default void onCommInfoLoaded(Object data) {
            setData(data);
        }

        default void setData(Object data) {
            onSaveSuccess(data);
        }

        default void onSaveSuccess(Object data) {
            handleResult(data);
        }

        default void handleResult(Object data) {
            showCategories(data);
        }

        /**
         * The end of the chain: if no link is overridden, data from showData is dropped here
         * without error.
         */
        default void showCategories(Object data) {
        }

        /**
         * Called after a result has been handled; passed on like the data callbacks.
         */
        default void onComplete() {
            onRefreshComplete();
        }

        default void onRefreshComplete() {
            onLoadFinished();
        }

        /**
         * The end of the completion chain; onComplete reaches it after two hand-offs when nothing
         * in between is overridden.
         */
        default void onLoadFinished() {
        }

        /**
         * Left empty, so a screen shows nothing while loading unless it overrides this.
         */
        @Override
        default void showLoading() {
        }

        /**
         * The end of a request shows the content.
         */
        @Override
        default void hideLoading() {
            showContent();
        }

        /**
         * Empty by default. hideLoading reaches it, so overriding showContent lets a screen react
         * to a request ending without replacing hideLoading.
         */
        default void showContent() {
        }

        /**
         * A screen without its own message handling shows the message as an error.
         */
        @Override
        default void showMessage(String message) {
            // showError is inherited rather than declared in View2, so what the message does
            // depends on the screen or on DataView.
            showError(message);
        }
    }

    /**
     * The name most customer screens implement; the same callbacks as View2.
     */
    interface CustomerView extends View2 {
    }

    /**
     * Presenter
     */
    abstract class Presenter extends BasePresenter<Model, View2> {

    }
}
