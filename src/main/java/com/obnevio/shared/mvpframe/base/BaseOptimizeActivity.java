/*
 * Same presenter and model setup as BaseMvpActivity, plus a StateView injected into the activity.
 * The StateView backs the loading callbacks: showLoading shows the loading state, and hideLoading
 * or showMessage return to content. Errors with text and release become error toasts.
 */
package com.obnevio.shared.mvpframe.base;

import android.os.Bundle;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.util.GenericUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;

public abstract class BaseOptimizeActivity<P extends BasePresenter, M extends ViewMarker> extends BaseActivity implements BaseView2 {

    public P presenter;
    /**
     * The same presenter, under the name some screens use.
     */
    public P mPresenter;
    public M model;
    public StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = GenericUtils.getInstance(this, 0);
        mPresenter = presenter;
        model = GenericUtils.getInstance(this, 1);
        if (this instanceof BaseView2){
            presenter.attach(this,model);
        }
        presenter.context = this;
        // Injected in onCreate, before onPostCreate runs loadData, so a first request may already
        // call showLoading.
        stateView = StateView.inject(this);
    }

    @Override
    protected void onDestroy() {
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
        // The message text itself is not displayed; any message just returns to content.
        stateView.showContent();
    }

    @Override
    public void showError(String msg) {
        // Blank messages produce no toast.
        if (!UiUtils.isEmpty(msg)) {
            ToastHelper.showErrorToast(msg);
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
}
