package com.obnevio.shared.mvpframe;

import android.content.Context;

import com.obnevio.shared.mvpframe.rxbus.RxSubscriptionManager;

public abstract class BasePresenter<M, V> {

    public M model;

    public V view;

    public Context context;

    public RxSubscriptionManager repository = new RxSubscriptionManager();

    /**
     * The same view and model under the names most presenters use; attach sets both pairs.
     */
    public V mView;

    public M mModel;

    /**
     * The presenters call the subscription holder by several names; all are the one repository,
     * so detach cancels whatever was added under any of them.
     */
    public RxSubscriptionManager mRxManager = repository;

    public RxSubscriptionManager rxManager = repository;

    public RxSubscriptionManager mRxSubscriptions = repository;

    public RxSubscriptionManager subscriptions = repository;

    public RxSubscriptionManager subscribeHelper = repository;


    /**
     * Sets only view and model; context is left to others.
     */
    public void attach(V view, M model) {

        this.view = view;

        this.model = model;

        this.mView = view;

        this.mModel = model;

    }


    /**
     * Only cancels subscriptions; the view and model stay referenced.
     */
    public void detach() {

        repository.unsubscribeAll();

    }

}
