/*
 * Drives the asset screens: each load method asks the model for one Observable, runs the request
 * on the io scheduler, delivers the outcome on the Android main thread and passes the resulting
 * subscription to repository. Every success handler logs the response as JSON, calls
 * view.showLoading, and then either sends a result to view.showData when a per-method check passes
 * or takes that method's fallback (hideLoading, release, a second showData, or nothing). Every
 * error handler calls showLoading, then release for NoNetworkException, and in every method but
 * loadMessages, showError for any other failure. model, view, context and repository are inherited
 * from BasePresenter and are read but never assigned here.
 */
package com.obnevio.module.assets;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MonthIncomeEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.GetIncomeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.bean.responsebean.UserPropertyEntity;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

public class AssetsPresenter extends AssetsContract.Presenter {
    /**
     * Canonical class name, used as the tag for every log line in this presenter.
     */
    private static final String TAG = AssetsPresenter.class.getCanonicalName();

    /**
     * Unlike the other loaders, its doOnSubscribe action is empty, so no showMessage call comes
     * before this request.
     */
    public void loadMessages() {
        // The first subscribeOn(io) decides where the model's request runs. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so the subscribe-time action runs on
        // the main thread. observeOn(mainThread) brings both callbacks back to the main thread for
        // the view calls. The same chain shape is used in every loader below.
        repository.add(model.getMessages(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<AssetsListEntity>() {
                       @Override
                       public void call(AssetsListEntity assetsListEntity) {
                           // A new Gson is made for each response only to turn the entity into
                           // JSON for the log line.
                           Gson gson = new Gson();
                           LogUtil.info(TAG,"getmes:"+gson.toJson(assetsListEntity));
                           // showLoading comes before the branch, so the view sees it on every
                           // response, whatever the result.
                           view.showLoading();
                           // There are three outcomes. Flag true with a non-empty list sends the
                           // list itself, not the entity, to showData. Flag true with a list of
                           // size 0 passes this test, fails size()>0, and shows nothing further.
                           // Flag false or null data calls release.
                           if (assetsListEntity.isFlag() && assetsListEntity.getData() != null) {
                               if(assetsListEntity.getData().size()>0) {
                                   view.showData(assetsListEntity.getData());
                               }
                           } else {
                               view.release();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                // Only a NoNetworkException reaches the view here; any other
                                // failure is just logged.
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                }
                                LogUtil.info(TAG,"throwable==" + throwable.toString());
                            }
                        }));
    }

    /**
     * 收益统计
     */
    public void loadIncome(String companyId) {
        repository.add(model.getIncome(context, companyId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Sends an empty message as the request is subscribed, on the main thread;
                        // every loader after loadMessages does the same.
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetIncomeEntity>() {
                       @Override
                       public void call(GetIncomeEntity getIncomeEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"getIncome:"+gson.toJson(getIncomeEntity));
                           view.showLoading();
                           // A false flag leaves the view with only the showLoading call, since
                           // this method has no else branch.
                           if (getIncomeEntity.isFlag()) {
                               // The whole entity goes to the view, not its data field.
                               view.showData(getIncomeEntity);
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtil.warn(TAG,"getIncome throwable:" + throwable.toString());
                                // A NoNetworkException calls release, and anything else calls
                                // showError with the fixed text 数据访问异常; the loaders below repeat
                                // this split.
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 团队每日收益明细
     */
    public void loadTeamDayIncome(String companyId, int page, String day) {
        // page and day are forwarded unchanged, so the caller chooses which page to ask for next.
        repository.add(model.getTeamDayIncome(context, companyId, page, day)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetDayTeamIncomeEntity>() {
                       @Override
                       public void call(GetDayTeamIncomeEntity getDayTeamIncomeEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"getTeamDayIncome:"+gson.toJson(getDayTeamIncomeEntity));
                           view.showLoading();
                           // All three tests must hold, checked left to right so getData() is not
                           // sized when it is null. For a page that returns zero rows, size() > 0
                           // fails and hideLoading is called. A non-empty page passes the whole
                           // entity to showData.
                           if (getDayTeamIncomeEntity.isFlag() && getDayTeamIncomeEntity.getData() != null && getDayTeamIncomeEntity.getData().size() > 0) {
                               view.showData(getDayTeamIncomeEntity);
                           }else{
                               // This path is also taken when the flag is false, so the view
                               // cannot tell an empty page from a refused request.
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtil.warn(TAG,"getTeamDayIncome throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 月度收益统计
     */
    public void loadMonthIncome(String companyId, String createDate) {
        // createDate is forwarded unchanged to the model, which puts it in the query.
        repository.add(model.getMonthIncome(context, companyId, createDate)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<MonthIncomeEntity>() {
                       @Override
                       public void call(MonthIncomeEntity monthIncomeEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"getMonthIncome:"+gson.toJson(monthIncomeEntity));
                           view.showLoading();
                           // Same flag, null and non-empty test as the team income page, and the
                           // same hideLoading fallback.
                           if (monthIncomeEntity.isFlag() && monthIncomeEntity.getData() != null && monthIncomeEntity.getData().size() > 0) {
                               view.showData(monthIncomeEntity);
                           }else{
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtil.warn(TAG,"getMonthIncome throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 用户每日收益统计
     */
    public void loadUserDayIncome(String userId, int page, String day) {
        // userId is passed to the model in its companyId slot, and the model sends it as the
        // userId query value.
        repository.add(model.getUserDayIncome(context, userId, page, day)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetDayUserIncomeEntity>() {
                       @Override
                       public void call(GetDayUserIncomeEntity getDayUserIncomeEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"getUserDayIncome:"+ gson.toJson(getDayUserIncomeEntity));
                           view.showLoading();
                           // An empty or missing list, or a false flag, goes to hideLoading;
                           // otherwise the whole entity goes to showData.
                           if (getDayUserIncomeEntity.isFlag() && getDayUserIncomeEntity.getData() != null && getDayUserIncomeEntity.getData().size() > 0) {
                               view.showData(getDayUserIncomeEntity);
                           }else{
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtil.warn(TAG,"getUserDayIncome throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 生成用户码
     */
    public void loadUserCode() {
        // No argument is needed, because the model builds the request from the session user id.
        repository.add(model.createUserCode(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseEntity>() {
                       @Override
                       public void call(BaseEntity baseEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"createUserCode:"+gson.toJson(baseEntity));
                           view.showLoading();
                           // Only the flag is tested, with no null or size check on the payload.
                           if (baseEntity.isFlag()) {
                               // The payload from getData() is sent rather than the entity, so
                               // receivers get a different type here than from the income loaders.
                               view.showData(baseEntity.getData());
                           } else {
                               // A false flag goes to hideLoading rather than showError.
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtil.warn(TAG,"createUserCode throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 关注信息
     */
    public void loadFollow(int userId) {
        // userId is passed on to the model, which builds the query from AppSession's user id.
        repository.add(model.getFollow(context, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetFollowEntity>() {
                       @Override
                       public void call(GetFollowEntity getFollowEntity) {
                           Gson gson = new Gson();
                           LogUtils.info(TAG,"getFollow:"+gson.toJson(getFollowEntity));
                           view.showLoading();
                           // A non-empty card list sends the entity to showData.
                           if (getFollowEntity.isFlag() && getFollowEntity.getData() != null && getFollowEntity.getData().size() > 0) {
                               view.showData(getFollowEntity);
                           } else{
                               // When the flag is false or the list is null or empty, showData
                               // gets the int userId boxed as an Integer instead. For example,
                               // loadFollow(42) with an empty list delivers Integer 42, so an
                               // onResult receiver has to tell the two cases apart by type.
                               view.showData(userId);
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.showLoading();
                                LogUtils.info(TAG,"getFollow throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Needs no argument, because the model reads the session token itself.
        repository.add(model.getUserInfo(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<UserInfoEntity>() {
                       @Override
                       public void call(UserInfoEntity data) {
                           Gson gson = new Gson();
                           LogUtils.info(TAG,"getUserInfo:"+gson.toJson(data));
                           view.showLoading();
                           // No isFlag test: success depends only on a non-null entity whose data
                           // list is non-empty. The leading null check lets a null emission fall
                           // to hideLoading instead of failing on getData().
                           if (data != null && data.getData() != null && data.getData().size() > 0) {
                               view.showData(data);
                           } else {
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable data) {
                                // Delegates to a helper declared on this anonymous handler, which
                                // follows the same showLoading, release or showError order as the
                                // other loaders.
                                showUserInfoError(data);
                            }

                            public void showUserInfoError(Throwable data) {
                                view.showLoading();
                                LogUtils.info(TAG,"getUserInfo throwable:" + data.toString());
                                if (data instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 获取用户持有资产
     */
    public void loadProperty(String position, String authorizationTeamid) {
        // position and authorizationTeamid are forwarded in that order, and the model sends them
        // as authorizationTeamid and userId.
        repository.add(model.getProperty(context, position, authorizationTeamid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<UserPropertyEntity>() {
                       @Override
                       public void call(UserPropertyEntity data) {
                           Gson gson = new Gson();
                           LogUtils.info(TAG,"getProperty:"+gson.toJson(data));
                           view.showLoading();
                           // A looser check than the list loaders: no flag is read and any
                           // non-null data, even an empty one, goes to showData. Only a null
                           // entity or null data reaches hideLoading.
                           if (data != null && data.getData() != null) {
                               view.showData(data);
                           } else {
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable data) {
                                view.showLoading();
                                LogUtils.info(TAG,"getProperty throwable:" + data.toString());
                                if (data instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * Asks for the session user's orders, which the model sends as a JSON body, and applies the
     * same non-empty list check as the income loaders.
     */
    public void loadOrders() {
        repository.add(model.getOrders(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<OrderEntity>() {
                       @Override
                       public void call(OrderEntity orderEntity) {
                           Gson gson = new Gson();
                           LogUtil.warn(TAG,"selectOrder:"+gson.toJson(orderEntity));
                           view.showLoading();
                           // The flag must be true and the order list non-null and non-empty; one
                           // order is enough to send the whole entity to showData.
                           if (orderEntity.isFlag() && orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                               view.showData(orderEntity);
                           }else{
                               // No orders, or a false flag, goes to hideLoading, which is the
                               // same path as an empty income page.
                               view.hideLoading();
                           }
                       }
                   }
                        ,
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // As in every error handler here, showLoading comes first, so the
                                // view gets showLoading on every completion, success or failure.
                                view.showLoading();
                                LogUtil.warn(TAG,"selectOrder throwable:" + throwable.toString());
                                if (throwable instanceof NoNetworkException) {
                                    view.release();
                                } else {
                                    view.showError("数据访问异常");
                                }
                            }
                        }));
    }
}
