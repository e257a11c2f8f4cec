package com.obnevio.shared.mvpframe;

import android.content.Context;

import com.obnevio.shared.mvpframe.rxbus.RxSubscriptionManager;

public abstract class BasePresenter<M, V> {

    public M model;

    public V view;

    public Context context;

    public RxSubscriptionManager repository = new RxSubscriptionManager();


    /**
     * Sets only view and model; context is left to others.
     */
    public void attach(V view, M model) {

        this.view = view;

        this.model = model;

    }


    /**
     * Only cancels subscriptions; the view and model stay referenced.
     */
    public void detach() {

        repository.unsubscribeAll();

    }

}
