/*
 * Issues five network calls through the inherited model, and each follows the same RxJava 1
 * pattern. The model call runs on the io scheduler, while view.showMessage("") fires on the main
 * thread at subscription and results are observed on the main thread. Every subscription is added
 * to the shared rxManager. On completion, both paths log the result and call view.showLoading
 * before branching. Success with a true flag calls view.updateItem with the response and a
 * caller-supplied int, while a NoNetworkException calls view.release and any other error shows a
 * fixed message.
 */
package com.obnevio.module.user;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SelteacherdataResEntity;
import com.obnevio.module.bean.requestbean.UpdateteacheriscancelReqEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.api.network.NoNetworkException;

public class UserPresenter extends UserContract.Presenter{
    private static final String TAG = UserPresenter.class.getSimpleName();


    /*设置用户信息*/
    public void updateUserInfo(String userid,int type,String pwd){
        // The model receives the context and the raw arguments; type and pwd are passed through
        // unchanged.
        rxManager.add(model.updateUserInfo(context,userid,type,pwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        onSuccess(baseEntity);
                    }
                    // A plain method on the anonymous Action1, reached only through call.
                    public void onSuccess(BaseEntity entity) {
                        Gson gson = new Gson();
                        // The whole response is serialized with a fresh Gson and logged at warn
                        // level on each result.
                        LogUtil.warn(TAG,"updateUserInfo:"+ gson.toJson(entity));
                        view.showLoading();
                        // A response with a false flag shows the server message through
                        // view.showError.
                        if(entity.isFlag()){
                            // Here the server message is passed with a fixed 0 as the second
                            // argument, not a caller position.
                            view.updateItem(entity.getMsg(),0);//修改成功
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"updateUserInfo throwable:"+throwable.toString());
                        // A missing network is reported through view.release rather than an error
                        // message; all other throwables share the generic text below.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }


    /*查询老师资料*/
    public void selTeacherData(String teacherid,final int position){
        // Fetches one teacher's data; position is captured so the view can match the response to
        // the row that asked.
        rxManager.add(model.getTeacherData(context,teacherid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SelteacherdataResEntity>() {
                    @Override
                    public void call(SelteacherdataResEntity selteacherdataResEntity) {
                        onSuccess(selteacherdataResEntity);
                    }
                    public void onSuccess(SelteacherdataResEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG,"selteacherdata:"+ gson.toJson(entity));
                        view.showLoading();
                        // A false flag produces no view call beyond showLoading, unlike
                        // updateUserInfo, which shows the server message.
                        if(entity.isFlag()){
                            view.updateItem(entity,position);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"selteacherdata throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /*查询教师标签*/
    public void selTeacherTrade(final int position){
        // Fetches the trade list with no request arguments; the caller's position is echoed back
        // through updateItem.
        rxManager.add(model.getTradeList(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SelteachertradeResEntity>() {
                    @Override
                    public void call(SelteachertradeResEntity selteacherdataResEntity) {
                        onSuccess(selteacherdataResEntity);
                    }
                    public void onSuccess(SelteachertradeResEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG,"selteachertrade:"+ gson.toJson(entity));
                        view.showLoading();
                        if(entity.isFlag()){
                            // The whole response entity is handed over, so the view must tell
                            // response types apart by the object it receives.
                            view.updateItem(entity,position);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"selteachertrade throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /*修改老师取消状态*/
    public void updateTeacherIsCancel(UpdateteacheriscancelReqEntity reqEntity,final int position){
        // Sends the request entity as built by the caller, with position echoed back on success.
        rxManager.add(model.updateTeacherIsCancel(context,reqEntity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        onSuccess(baseEntity);
                    }
                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG,"updateteacheriscancel:"+ gson.toJson(baseEntity));
                        view.showLoading();
                        // As in the query methods, a false flag is silent; the view only sees
                        // showLoading.
                        if(baseEntity.isFlag()){
                            view.updateItem(baseEntity,position);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"updateteacheriscancel throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }



    /*教师安装信息*/
    public void installTeacherInfo(UpdateteacheriscancelReqEntity reqEntity, final int returntype){
        // Reuses UpdateteacheriscancelReqEntity as its request body; returntype lands in the same
        // updateItem slot that the other methods use for a position.
        rxManager.add(model.installTeacherInfo(context,reqEntity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        onSuccess(baseEntity);
                    }
                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG,"installteacherinfo:"+ gson.toJson(baseEntity));
                        view.showLoading();
                        if(baseEntity.isFlag()){
                            view.updateItem(baseEntity,returntype);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // The error handling matches the other four methods, and only the log tag text
                    // differs.
                    public void onError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"installteacherinfo throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
