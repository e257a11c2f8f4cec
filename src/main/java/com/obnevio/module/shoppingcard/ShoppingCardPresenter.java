/*
 * Runs shopping-cart requests (fetch the cart, fetch a cart summary, add and remove items, load
 * recommendations and single goods) and reports each outcome to the view. Every public method
 * follows the same sequence. It asks the inherited model for an Observable, runs the request on
 * the io scheduler, and shows a loading indicator when subscribed. Results come back on the
 * Android main thread, where the loading indicator is hidden and the entity or error goes to the
 * view. The returned entity's isFlag() chooses between onSuccess and onError, and a string tag
 * tells the view which request answered. Each Subscription is handed to the inherited rxManager.
 */
package com.obnevio.module.shoppingcard;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own beyond TAG. The model, view, context and rxManager it uses are
 * inherited from ShoppingCardContract.Presenter. Methods may run concurrently, and each reports to
 * the same view, so the tag string is the only way a view callback can tell the requests apart.
 */
public class ShoppingCardPresenter extends ShoppingCardContract.Presenter{
    /**
     * Log tag taken from the class's simple name, so it follows the class if it is renamed.
     */
    private final static String TAG = ShoppingCardPresenter.class.getSimpleName();

    /**
     * 获取购物车商品
     *
     * @param userId
     */
    @Override
    public void getBuyGoods(String userId) {
        // In RxJava 1 the subscribeOn nearest the source wins for the request, so the model call
        // runs on Schedulers.io(). The second subscribeOn(mainThread) governs where doOnSubscribe
        // fires, which keeps showLoading on the UI thread. The final observeOn moves results and
        // errors back to the main thread before the view is touched.
        Observable<ShoppingCarBuyGoodEntity> entityObservable = model.getShoppingCart(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Fires once per subscription, before the request starts. Every path below
                        // calls hideLoading, so the indicator is balanced whether the request
                        // succeeds, is rejected or throws.
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribes with separate onNext and onError actions. There is no completion action,
        // because each request is expected to emit a single entity.
        Subscription subscription = entityObservable.subscribe(new Action1<ShoppingCarBuyGoodEntity>() {

                    @Override
                    public void call(ShoppingCarBuyGoodEntity entity) {
                        handleBuyGoods(entity);
                    }

                    // Handles a fetched cart. It logs the entity, hides loading, then routes by
                    // the server flag.
                    public void handleBuyGoods(ShoppingCarBuyGoodEntity entity) {
                        // A new Gson is built on each result. It is used only to serialise the
                        // entity into the debug log line.
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getBuyGoods:" + gson.toJson(entity));
                        // Loading is hidden before dispatch, so the view's onSuccess or onError
                        // handlers run with the indicator already gone and may show their own UI.
                        view.hideLoading();
                        // isFlag() decides the outcome. A reply that arrives normally but has the
                        // flag false is still delivered as onError with the entity, so the view
                        // can read its contents.
                        if (entity.isFlag()) {
                            view.onSuccess(entity, "get_buy_goods");
                        } else {
                            view.onError(entity, "get_buy_goods");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleBuyGoodsError(throwable);
                    }

                    // Network or parsing failures arrive here instead of in onNext. Nothing
                    // reaches onSuccess or onError, so the view sees only showNoNetwork or the
                    // generic message.
                    public void handleBuyGoodsError(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.debug(TAG, "getBuyGoods throwable:" + throwable.toString());
                        // Only NoNetworkException gets the dedicated no-network screen. Any other
                        // Throwable, including server or parse errors, falls to the fixed
                        // showError text.
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        // Registers the subscription with rxManager. The local variable goes out of scope when the
        // method returns, so rxManager holds the only reference kept here.
        rxManager.add(subscription);
    }

    /**
     * 获取购物车商品
     *
     * @param userId
     */
    @Override
    public void getBuyGoods2(String userId) {
        // Same flow as getBuyGoods, but it calls getShoppingCartSummary and yields
        // ShoppingCarBuyGoodEntity3.
        Observable<ShoppingCarBuyGoodEntity3> entityObservable = model.getShoppingCartSummary(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<ShoppingCarBuyGoodEntity3>() {

                    @Override
                    public void call(ShoppingCarBuyGoodEntity3 entity) {
                        handleBuyGoods2(entity);
                    }

                    public void handleBuyGoods2(ShoppingCarBuyGoodEntity3 entity) {
                        Gson gson = new Gson();
                        // The log label is the same as getBuyGoods, so the debug log does not show
                        // which of the two fetches produced a line.
                        LogUtils.debug(TAG, "getBuyGoods:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            // Reuses the "get_buy_goods" tag with a different entity type. A view
                            // handling this tag must check the entity's class to tell a
                            // ShoppingCarBuyGoodEntity from a ShoppingCarBuyGoodEntity3.
                            view.onSuccess(entity, "get_buy_goods");
                        } else {
                            view.onError(entity, "get_buy_goods");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleBuyGoods2Error(throwable);
                    }

                    public void handleBuyGoods2Error(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.debug(TAG, "getBuyGoods throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }
    /**
     * 添加购物车
     *
     * @param entity
     */
    @Override
    public void addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean entity) {
        // Sends one ShoppingCarBuyGoodEntity.DataBean to the model. The context parameter is
        // passed straight through and shadows the inherited context field within this method.
        Observable<BaseSimpleEntity> entityObservable = model.addShoppingCar(context, entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        handleAddResult(entity);
                    }

                    public void handleAddResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        // The add, remove and recommendation handlers log through LogUtil.warn,
                        // while both cart fetches use LogUtils.debug. The level and utility differ
                        // per method.
                        LogUtil.warn(TAG, "addShoppingCar:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            // The tag "add_shopping_car" is shared by all three add methods,
                            // whatever the argument type was.
                            view.onSuccess(entity, "add_shopping_car");
                        } else {
                            view.onError(entity, "add_shopping_car");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleAddError(throwable);
                    }

                    public void handleAddError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "addShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void removeShoppingCar(Context context, String cartId, String goodsId, String skuId) {
        // The cart, goods and SKU ids go to the model unchanged, with no null or empty checks
        // here. Any validation happens in the model or on the server.
        Observable<BaseSimpleEntity> entityObservable = model.removeShoppingCar(context, cartId, goodsId, skuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        handleRemoveResult(entity);
                    }

                    public void handleRemoveResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "removeShoppingCar:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            // The "remove_shopping_car" tag is used only by this method.
                            // removeShoppingCarSingle reports under a different tag.
                            view.onSuccess(entity, "remove_shopping_car");
                        } else {
                            view.onError(entity, "remove_shopping_car");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleRemoveError(throwable);
                    }

                    public void handleRemoveError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "removeShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void getYourLove(Context context, String type, int productSpuId) {
        // Loads recommendations by a type string and an int spu id. The result is parsed as
        // ShoppingCarBuyGoodEntity3, the same type as the cart summary, but it is reported under a
        // different tag.
        Observable<ShoppingCarBuyGoodEntity3> entityObservable = model.getRecommendPage(context, type,productSpuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<ShoppingCarBuyGoodEntity3>() {
                    @Override
                    public void call(ShoppingCarBuyGoodEntity3 entity) {
                        handleYourLove(entity);
                    }

                    public void handleYourLove(ShoppingCarBuyGoodEntity3 entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getYourLove:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            // The "type_your_love" tag is shared with getYourLoveSingle and
                            // removeShoppingCarSingle. Their entities differ
                            // (ShoppingCarBuyGoodEntity3 here, GoodsSelectSingleEntity there), so
                            // the view must dispatch on the entity's type.
                            view.onSuccess(entity, "type_your_love");
                        } else {
                            view.onError(entity, "type_your_love");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleYourLoveError(throwable);
                    }

                    public void handleYourLoveError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getYourLove throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void getYourLoveSingle(Context context, String spuId) {
        // Fetches a single item by spuId through model.getSingleShop. Its spu id is a String,
        // whereas getYourLove takes an int.
        Observable<GoodsSelectSingleEntity> entityObservable = model.getSingleShop(context, spuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<GoodsSelectSingleEntity>() {
                    @Override
                    public void call(GoodsSelectSingleEntity entity) {
                        handleYourLoveSingle(entity);
                    }

                    public void handleYourLoveSingle(GoodsSelectSingleEntity entity) {
                        Gson gson = new Gson();
                        // The log label is the same as getYourLove, so log lines from the two
                        // methods look alike.
                        LogUtil.warn(TAG, "getYourLove:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            view.onSuccess(entity, "type_your_love");
                        } else {
                            view.onError(entity, "type_your_love");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleYourLoveSingleError(throwable);
                    }

                    public void handleYourLoveSingleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getYourLove throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    /**
     * 添加购物车
     *
     * @param entity
     */
    @Override
    public void addShoppingCarByEntity2(Context context, ShoppingCarBuyGoodEntity2 entity) {
        // The same add flow for a whole ShoppingCarBuyGoodEntity2. Which model.addShoppingCar
        // overload runs is fixed at compile time by the argument's static type.
        Observable<BaseSimpleEntity> entityObservable = model.addShoppingCar(context, entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        // These inner handlers only share their names with those in the other add
                        // methods. Each anonymous class has its own copy, so changing one does not
                        // change the others.
                        handleAddResult(entity);
                    }

                    public void handleAddResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "addShoppingCar:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            view.onSuccess(entity, "add_shopping_car");
                        } else {
                            view.onError(entity, "add_shopping_car");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleAddError(throwable);
                    }

                    public void handleAddError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "addShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void addShoppingCar(Context context, ShoppingCarBuyGoodEntity3.DataBean entity) {
        // The third addShoppingCar overload, taking a ShoppingCarBuyGoodEntity3.DataBean. It is
        // chosen over the ShoppingCarBuyGoodEntity.DataBean version purely by the parameter type
        // at the call site.
        Observable<BaseSimpleEntity> entityObservable = model.addShoppingCar(context, entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        handleAddResult(entity);
                    }

                    public void handleAddResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "addShoppingCar:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            view.onSuccess(entity, "add_shopping_car");
                        } else {
                            view.onError(entity, "add_shopping_car");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleAddError(throwable);
                    }

                    public void handleAddError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "addShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    @Override
    public void removeShoppingCarSingle(Context context, String sid) {
        // Despite the method name, the model call made here is getShopReward with the given sid,
        // and the reply is parsed as GoodsSelectSingleEntity.
        Observable<GoodsSelectSingleEntity> entityObservable = model.getShopReward(context, sid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = entityObservable.subscribe(new Action1<GoodsSelectSingleEntity>() {
                    @Override
                    public void call(GoodsSelectSingleEntity entity) {
                        handleRemoveSingle(entity);
                    }

                    public void handleRemoveSingle(GoodsSelectSingleEntity entity) {
                        Gson gson = new Gson();
                        // The log label reads "removeShoppingCar", the same as removeShoppingCar,
                        // so log output alone does not separate the two.
                        LogUtil.warn(TAG, "removeShoppingCar:" + gson.toJson(entity));
                        view.hideLoading();
                        if (entity.isFlag()) {
                            // Reports under "type_your_love" rather than "remove_shopping_car".
                            // The view therefore receives this result through the same branch as
                            // the recommendation requests.
                            view.onSuccess(entity, "type_your_love");
                        } else {
                            view.onError(entity, "type_your_love");
                        }
                    }
                }

                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleRemoveSingleError(throwable);
                    }

                    // Error handling is identical to the other methods: hide loading, log, then
                    // choose between the no-network screen and the generic message.
                    public void handleRemoveSingleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "removeShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        // As in every method, the subscription is added after subscribe() has returned. The
        // request may already be under way by the time rxManager receives it.
        rxManager.add(subscription);
    }

}
