/*
 * Runs the two model requests for the team screen and routes each outcome to the view. Each load
 * method subscribes to a model Observable: the request runs on an io thread and results arrive on
 * the Android main thread. The handler then picks the filled callback, the empty callback or the
 * error path. The model, context, view and rxManager fields come from BasePresenter, so they must
 * be set before either load is called, and every Subscription is handed to rxManager.
 */
package com.obnevio.module.myteam;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTeamUserPresenter extends MyTeamUserContract.Presenter {
    private static final String TAG = MyTeamUserPresenter.class.getSimpleName();

    public void loadTeamUsers(String companyId,String userId,String userRoleId,String province,String city,int page){
        // Of the two subscribeOn calls, the one nearer the source (io) decides where the request
        // is made. The later mainThread one decides where doOnSubscribe runs, so the empty
        // showMessage call reaches the view on the UI thread.
        Subscription subscription = model.getTeamUsers(context,companyId,userId,userRoleId,province,city,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamDetailListEntity>() {
                    @Override
                    public void call(MyTeamDetailListEntity d) {
                        handleTeamUsers(d);
                    }
                    // Runs on the main thread. The raw response is logged as JSON, and showLoading
                    // is called for every response before the branch.
                    private void handleTeamUsers(MyTeamDetailListEntity data) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getCommcompany:" + gson.toJson(data));
                        view.showLoading();

                        // The list is shown only when flag is true and data holds at least one
                        // entry. A false flag, null data or an empty list all go to showEmpty; for
                        // example, flag true with zero entries still shows the empty state.
                        if (data.isFlag()&&data.getData()!=null&&data.getData().size()>0) {
                            view.showTeamUsers(data);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleTeamUsersError(throwable);
                    }
                    // A NoNetworkException leads to view.release() with no error message, and any
                    // other throwable shows a fixed error string. As on success, showLoading is
                    // called first in both cases.
                    private void handleTeamUsersError(Throwable t) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getCommcompany throwable:" + t.toString());
                        if (t instanceof NoNetworkException) {
                            view.release();
                        }else{
                            view.showError("数据访问异常");
                        }

                    }
                });
        // The handle goes only to rxManager from BasePresenter and is not kept anywhere else here.
        rxManager.add(subscription);
    }

    public void loadDeviceRanking(String userId,int page){
          // Same threading and callback order as loadTeamUsers. The userId argument is passed
          // where the model expects the ranking company id.
          Subscription subscription = model.getDeviceUseRanking(context,userId,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDeviceUseRanking>() {
                    @Override
                    public void call(GetDeviceUseRanking g) {
                        handleDeviceRanking(g);
                    }
                    private void handleDeviceRanking(GetDeviceUseRanking data) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getdeviceuseranking:" + gson.toJson(data));
                        view.showLoading();
                        // Here an unflagged or empty result calls showDeviceRankingEmpty rather than
                        // showEmpty.
                        if (data.isFlag()&&data.getData()!=null&&data.getData().size()>0) {
                            view.showDeviceRanking(data);
                        } else {
                            view.showDeviceRankingEmpty();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleDeviceRankingError(throwable);
                    }
                    // Same split as the team-user error path: no network releases the view, and
                    // every other throwable shows the fixed error string.
                    private void handleDeviceRankingError(Throwable t) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getdeviceuseranking throwable:" + t.toString());
                        if (t instanceof NoNetworkException) {
                            view.release();
                        }else{
                            view.showError("数据访问异常");
                        }

                    }
                });
        rxManager.add(subscription);
    }

}
