/*
 * Declares a general-purpose contract. Model lists the network calls, each taking a Context and
 * returning an rx Observable of one response entity. Presenter lists the requests a screen makes,
 * and none of them takes a Context. View2 turns the single showItem callback into a chain of
 * alternative names, so each screen overrides the name it uses. showEmpty and showErrorMsg have
 * their own short routes, and CommonView and CommomView add nothing to View2.
 */
package com.obnevio.module.contract.common;

import android.content.Context;

import com.obnevio.module.bean.HometeacherBeanEntity;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.SearchAddress;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.obnevio.module.bean.ShopCrashRecordBean;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.module.bean.UmcEntity;
import com.obnevio.module.bean.form.AddAttendanceClassForm;
import com.obnevio.module.bean.form.AddAttendanceDateForm;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.requestbean.CntListEntity;
import com.obnevio.module.bean.requestbean.GetSelectmakeEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrderEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.obnevio.module.bean.responsebean.GetCntEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ItemListView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface CommomContract {

    /**
     * Nothing reaches the caller from these calls until it subscribes to the returned Observable.
     */
    interface Model extends ViewMarker {
        Observable<SelgrovelistEntity> loadSelgroveList(Context context);

        /**
         * topid is the only id passed as an int; the other loaders here pass their ids as Strings.
         */
        Observable<ToptenListEntity> loadToptenList(Context context, int topid);

        /**
         * The write calls insertAppointment, addAttendanceClass, addAttendanceDate,
         * changeAppointment, addCategory and updateCategory each send one whole request object,
         * and all of them answer with BaseSimpleEntity.
         */
        Observable<BaseSimpleEntity> insertAppointment(Context context, InsertAppointmentEntity insertAppointmentEntity);

        Observable<BaseSimpleEntity> addAttendanceClass(Context context, AddAttendanceClassForm addAttendanceClassForm);

        Observable<BaseSimpleEntity> addAttendanceDate(Context context, AddAttendanceDateForm addAttendanceDateForm);

        Observable<BaseSimpleEntity> changeAppointment(Context context, ChangeAppointmentEntity changeAppointmentEntity);

        Observable<SelectmakeEntity> loadSelectmake(Context context, GetSelectmakeEntity getSelectmakeEntity);

        Observable<BaseSimpleEntity> addCategory(Context context, CategoryEntity categoryEntity);

        /**
         * The count query goes in as a GetCntEntity, and the list comes back as a CntListEntity.
         */
        Observable<CntListEntity> loadCntList(Context context, GetCntEntity getCntEntity);

        Observable<GdEntity> loadGd(Context context, String courseId);

        /**
         * commercialCode is passed as a String and page as an int, the same paging type
         * loadHomeTeacher and loadDeviceUseDetail use.
         */
        Observable<GetDeviceUseRanking> loadDeviceUseRanking(Context context, String commercialCode, int page);

        /**
         * keyName comes before companyId, and both are Strings, so swapping them still compiles.
         */
        Observable<GkEntity> loadGk(Context context, String keyName, String companyId);

        /**
         * dataId, queryParam and type are all Strings, so a swapped order is not caught by the
         * compiler.
         */
        Observable<HometeacherBeanEntity> loadHomeTeacher(Context context, String dataId, String queryParam, String type, int page);

        /**
         * page is a String here, whereas loadDeviceUseRanking, loadHomeTeacher and
         * loadDeviceUseDetail take it as an int.
         */
        Observable<GetManyStoreGcnEntity> loadManyStoreGcn(Context context, String provinceName, String cityName, String areaName, String page);

        /**
         * Same province, city, area order as loadManyStoreGcn, with grade before page.
         */
        Observable<GetAreaStoreCountEntity> loadAreaStoreCount(Context context, String provinceName, String cityName, String areaName, String grade, String page);

        /**
         * Takes nothing from the caller beyond the Context.
         */
        Observable<UmcEntity> loadUmc(Context context);

        /**
         * Takes the same CategoryEntity type as addCategory, so one entity type serves both
         * category writes.
         */
        Observable<BaseSimpleEntity> updateCategory(Context context, CategoryEntity categoryEntity);

        Observable<ShopPreviewEntity> loadShopPreview(Context context, String commercialCode);

        Observable<GetDeviceUseDetail> loadDeviceUseDetail(Context context, String deviceCode, int page);

        /**
         * The shop record loaders all take the pair (commercialCode, dateTime).
         */
        Observable<ShopRechargeRecordBean> loadShopRechargeRecord(Context context, String commercialCode, String dateTime);

        /**
         * Same parameters as loadFindStoreOrderAliPay. Only the response type differs, so change
         * both together.
         */
        Observable<FindStoreOrderEntity> loadFindStoreOrder(Context context, String provinceName, String cityName, String money, String userId, String payType);

        /**
         * Takes only a Context, unlike loadFindStoreFilterC, which also needs a province name and
         * a user id.
         */
        Observable<FindStoreFilterGEntity> loadFindStoreFilterG(Context context);

        Observable<CategoryListEntity> loadCategoryList(Context context, String commercialCode);

        Observable<ShopCrashRecordBean> loadShopCrashRecord(Context context, String commercialCode, String dateTime);

        Observable<FindStoreOrder_AliPayEntity> loadFindStoreOrderAliPay(Context context, String provinceName, String cityName, String money, String userId, String payType);

        Observable<ShopInstrumentRecordBean> loadShopInstrumentRecord(Context context, String commercialCode, String dateTime);

        Observable<ShopAllConsumeBean> loadShopAllConsume(Context context, String commercialCode, String dateTime);

        Observable<SearchAddress> searchAddress(Context context, String keyword, String region);

        /**
         * Unlike the region loaders above, this takes only the province name, plus a user id.
         */
        Observable<FindStoreFilterCEntity> loadFindStoreFilterC(Context context, String provinceName, String userId);
    }

    /**
     * The defaults run showItem, showData, onDataLoaded, onResult, onSuccess, onLoadData,
     * onLoaded, onGetDataSuccess and then onSubmitSuccess. Overriding one link without calling its
     * default stops the chain there, so a screen that overrides onResult never reaches its own
     * onSuccess unless it forwards the call.
     */
    interface View2 extends ItemListView {

        /**
         * Every result of CommomPresenter arrives here with the id of the request. The screens
         * name this callback in several ways; each default hands the result on to the next name,
         * so the one a screen overrides receives it.
         */
        @Override
        default void showItem(Object data, int id) {
            showData(data, id);
        }

        default void showData(Object data, int id) {
            onDataLoaded(data, id);
        }

        default void onDataLoaded(Object data, int id) {
            onResult(data, id);
        }

        default void onResult(Object data, int id) {
            onSuccess(data, id);
        }

        default void onSuccess(Object data, int id) {
            onLoadData(data, id);
        }

        default void onLoadData(Object data, int id) {
            onLoaded(data, id);
        }

        default void onLoaded(Object data, int id) {
            onGetDataSuccess(data, id);
        }

        default void onGetDataSuccess(Object data, int id) {
            onSubmitSuccess(data, id);
        }

        /**
         * End of the chain: if no link along it is overridden, the result is dropped here.
         */
        default void onSubmitSuccess(Object data, int id) {
        }

        /**
         * No data for the request.
         */
        @Override
        default void showEmpty() {
            // An empty result goes to onRequestFinished instead of the showItem chain, so code
            // placed only in the success callbacks does not run for it.
            onRequestFinished();
        }

        /**
         * Empty by default, so an empty result is ignored unless a screen overrides this.
         */
        default void onRequestFinished() {
        }

        /**
         * Passes the message unchanged to showError; it carries no request id, so this call alone
         * does not tell which request failed.
         */
        default void showErrorMsg(String message) {
            showError(message);
        }
    }

    /**
     * The names the store-list and appointment screens implement; the same callbacks as View2.
     */
    interface CommonView extends View2 {
    }

    /**
     * Like CommonView, this adds no members, so an implementation of either gets the same View2
     * defaults and is accepted wherever View2 is expected.
     */
    interface CommomView extends View2 {
    }

    /**
     * Typed on this contract's Model and View2. Every Model method needs a Context, but these
     * methods take none, so an implementation has to supply one itself.
     */
    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * loadDeviceUseRanking and loadDeviceUseDetail share the signature (String, int), the same
         * String-and-int shape as their model calls.
         */
        public abstract void loadDeviceUseRanking(String beginDate, int changeBranch);

        public abstract void loadDeviceUseDetail(String beginDate, int changeBranch);

        /**
         * insertAppointment, loadSelectMake and changeAppointment take the same request object
         * types as the model calls of similar names.
         */
        public abstract void insertAppointment(InsertAppointmentEntity entity);

        public abstract void loadSelectMake(GetSelectmakeEntity entity);

        public abstract void changeAppointment(ChangeAppointmentEntity entity);

        public abstract void loadSelGroveList();

        /**
         * Takes the GetCntEntity that the model's loadCntList expects.
         */
        public abstract void loadOrderCount(GetCntEntity getcntdata);

        public abstract void loadAreaStoreCount(String beginDate, String name, String province, String city, String areas);

        public abstract void loadManyStoreGcn(String name, String province, String city, String areas);

        public abstract void loadTopTenList(int changeBranch);

        public abstract void loadCommGk(String name, String province);

        public abstract void loadGdEntity(String keyword);

        public abstract void loadShopPreview(String keyword);

        public abstract void loadTeacherList(String date, String storeName, String serviceName, int changeBranch);

        public abstract void loadUmcEntity();

        /**
         * changeBranch is a String here but an int in loadTopTenList, loadTeacherList and the two
         * device loaders.
         */
        public abstract void loadCategoryList(String changeBranch);

        /**
         * addCategory and changeCategory both pass a CategoryEntity, the type both model category
         * writes take.
         */
        public abstract void addCategory(CategoryEntity categoryEntity);

        public abstract void changeCategory(CategoryEntity categoryEntity);

        /**
         * These record loaders name their parameters year then storeId, the reverse of the model's
         * commercialCode then dateTime naming, so match the arguments by meaning, not by position.
         */
        public abstract void loadShopRechargeRecord(String year, String storeId);

        public abstract void loadShopAllConsume(String year, String storeId);

        public abstract void loadShopCrashRecord(String year, String storeId);

        public abstract void loadShopInstrumentRecord(String year, String storeId);

        public abstract void loadSearchAddress(String key, String city);

        /**
         * The attendance forms are the same types that the model's addAttendanceClass and
         * addAttendanceDate take.
         */
        public abstract void addAttendanceClass(AddAttendanceClassForm addAttendanceClassForm);

        public abstract void addAttendanceDate(AddAttendanceDateForm addAttendanceDateForm);

        public abstract void loadFindStoreFilterG();

        public abstract void loadFindStoreFilterC(String beginDate, String endDate);

        /**
         * loadFindStoreOrder and loadFindStoreOrderAliPay share this five-String signature, the
         * same count their model calls take after the Context.
         */
        public abstract void loadFindStoreOrder(String beginDate, String status, String queryContent, String currentPage, String pageSize);

        public abstract void loadFindStoreOrderAliPay(String beginDate, String status, String queryContent, String currentPage, String pageSize);
    }

}
