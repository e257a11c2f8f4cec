/*
 * Fragment base with a presenter and model set up like the other frame bases, plus a StateView for
 * loading and content states. It defers the first data load until the view exists and the fragment
 * is visible to the user. onViewCreated or prepareLoad sets the view flag and setUserVisibleHint
 * reports visibility. Both routes go through lazyLoadIfNeeded, which runs lazyLoad (by default
 * loadData) at most once per fragment instance.
 */
package com.obnevio.shared.mvpframe.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.util.GenericUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;

public abstract class BaseLazyFrameFragment<P extends BasePresenter, M extends ViewMarker> extends BaseFragment implements LazyLoadable,BaseView2 {

    public P presenter;
    public P mPresenter;
    public M model;
    public StateView stateView;
    private boolean isViewCreated = false; // View是否创建
    /**
     * Never reset, not even in onDestroyView, so a recreated view does not load again.
     */
    private boolean isDataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = GenericUtils.getInstance(this, 0);
        mPresenter = presenter;
        model = GenericUtils.getInstance(this, 1);
        if (this instanceof BaseView2){
            presenter.attach(this,model);
        }
        presenter.context = this.getActivity();
        // Created in onCreate, before the view exists, so the first lazy load can already call
        // showLoading.
        stateView = StateView.inject(getActivity());
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void release(){
        // Shows an error toast with a fixed no-network message.
        ToastHelper.showErrorToast("暂无网络");
    }

    @Override
    public void showMessage(String message) {
        // The message text itself is not displayed; any message just returns to the content state.
        stateView.showContent();
    }

    @Override
    public void showError(String message) {
        // Blank messages produce no toast.
        if (!UiUtils.isEmpty(message)){
            ToastHelper.showErrorToast(message);
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * The end of a request takes the loading cover away again.
     */
    @Override
    public void hideLoading() {
        stateView.showContent();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where visibility was reported before the view existed.
        isViewCreated = true;
        lazyLoadIfNeeded(); // 执行懒加载
    }
    /**
     * For fragments that build their view in onCreateView: marks it created and loads at once if
     * the fragment is already visible.
     */
    public void prepareLoad() {
        isViewCreated = true;
        lazyLoadIfNeeded();
    }

    /**
     * Fragments that only override loadData get it run as their lazy load.
     */
    @Override
    public void lazyLoad() {
        loadData();
    }

    public void loadData() {
    }

    private void lazyLoadIfNeeded() {
        // 当且仅当视图创建、用户可见且未加载过数据时加载
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            lazyLoad();
            isDataLoaded = true; // 标记为已加载
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//UI设置成移动可见时执行的方法
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden does nothing; nothing is unloaded.
        if(isVisibleToUser){
            lazyLoadIfNeeded(); // 再次尝试触发懒加载
        }
    }
}
