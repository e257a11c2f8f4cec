package com.obnevio.module.customer;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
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
import com.obnevio.module.bean.UpdataCommPhotoEntity;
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
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.AppSession;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 客户模块presenter
 * <p/>
 * Serves the customer, label, group, follow-up, photo, report, project, store-material, feedback
 * and scan screens. The model's method names do not say what they request, so every method here
 * names the model call whose URL and response type fit it.
 * <p/>
 * Each request shows loading before it starts, hides it when the answer arrives, then hands the
 * result to the view through showData (View2 passes it on to the callback the screen implements).
 * Lists and detail loads hand over the response entity; plain saves and deletes hand over the
 * server message, except where the screen tells the result apart by another type (noted below).
 * A false flag goes to showMessage with the server message, no network to release, any other
 * failure to showMessage("数据访问异常").
 */
public class CustomerPresenter extends CustomerContract.Presenter {

    private static final String TAG = CustomerPresenter.class.getSimpleName();

    /**
     * Subscribes on io, delivers on the main thread and keeps the subscription so detach cancels
     * it.
     */
    private <T> void request(final String tag, Observable<T> observable, final Action1<T> onResult) {
        repository.addSubscription(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T entity) {
                        LogUtil.info(TAG, tag + ":" + new Gson().toJson(entity));
                        view.hideLoading();
                        onResult.call(entity);
                        view.onComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.warn(TAG, tag + " throwable:" + throwable.toString());
                        view.hideLoading();
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showMessage("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * For saves and deletes: the server message on success.
     */
    private Action1<BaseSimpleEntity> showMsg() {
        return new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity.getMsg());
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        };
    }

    /**
     * For saves the screen checks by type: the entity itself on success.
     */
    private Action1<BaseSimpleEntity> showEntity() {
        return new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        };
    }

    // ***************************************
    // * 客户档案
    // ***************************************

    /**
     * One page of customers; an empty page only ends the loading (no more data).
     */
    private void loadCustomerPage(String tag, String userId, String commercialCode, String grade,
                                  String keyword, int page, String labelId) {
        request(tag, model.loadCustomerFiles(context, userId, commercialCode, grade, keyword, page, labelId),
                new Action1<CustomerFileListEntity>() {
                    @Override
                    public void call(CustomerFileListEntity entity) {
                        if (!entity.isFlag()) {
                            view.showMessage(entity.getMsg());
                        } else if (entity.getData() != null && entity.getData().size() > 0) {
                            view.showData(entity);
                        }
                    }
                });
    }

    /**
     * Customers of one employee (grade "1" lists the employee's own customers).
     */
    public void getClient(String userId, String commercialCode, String grade, String keyword, int page) {
        loadCustomerPage("getClient", userId, commercialCode, grade, keyword, page, "");
    }

    /**
     * Customers of the store, filtered by label when labelId is set.
     */
    public void getCustomer(String userId, String commercialCode, String grade, String keyword, int page, String labelId) {
        loadCustomerPage("getCustomer", userId, commercialCode, grade, keyword, page, labelId);
    }

    /**
     * Customers the signed-in user may see, by the session's store and grade.
     */
    public void getCustomerInRange(String userId, String keyword, int page) {
        loadCustomerPage("getCustomerInRange", userId, AppSession.getCommercialCode(), AppSession.getGrade(), keyword, page, "");
    }

    public void loadCustomers(String userId, String keyword, int page) {
        loadCustomerPage("loadCustomers", userId, AppSession.getCommercialCode(), AppSession.getGrade(), keyword, page, "");
    }

    public void insertCustomer(AddCustomerEntity entity) {
        request("insertCustomer", model.addCustomer(context, entity), showMsg());
    }

    public void updateCustomer(AddCustomerEntity entity) {
        request("updateCustomer", model.editCustomer(context, entity), showMsg());
    }

    /**
     * Adds the picked phone contacts as customers in one batch; the screen gets the server
     * message.
     */
    public void insertBatch(BatchImportEntity entity) {
        request("insertBatch", model.batchImportCustomers(context, entity), showMsg());
    }

    /**
     * Customers with a birthday coming up.
     */
    public void loadData() {
        request("getClientday", model.loadClientDay(context), new Action1<ClientdayEntity>() {
            @Override
            public void call(ClientdayEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showError(entity.getMsg());
                }
            }
        });
    }

    // ***************************************
    // * 标签
    // ***************************************

    public void loadLables() {
        request("getlablenumber", model.loadLabels(context), new Action1<LableEntity>() {
            @Override
            public void call(LableEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Creates the label; the screen gets the new label group to tag the chosen customers with.
     */
    public void insertLable(String lableName) {
        request("insertLable", model.loadLabelGroup(context, lableName), new Action1<LableGroupEntity>() {
            @Override
            public void call(LableGroupEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Renames the label; the screen waits for the text "标签修改成功" to re-tag its customers.
     */
    public void updateLable(String lableName, String lableId) {
        request("updateLable", model.modifyCustomer(context, lableName, lableId), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData("标签修改成功");
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Sets the label of several customers at once.
     */
    public void updateBatch(CommClientEntity entity) {
        request("updateBatch", model.saveCommClient(context, entity), showMsg());
    }

    // ***************************************
    // * 跟进记录
    // ***************************************

    /**
     * Saves a follow-up; the screen gets the BaseEntity whose data is the new record id, under
     * which it uploads the record's photos.
     */
    public void addFollowUp(String projectType, String record, String clientId, String clientName, int imageCount, long nextTime) {
        request("addFollowUp", model.submitCustomerRecord(context, projectType, record, clientId, clientName, imageCount, nextTime),
                new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        if (entity.isFlag()) {
                            view.showData(entity);
                        } else {
                            view.showMessage(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * Records the photos uploaded for a follow-up.
     */
    public void addFlowImg(HashMap<String, FlowImgEntity.DataBean> images) {
        request("addFlowImg", model.uploadFlowImages(context, images), showMsg());
    }

    public void saveFlowImages(HashMap<String, FlowImgEntity.DataBean> images) {
        request("saveFlowImages", model.uploadFlowImages(context, images), showMsg());
    }

    /**
     * Follow-up records of a customer, of one project type when projectId is set.
     */
    public void getCommAll(String clientId, String projectId) {
        request("getCommAll", model.loadCommAll(context, clientId, projectId), new Action1<GetCommallEntity>() {
            @Override
            public void call(GetCommallEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    // ***************************************
    // * 短信模板
    // ***************************************

    public void loadSmsTypes() {
        request("getsmscnt", model.loadSmsModels(context), new Action1<SmsModelEntity>() {
            @Override
            public void call(SmsModelEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    public void loadSmsTemplates(String typeId) {
        request("getsmstype", model.loadSmsType(context, typeId), new Action1<SmstypeEntity>() {
            @Override
            public void call(SmstypeEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Saves the text as a new SMS template of the store.
     */
    public void insertSmsType(String text) {
        request("insertSmsType", model.removeCustomer(context, text), showMsg());
    }

    // ***************************************
    // * 员工（分组）
    // ***************************************

    /**
     * One page of the store's employees; an empty page only ends the loading.
     */
    public void getGroveList(String userId, String keyword, int page) {
        request("getGroveList", model.queryGroups(context, userId, keyword, page), new Action1<AddGrovedEntity>() {
            @Override
            public void call(AddGrovedEntity entity) {
                if (!entity.isFlag()) {
                    view.showMessage(entity.getMsg());
                } else if (entity.getData() != null && entity.getData().size() > 0) {
                    view.showData(entity);
                }
            }
        });
    }

    public void deleteGroveList(String commGroveId) {
        request("deleteGroveList", model.removeGroup(context, commGroveId), showMsg());
    }

    /**
     * Hands customers over to another employee.
     */
    public void updateAddUser(UpdateadduserEntity entity) {
        request("updateAddUser", model.updateAddUser(context, entity), showMsg());
    }

    /**
     * The store's roles for the employee form.
     */
    public void loadRoleList() {
        request("loadRoleList", model.loadCommRoles(context), new Action1<ListCommRoleEntity>() {
            @Override
            public void call(ListCommRoleEntity entity) {
                if (!entity.isFlag()) {
                    view.showMessage(entity.getMsg());
                } else if (entity.getData() != null) {
                    view.showData(entity);
                }
            }
        });
    }

    public void addEmployee(AddGrovedEntity.DataBean employee) {
        request("addEmployee", model.addGroup(context, employee), showMsg());
    }

    public void updateEmployee(AddGrovedEntity.DataBean employee) {
        request("updateEmployee", model.editGroup(context, employee), showMsg());
    }

    // ***************************************
    // * 皮肤检测、报告、照片、归档
    // ***************************************

    public void getReport(String clientId) {
        request("getReport", model.loadReport(context, clientId), new Action1<GetReportEntity>() {
            @Override
            public void call(GetReportEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    public void getSkinType(String skinType) {
        request("getSkinType", model.loadSkinTypes(context, skinType), new Action1<SkintypeEntity>() {
            @Override
            public void call(SkintypeEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    public void getPhoto(String clientId) {
        request("getPhoto", model.loadPhoto(context, clientId), new Action1<GetPhotoEntity>() {
            @Override
            public void call(GetPhotoEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * The screen tells an insert (a String) from a delete (the entity) by the result type.
     */
    public void insertPhoto(InsertPhotoEntity entity) {
        request("insertPhoto", model.insertPhoto(context, entity), showMsg());
    }

    public void deletePhoto(String photoId) {
        request("deletePhoto", model.archiveCustomer(context, photoId), showEntity());
    }

    /**
     * Saves a needs-test report of a customer; the screen gets the server message.
     */
    public void insertReport(InsertreportEntity entity) {
        request("insertReport", model.insertReport(context, entity), showMsg());
    }

    public void getPigeonhole(String clientId) {
        request("getPigeonhole", model.loadPigeonhole(context, clientId), new Action1<GetPigenholeEntity>() {
            @Override
            public void call(GetPigenholeEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    // ***************************************
    // * 项目管理
    // ***************************************

    public void getCategoryList(String commercialCode) {
        request("getCategoryList", model.loadCategories(context, commercialCode), new Action1<CategoryListEntity>() {
            @Override
            public void call(CategoryListEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    public void getProjectManageList(int page, String typeId) {
        request("getProjectManageList", model.loadProjectList(context, page, typeId), new Action1<GetProjectListEntity>() {
            @Override
            public void call(GetProjectListEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Saves a project; isEdit updates an existing one instead of adding it.
     */
    public void addOrUpdateProjectNotify(ProductDetailEntity entity, boolean isEdit) {
        request("addOrUpdateProject", model.saveProductDetail(context, entity, isEdit), showMsg());
    }

    public void addOrUpdateProject(ProductDetailEntity entity, boolean isEdit) {
        addOrUpdateProjectNotify(entity, isEdit);
    }

    public void deleteProject(String detailId) {
        request("deleteProject", model.deleteCommercial(context, detailId), showMsg());
    }

    /**
     * Product templates to add projects from; the screen gets the list entity.
     */
    public void getProjectList() {
        request("getProjectList", model.loadAllProjects(context), new Action1<GetProjectListEntity>() {
            @Override
            public void call(GetProjectListEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Picture templates; the screen gets the template list itself.
     */
    public void getMoban() {
        request("getMoban", model.loadTemplates(context), new Action1<MobanEntity>() {
            @Override
            public void call(MobanEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity.getData());
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    // ***************************************
    // * 店铺资料与图片
    // ***************************************

    public void getCommDetail() {
        request("getCommDetail", model.loadMyCommercial(context), new Action1<MyCommercialEntity>() {
            @Override
            public void call(MyCommercialEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    public void updateCommDetail(updateCommercialEntity.myCommercial myCommercial) {
        request("updateCommDetail", model.updateCommercial(context, myCommercial), showMsg());
    }

    public void getCommPicture(String commId, String imgType) {
        request("getCommPicture", model.loadCommPhotos(context, commId, imgType), new Action1<CommPhotoEntity>() {
            @Override
            public void call(CommPhotoEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Points the store's head image at fileName. The screen then uploads the picture under that
     * name: it gets an UpdataCommPhotoEntity of type 0 carrying fileName.
     */
    public void updateIcon(String commId, final String fileName) {
        request("updateIcon", model.removeCustomerRecord(context, commId, fileName), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(photoResult(0, fileName));
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Replaces a store photo that is already uploaded; the screen gets an UpdataCommPhotoEntity of
     * type 1 with the photo's storage key.
     */
    public void updateInIcon(final CommInPhotoEntity entity, int index) {
        request("updateInIcon", model.insertCommPhotoAt(context, entity, index), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity result) {
                if (result.isFlag()) {
                    view.showData(photoResult(1, storageKey(entity.getPath())));
                } else {
                    view.showMessage(result.getMsg());
                }
            }
        });
    }

    /**
     * Adds a store photo that is already uploaded; type 2 asks the screen for no further upload.
     */
    public void insertInIcon(final CommInPhotoEntity entity) {
        request("insertInIcon", model.insertCommPhoto(context, entity), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity result) {
                if (result.isFlag()) {
                    view.showData(photoResult(2, storageKey(entity.getPath())));
                } else {
                    view.showMessage(result.getMsg());
                }
            }
        });
    }

    /**
     * Deletes a store photo; the screen gets the position of the removed photo as an Integer.
     */
    public void deleteInIcon(String imgId, final int position) {
        request("deleteInIcon", model.setCustomerStatus(context, imgId, position), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(Integer.valueOf(position));
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    private UpdataCommPhotoEntity photoResult(int type, String patch) {
        UpdataCommPhotoEntity result = new UpdataCommPhotoEntity();
        result.setType(type);
        result.setPatch(patch);
        return result;
    }

    /**
     * The object key of an uploaded file: its URL without scheme and host.
     */
    private String storageKey(String url) {
        return url == null ? "" : url.replaceFirst("^https?://[^/]+/", "");
    }

    // ***************************************
    // * 反馈与报修
    // ***************************************

    public void insertFeedBack(FeedBackEntity entity) {
        request("insertFeedBack", model.submitFeedback(context, entity), showEntity());
    }

    public void getFeedback() {
        request("getFeedback", model.loadFeedbackList(context), new Action1<GetFeedbackListEntity>() {
            @Override
            public void call(GetFeedbackListEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * The instrument behind a scanned device key.
     */
    public void getDeviceCode(String deviceCodekey) {
        request("getDeviceCode", model.loadDeviceCodeKey(context, deviceCodekey), new Action1<GetdeviceCodekeyEntity>() {
            @Override
            public void call(GetdeviceCodekeyEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    // ***************************************
    // * 扫码：开机、价格方案、卡项、绑定、转赠
    // ***************************************

    /**
     * The price scheme of a scanned instrument.
     */
    public void getPriceScheme(String deviceCodekey) {
        request("getPriceScheme", model.loadPriceScheme(context, deviceCodekey), new Action1<PriceSchemeEntity>() {
            @Override
            public void call(PriceSchemeEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showError(entity.getMsg());
                }
            }
        });
    }

    /**
     * Asks for the key that switches the instrument on, paid by payType (a card, balance, coins
     * or a coupon) for the customer clientId.
     */
    public void getKey(String deviceName, String deviceCodekey, String clientId, String payType) {
        request("getKey", model.loadOfflineUseDetail(context, deviceName, deviceCodekey, clientId, payType),
                new Action1<OffLineUseDetailEntity>() {
                    @Override
                    public void call(OffLineUseDetailEntity entity) {
                        if (entity.isFlag()) {
                            view.showData(entity);
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * Card types of the user for one instrument.
     */
    public void getCrdeType(String userId, String cardType, String deviceName) {
        request("getCrdeType", model.loadCardTypes(context, userId, cardType, deviceName), new Action1<GetcrdetypeEntity>() {
            @Override
            public void call(GetcrdetypeEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showMessage(entity.getMsg());
                }
            }
        });
    }

    /**
     * Binds (activates) an instrument to the store; the screen gets the binding result.
     */
    public void sendCoupon(DeviceBinding deviceBinding) {
        request("sendCoupon", model.bindInstrument(context, deviceBinding), new Action1<BingInstrumentEntity>() {
            @Override
            public void call(BingInstrumentEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity);
                } else {
                    view.showError(entity.getMsg());
                }
            }
        });
    }

    /**
     * Claims the coupon of a scanned instrument.
     */
    public void sendDevCoupon(DevcouponEntity entity) {
        request("sendDevCoupon", model.bindDevCoupon(context, entity), scanMsg());
    }

    /**
     * Follows the store or user of a scanned card code.
     */
    public void bind(QRCodeEntity entity) {
        request("bind", model.saveQRCode(context, entity), scanMsg());
    }

    /**
     * Receives a card given by another user; the screen gets the scanned card back.
     */
    public void receptionCard(RerciveEntity rerciveEntity, final ShareCardEntity shareCard) {
        request("receptionCard", model.receiveShareCard(context, rerciveEntity, shareCard), new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(shareCard);
                } else {
                    view.showError(entity.getMsg());
                }
            }
        });
    }

    /**
     * The scan screens show failures through showError, which also resumes scanning.
     */
    private Action1<BaseSimpleEntity> scanMsg() {
        return new Action1<BaseSimpleEntity>() {
            @Override
            public void call(BaseSimpleEntity entity) {
                if (entity.isFlag()) {
                    view.showData(entity.getMsg());
                } else {
                    view.showError(entity.getMsg());
                }
            }
        };
    }
}
