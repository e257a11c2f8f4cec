/*
 * Activity base that creates the presenter and model from the subclass's type arguments in
 * onCreate and attaches this activity as the view. It gives the presenter the activity as context
 * and detaches it in onDestroy. Errors with text and loss of network become error toasts. Because
 * this setup runs in onCreate, the presenter is ready when BaseActivity's onPostCreate hooks,
 * including loadData, run.
 */
package com.obnevio.shared.mvpframe.base;

import android.os.Bundle;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.util.GenericUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends ViewMarker> extends BaseActivity implements BaseView2 {

    public P presenter;
    /**
     * The same presenter, under the name some screens use.
     */
    public P mPresenter;
    public M model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = GenericUtils.getInstance(this, 0);
        mPresenter = presenter;
        model = GenericUtils.getInstance(this, 1);
        if (this instanceof BaseView2){
            presenter.attach(this,model);
        }
        // The activity itself serves as context until onDestroy detaches the presenter.
        presenter.context = this;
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
    public void showError(String msg) {
        // Blank messages produce no toast.
        if (!UiUtils.isEmpty(msg)) {
            ToastHelper.showErrorToast(msg);
        }
    }
}
