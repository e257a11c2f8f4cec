/*
 * Per-owner helper over the shared RxBus. subscribe registers a subject for a tag, delivers its
 * events to the action on the Android main thread, and keeps the subscription in a
 * CompositeSubscription. post and its aliases send through the bus. unsubscribeAll ends every
 * subscription and unregisters every subject this manager created, so an owner calls it once when
 * it is done.
 */
package com.obnevio.shared.mvpframe.rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 注册事件源和接收观察者 订阅事件
 * */
public class RxSubscriptionManager {
    public RxBus rxBus = RxBus.getInstance();
    private Map<String, Observable<?>> subscriptionsByTag = new HashMap<>();
    /**
     * Holds an earlier observable when the same tag is subscribed again, so that observable can
     * still be unregistered. Example: subscribe("a") twice puts the first observable here and the
     * second in subscriptionsByTag, and unsubscribeAll unregisters both.
     */
    private Map<Observable<?>, String> replacedByTag = new HashMap<>();
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void subscribe(String tag, Action1<Object> action1){
        Observable<?> observable = rxBus.register(tag);
        Observable<?> previous = subscriptionsByTag.put(tag,observable);
        if (previous != null) {
            replacedByTag.put(previous, tag);
        }
        // Delivery is moved to the main thread so actions may touch views; a throwable reaching
        // the error action is only printed.
        compositeSubscription.add(observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(action1,new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    public void addSubscription(Subscription subscription){
        // Lets the owner tie its own subscriptions to unsubscribeAll.
        compositeSubscription.add(subscription);
    }

    public void add(Subscription subscription){
        addSubscription(subscription);
    }

    /**
     * Other names the screens use for subscribe: receive what is posted under tag.
     */
    public void on(String tag, Action1<Object> action1){
        subscribe(tag, action1);
    }

    public void register(String tag, Action1<Object> action1){
        subscribe(tag, action1);
    }

    /**
     * Other names the screens use for post: send content to the subscribers of tag.
     */
    public void put(Object tag, Object content) {
        post(tag, content);
    }

    public void save(Object tag, Object content) {
        post(tag, content);
    }

    public void request(Object tag, Object content) {
        post(tag, content);
    }

    public void testRequest(Object tag, Object content) {
        post(tag, content);
    }

    /**取消订阅**/
    public void unsubscribeAll(){
        // After this the composite unsubscribes anything added later at once, so a manager serves
        // a single lifetime. The subjects are then removed from the bus, so later posts no longer
        // reach them.
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : subscriptionsByTag.entrySet()){
            rxBus.unregister(entry.getKey(),entry.getValue());
        }
        for (Map.Entry<Observable<?>, String> entry : replacedByTag.entrySet()){
            rxBus.unregister(entry.getValue(),entry.getKey());
        }
    }

    /**发布事件**/
    public void post(Object tag,Object content) {
        rxBus.post(tag,content);
    }

}
