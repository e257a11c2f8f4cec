/*
 * Turns once-card screen requests into model calls and sends each reply back to the attached view
 * on the Android main thread. The model's Observable is subscribed on the io scheduler. The later
 * subscribeOn(mainThread) decides where the doOnSubscribe callback runs, so view.showMessage("")
 * fires on the UI thread while the request itself does not. Before a reply reaches showData it
 * must pass one of three tests: flag plus a non-empty data list, flag alone, or flag with only the
 * message string handed over. The fields context, view, mModel and subscribeHelper are not
 * declared here and are dereferenced by every method, so the base class must have set all four
 * before any request is made.
 */
package com.obnevio.module.oncecard;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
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
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;

import rx.functions.Action1;

/**
 * Presenter for the once-card screens. Each method follows one shape: call the matching mModel
 * method, attach a no-argument callback that calls view.showMessage, and subscribe through
 * subscribeHelper with one handler for the result entity and one for a Throwable. Result handlers
 * cast view to OnceCardContract.OnceCardView before showData, so the attached view must implement
 * that interface or that path throws ClassCastException.
 */
public class OnceCardPresenter extends OnceCardContract.Presenter {
  /**
   * Resolves to "OnceCardPresenter" through getSimpleName, and is the first argument of every log
   * call in this class, so a class rename changes the log label automatically.
   */
  private static final String TAG = OnceCardPresenter.class.getSimpleName();

  @Override
  public void getCrdeProject(boolean hasProject) {
    // Of the two subscribeOn calls, the one nearest the model Observable (io) decides where the
    // request is subscribed. The second (mainThread) only decides where the doOnSubscribe action
    // above it runs. observeOn(mainThread) then moves both handlers onto the UI thread, which is
    // why they may call the view directly.
    subscribeHelper.add(mModel.getCrdeProject(context, hasProject).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
      @Override
      public void call() {
        // Runs once at subscription time, before any reply or error can arrive. It passes an empty
        // string, as every request in this class does.
        view.showMessage("");
      }
    }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Action1<CrdeProjectEntity>() {
          @Override
          public void call(CrdeProjectEntity bannerEntity) {
            // Only forwards to onSuccess. The helper is a member of this anonymous Action1 and can
            // be reached only through call.
            onSuccess(bannerEntity);
          }

          public void onSuccess(CrdeProjectEntity entity) {
            Gson gson = new Gson();
            // A fresh Gson serializes the whole entity to JSON on every reply just to build the
            // log text. That cost scales with the size of the returned list.
            LogUtil.warn(TAG, "getCrdeProject:" + gson.toJson(entity));
            // showLoading is called before the outcome is known, on both reply paths. Only the
            // else branch follows it with hideLoading; showData is left to settle the view itself.
            view.showLoading();
            // The && chain short-circuits, so getData() is skipped when flag is false and size()
            // is skipped when data is null. Example: flag true with a list of 0 items gives
            // hideLoading; flag false with 3 items also gives hideLoading. Only flag true with at
            // least 1 item reaches showData.
            if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
              view.showData(entity);
            } else {
              view.hideLoading();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onError(throwable);
          }

          public void onError(Throwable e) {
            // The error path also begins with showLoading, matching the success path, before it
            // decides between release and showError.
            view.showLoading();
            LogUtil.warn(TAG, "getCrdeProject throwable:" + e.toString());
            // instanceof also matches subclasses of NoNetworkException, and those go to release as
            // well. Every other Throwable, including timeouts or parse failures raised by the
            // model, takes the generic branch.
            if (e instanceof NoNetworkException) {
              view.release();
            } else {
              // The user sees the same fixed text whatever the cause. The actual exception string
              // appears only in the log line above.
              view.showError("数据访问异常");
            }
          }
        }));
  }

  @Override
  public void getCrdeProjectByType(String type, boolean hasProject) {
    // type is forwarded as the second argument of mModel.getCrdeProjectByBrand, and hasProject is
    // passed through unchanged. The reply is the same CrdeProjectEntity type that getCrdeProject
    // delivers.
    subscribeHelper.add(mModel.getCrdeProjectByBrand(context, type,hasProject).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
      @Override
      public void call() {
        view.showMessage("");
      }
    }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<CrdeProjectEntity>() {
                 @Override
                 public void call(CrdeProjectEntity bannerEntity) {
                     onSuccess(bannerEntity);
                 }

                 public void onSuccess(CrdeProjectEntity entity) {
                     Gson gson = new Gson();
                     // The log label here is identical to the one in getCrdeProject, so log lines
                     // from the filtered and unfiltered requests carry the same prefix.
                     LogUtil.warn(TAG, "getCrdeProject:" + gson.toJson(entity));
                     view.showLoading();
                     if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                         // The view gets a CrdeProjectEntity here exactly as in getCrdeProject.
                         // showData receives no marker saying whether the list was filtered by
                         // type.
                         view.showData(entity);
                     } else {
                         view.hideLoading();
                     }
                 }
             }, new Action1<Throwable>() {
                 @Override
                 public void call(Throwable throwable) {
                     onError(throwable);
                 }

                 public void onError(Throwable e) {
                     view.showLoading();
                     LogUtil.warn(TAG, "getCrdeProject throwable:" + e.toString());
                     if (e instanceof NoNetworkException) {
                         view.release();
                     } else {
                         view.showError("数据访问异常");
                     }
                 }
             })
            );
    }


  @Override
  public void getCrdeType(String orderId) {
    // orderId is forwarded unchanged to mModel.getCrdeType. The reply is a GetcrdetypeEntity,
    // which getCrdeTypeByParams also delivers, so the view sees one type from two different
    // requests.
    subscribeHelper.add(
        mModel.getCrdeType(context, orderId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcrdetypeEntity>() {
              @Override
              public void call(GetcrdetypeEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(GetcrdetypeEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcrdetype:" + gson.toJson(entity));
                view.showLoading();
                // Same list test as the project requests. An empty or missing type list is treated
                // like a failed flag and only hides loading, with no message shown.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcrdetype throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getUseRecord(String userId, String cardId, String startTime, String endTime) {
    // All four strings are handed to mModel.getCrdeDetail with no checks in this class. Null or
    // empty dates reach the model as they are.
    subscribeHelper.add(
        mModel.getCrdeDetail(context, userId, cardId, endTime, startTime).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<UseRecordEntity>() {
              @Override
              public void call(UseRecordEntity mUerRecordEntity) {
                onSuccess(mUerRecordEntity);
              }

              public void onSuccess(UseRecordEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcrdetype:" + gson.toJson(entity));
                // The reply is a UseRecordEntity. A period with no records ends in hideLoading, so
                // the view is given nothing and cannot tell "no records" apart from flag false.
                view.showLoading();
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcrdetype throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void cardPay(String crdeTypeId, String openId, String userId, String money, String payType, String openOrgId) {
    // The six strings, money included, are forwarded without parsing or validation. Any rule on
    // amount format or pay type is left to the model or the server.
    subscribeHelper.add(
        mModel.cardPay(context, crdeTypeId, openId, userId, money, payType, openOrgId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<WxPayEntity>() {
              @Override
              public void call(WxPayEntity mWxpay) {
                onSuccess(mWxpay);
              }

              public void onSuccess(WxPayEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "cardpay:" + gson.toJson(entity));
                view.showLoading();
                // A WxPayEntity only reaches showData when flag is true and its data list has at
                // least one element.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else if (!entity.isFlag() && entity.getMsg() != null) {
                  ToastHelper.showErrorToast(entity.getMsg());
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "cardpay throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getCrdeOrderBI() {
    subscribeHelper.add(
        mModel.getCrdeOrderBI(context).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcrdeorderBIEntity>() {
              @Override
              public void call(GetcrdeorderBIEntity mGetCardOrderBi) {
                onSuccess(mGetCardOrderBi);
              }

              public void onSuccess(GetcrdeorderBIEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcrdeorderBI:" + gson.toJson(entity));
                view.showLoading();
                // Only flag is tested, so a reply with null or empty data still reaches showData
                // and the view must cope with that. Unlike the list requests, flag false sends the
                // server's msg to showError instead of calling hideLoading.
                if (entity.isFlag()) {
                  view.showData(entity);
                } else {
                  view.showError(entity.getMsg());
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcrdeorderBI throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getCompanyProject() {
    subscribeHelper.add(
        mModel.getCompanyProject(context).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcompanyProjectEntity>() {
              @Override
              public void call(GetcompanyProjectEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(GetcompanyProjectEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcompanyProject:" + gson.toJson(entity));
                view.showLoading();
                // An empty company project list ends in hideLoading with no error text, the same
                // outcome as flag false.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcompanyProject throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void insertAttach(commProject commProject) {
    subscribeHelper.add(
        mModel.insertTatch(context,commProject ).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseSimpleEntity>() {
              @Override
              public void call(BaseSimpleEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(BaseSimpleEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "inserttatch:" + gson.toJson(entity));
                view.showLoading();
                // On flag true the whole BaseSimpleEntity is passed to showData. updateCard,
                // updateCardData and inCardData receive the same entity type but pass only its
                // message string.
                if (entity.isFlag()) {
                  view.showData(entity);
                } else {
                  view.showError(entity.getMsg());
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "inserttatch throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void updateCard(CommProject mcommProject) {
    subscribeHelper.add(
        mModel.updateProject(context, mcommProject).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseSimpleEntity>() {
              @Override
              public void call(BaseSimpleEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(BaseSimpleEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "updateCard:" + gson.toJson(entity));
                view.showLoading();
                if (entity.isFlag()) {
                  // showData receives entity.getMsg(), a String, not the entity. The view's
                  // showData must therefore accept that argument, and may be given null if the
                  // server sent no message.
                  view.showData(entity.getMsg());
                } else {
                  view.showError(entity.getMsg());
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "updateCard throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getCrdeOrder(String beginTime) {
    subscribeHelper.add(
        mModel.getCrdeOrder(context, beginTime).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcrdeorderEntity>() {
              @Override
              public void call(GetcrdeorderEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(GetcrdeorderEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcrdeorder:" + gson.toJson(entity));
                view.showLoading();
                // An empty order list for the given begin time is handled like flag false: loading
                // is hidden and nothing is passed on.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcrdeorder throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getCrdeOrderByParams(String orderNo, String beginTime, String endTime) {
    subscribeHelper.add(
        mModel.getOrderCrdeDetail(context, orderNo, beginTime, endTime).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcrdeorderEntity>() {
              @Override
              public void call(GetcrdeorderEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(GetcrdeorderEntity entity) {
                Gson gson = new Gson();
                // The "getcrdeorder1" label is the only thing in the logs that separates this
                // request's replies from getCrdeOrder's, since both log the same entity type.
                LogUtil.warn(TAG, "getcrdeorder1:" + gson.toJson(entity));
                view.showLoading();
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcrdeorder1 throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getCardTransfer(String startTime, String endTime, String userId) {
    subscribeHelper.add(
        mModel.getCardTransfer(context, startTime, endTime, userId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetcardtransferEntity>() {
              @Override
              public void call(GetcardtransferEntity mUerGetcardtransferEntity) {
                onSuccess(mUerGetcardtransferEntity);
              }

              public void onSuccess(GetcardtransferEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getcardtransfer:" + gson.toJson(entity));
                view.showLoading();
                // An empty transfer list for the period is handled like flag false and only hides
                // loading.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getcardtransfer throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void updateCardData(String userId) {
    subscribeHelper.add(
        mModel.updateCardData(context, userId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseSimpleEntity>() {
              @Override
              public void call(BaseSimpleEntity mUerBaseSimpleEntity) {
                onSuccess(mUerBaseSimpleEntity);
              }

              public void onSuccess(BaseSimpleEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "updatecarddata:" + gson.toJson(entity));
                view.showLoading();
                // On flag true only the server message reaches showData, so no data from the
                // BaseSimpleEntity gets past this presenter.
                if (entity.isFlag()) {
                  view.showData(entity.getMsg());
                } else {
                  view.showError(entity.getMsg());
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "updatecarddata throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void inCardData(CardTransferOrderEntity mCardOrder) {
    subscribeHelper.add(
        mModel.inCardData(context, mCardOrder).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseSimpleEntity>() {
              @Override
              public void call(BaseSimpleEntity mUerBaseSimpleEntity) {
                onSuccess(mUerBaseSimpleEntity);
              }

              public void onSuccess(BaseSimpleEntity entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "incarddata:" + gson.toJson(entity));
                view.showLoading();
                // Success and failure both carry entity.getMsg(); only the target differs,
                // showData on flag true and showError on flag false.
                if (entity.isFlag()) {
                  view.showData(entity.getMsg());
                } else {
                  view.showError(entity.getMsg());
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "updatecarddata throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getTransfer(String beginTime, String endTime, String userId) {
    subscribeHelper.add(
        mModel.getTransfer(context, beginTime, endTime, userId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<IntrasnRecordEntity>() {
              @Override
              public void call(IntrasnRecordEntity bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(IntrasnRecordEntity entity) {
                Gson gson = new Gson();
                // This request logs through LogUtils.info rather than LogUtil.warn, so its lines
                // appear at a different level from most requests here.
                LogUtils.info(TAG, "gettransfer:" + gson.toJson(entity));
                view.showLoading();
                // Only flag is checked, so an IntrasnRecordEntity with no records still reaches
                // showData. Flag false hides loading and shows no message.
                if (entity.isFlag() ) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtils.info(TAG, "gettransfer throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

  @Override
  public void getWelfareCard(Context context,OnceCardListEntity mOncecardEntity) {
    subscribeHelper.add(
        mModel.insertCard(context,mOncecardEntity).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
          @Override
          public void call() {
            view.showMessage("");
          }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<GetWelfareCardSuccess>() {
              @Override
              public void call(GetWelfareCardSuccess bannerEntity) {
                onSuccess(bannerEntity);
              }

              public void onSuccess(GetWelfareCardSuccess entity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getWelfareCard:" + gson.toJson(entity));
                view.showLoading();
                // Flag false only hides loading. Unlike insertAttach, the server message is not
                // passed to showError here.
                if (entity.isFlag()) {
                  view.showData(entity);
                } else {
                  view.hideLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onError(throwable);
              }

              public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(TAG, "getWelfareCard throwable:" + e.toString());
                if (e instanceof NoNetworkException) {
                  view.release();
                } else {
                  view.showError("数据访问异常");
                }
              }
            }));
  }

    public void getCrdeTypeByParams(String userId, String openOrgId, String companyId) {
        subscribeHelper.add(
                mModel.getCrdeTypeByDevice(context, userId, openOrgId,companyId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<GetcrdetypeEntity>() {
                               @Override
                               public void call(GetcrdetypeEntity mGetcardType) {
                                   onSuccess(mGetcardType);
                               }

                               public void onSuccess(GetcrdetypeEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.warn(TAG, "getcrdetype:" + gson.toJson(entity));
                                   view.showLoading();
                                   // The view receives the same GetcrdetypeEntity as from
                                   // getCrdeType, under the same non-empty-list test, and cannot
                                   // tell which request produced it.
                                   if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                                       view.showData(entity);
                                   } else {
                                       view.hideLoading();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               public void onError(Throwable e) {
                                   view.showLoading();
                                   LogUtil.warn(TAG, "getcrdetype throwable:" + e.toString());
                                   if (e instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           })
        );
    }

    @Override
    public void getBanner(Context context,String userId) {
        subscribeHelper.add(
                mModel.getBannerList(context,userId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity mGetcardType) {
                                   onSuccess(mGetcardType);
                               }

                               public void onSuccess(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   // Gson.toJson(null) returns the text "null", so this log line
                                   // is safe to build even when the null check below then fails.
                                   // The line is written at info level through LogUtils.
                                   LogUtils.info(TAG, "getBanner:" + gson.toJson(entity));
                                   view.showLoading();
                                   // Unlike every other success handler, this one tests entity for
                                   // null before reading flag. A null reply and flag false both
                                   // end in hideLoading, while flag true reaches showData even
                                   // when the banner list is empty.
                                   if (entity != null && entity.isFlag()) {
                                       view.showData(entity);
                                   } else {
                                       view.hideLoading();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   onError(throwable);
                               }

                               // NoNetworkException goes to view.release(). Any other failure
                               // shows the fixed error text, as in every other method in this
                               // class.
                               public void onError(Throwable e) {
                                   view.showLoading();
                                   LogUtils.info(TAG, "getBanner throwable:" + e.toString());
                                   if (e instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           })
        );
    }
}
