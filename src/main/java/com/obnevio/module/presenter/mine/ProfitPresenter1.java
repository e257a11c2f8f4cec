/*
 * Drives eight profit requests against the model: totals, year, month and date range, each for a
 * user and for a team. Every method builds the same RxJava chain: the model's observable
 * subscribes on an io thread, showMessage with an empty string runs on the main thread at
 * subscription, and results return on the main thread, where showLoading is the first view call. A
 * successful result with non-null data goes to updateItem, while a cleared flag or null data
 * triggers refresh. A failed request triggers release for NoNetworkException, or a fixed showError
 * text otherwise. The three methods that take a Context pass that argument to the model; the
 * others use the presenter's own context field.
 */
package com.obnevio.module.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;
import com.obnevio.module.contract.mine.ProfitContract1;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves eight profit queries to one view through updateItem, each result tagged with its own
 * number. The tags are 0 user total, 1 user year, 2 user month, 3 team total, 4 team year, 5 team
 * month, 6 user date range and 7 team date range. Changing a tag means changing how the view
 * handles it, and the view must implement ProfitContract1.View2 or every updateItem call throws.
 */
public class ProfitPresenter1 extends ProfitContract1.Presenter {

    private static final String TAG = ProfitPresenter1.class.getSimpleName();

    @Override
    public void getUserAllProfit(Context context, String userId) {
        // The context parameter shadows the presenter's context field, so the model receives the
        // caller's Context. The result type MyUserAllProfitEntity differs from the
        // BaseSimpleEntity used by the year, month and range queries, and updateItem gets the same
        // reference that came back.
        rxManager.add(model.loadUserProfit(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This callback sits after subscribeOn(io) but before subscribeOn(mainThread),
                    // so it runs on the main thread when the subscription starts. The request
                    // itself still subscribes on io, because in RxJava 1 the subscribeOn nearest
                    // the source takes effect for it.
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyUserAllProfitEntity>() {
                               @Override
                               public void call(MyUserAllProfitEntity myUserAllProfitEntity) {

                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getUserAllProfit:" + gson.toJson(myUserAllProfitEntity));
                                   // showLoading is the first view call on every outcome, whether
                                   // the branch below updates, refreshes, or the request has
                                   // failed.
                                   view.showLoading();
                                   // Unlike ProfitPagePresenter, a rejected response calls refresh
                                   // and shows no message. Non-null but empty data still counts as
                                   // success here, because no size is checked.
                                   if (myUserAllProfitEntity.isFlag() && myUserAllProfitEntity.getData() != null) {
                                       view.updateItem(myUserAllProfitEntity, 0);
                                   } else {
                                       // refresh takes no argument, so the view cannot tell from
                                       // this call alone that it was the user total query that
                                       // came back rejected.
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // This action also receives exceptions thrown inside the
                                   // success action, which RxJava 1 reroutes here. For example, a
                                   // null entity logs as "null", then fails at isFlag and ends
                                   // with the fixed error text.
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserAllProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getUserYearProfit(String userId, String year) {
        // The year and month queries take no Context, so they use the presenter's context field.
        // userId comes before year in the call to loadUserYearProfit.
        rxManager.add(model.loadUserYearProfit(context, userId, year)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   // A new Gson instance is built for every result only to turn
                                   // the entity into JSON for the debug log.
                                   LogUtils.debug(TAG, "getUserYearProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 1);
                                   } else {
                                       // refresh is the only reaction when the year query returns
                                       // a cleared flag or null data. The entity's message is not
                                       // shown, though the whole entity has been logged as JSON
                                       // above.
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserYearProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getUserMonthProfit(String userId, String month) {
        // The model takes month before userId here, unlike loadTeamMonthProfit in getTeamMonthProfit,
        // which takes userId first. Result is tagged 2.
        rxManager.add(model.loadUserMonthProfit(context, month, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getUserMonthProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 2);
                                   } else {
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserMonthProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getTeamAllProfit(Context context, String userId) {
        // As in getUserAllProfit, the Context argument, not the field, goes to loadTeamProfit, and
        // the team total arrives as a MyTeamAllProfitEntity.
        rxManager.add(model.loadTeamProfit(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamAllProfitEntity>() {
                               @Override
                               public void call(MyTeamAllProfitEntity myTeamAllProfitEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getTeamAllProfit:" + gson.toJson(myTeamAllProfitEntity));
                                   view.showLoading();
                                   // A team total with the flag set and any non-null data is
                                   // handed over, with no check on its contents before updateItem.
                                   if (myTeamAllProfitEntity.isFlag() && myTeamAllProfitEntity.getData() != null) {
                                       view.updateItem(myTeamAllProfitEntity, 3);
                                   } else {
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   // Only the throwable's toString reaches the log. The view is
                                   // told nothing about which failure it was beyond the
                                   // NoNetworkException split.
                                   LogUtils.debug(TAG, "getTeamAllProfit throwable:" + throwable.toString());
                                   // As in the other methods, any error other than
                                   // NoNetworkException gets a fixed message.
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getTeamYearProfit(String userId, String year) {
        // userId is passed before year, as in loadUserYearProfit. The result is a BaseSimpleEntity
        // like the user year query, so the view tells the two apart only by the number given to
        // updateItem.
        rxManager.add(model.loadTeamYearProfit(context, userId, year)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getTeamYearProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 4);
                                   } else {
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getTeamYearProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getTeamMonthProfit(String userId, String month) {
        // Here userId precedes month, the opposite of loadUserMonthProfit. Swapping the two
        // strings would compile silently, since both are String.
        rxManager.add(model.loadTeamMonthProfit(context, userId, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getTeamMonthProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   // Monthly team data is accepted on the same two checks as every
                                   // other query in this class: flag true and non-null data.
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 5);
                                   } else {
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getTeamMonthProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getUserFilterProfit(Context context, String userId, String startDate, String endDate) {
        // startDate and endDate are forwarded unchanged after userId. Nothing in this method
        // checks that either is set or that the start comes before the end.
        rxManager.add(model.loadUserRangeProfit(context, userId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getUserFilterProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       // Every user range query passes the same number. If a
                                       // second call is made before the first returns, the view
                                       // gets two updates that carry nothing to say which request
                                       // each belongs to.
                                       view.updateItem(baseSimpleEntity, 6);
                                   } else {
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserFilterProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getTeamFilterProfit(Context context, String userId, String startDate, String endDate) {
        // The team range query mirrors getUserFilterProfit, with the same argument order, and its
        // Context argument shadows the field as in the other Context-taking methods.
        rxManager.add(model.loadTeamRangeProfit(context, userId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getTeamFilterProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 7);
                                   } else {
                                       // Each of the eight queries falls back to the same
                                       // parameterless refresh, so several rejected queries in a
                                       // row give the view identical calls.
                                       view.refresh();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getTeamFilterProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       // release is the reaction to a lost connection for this
                                       // query as for all the others in this class.
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }
}
