/*
 * Fragment base that builds its presenter and model in onCreate from the subclass's generic type
 * arguments. It attaches this fragment as the view together with the model, gives the presenter
 * the host activity, and detaches it in onDestroy. Since onCreate precedes onCreateView, the
 * presenter is ready in every init hook of BaseFragment.
 */
package com.obnevio.shared.mvpframe.base;

import android.os.Bundle;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.util.GenericUtils;

public abstract class BaseFrameFragment<P extends BasePresenter, M extends ViewMarker> extends BaseFragment implements BaseView2 {

    public P presenter;
    /**
     * The same presenter, under the name some screens use.
     */
    public P mPresenter;
    public M model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignments assume index 0 yields the P instance and index 1 the M instance.
        presenter = GenericUtils.getInstance(this, 0);
        mPresenter = presenter;
        model = GenericUtils.getInstance(this, 1);
        if (this instanceof BaseView2){
            presenter.attach(this,model);
        }
        // getActivity is non-null here because onCreate runs after the fragment is attached to its
        // host.
        presenter.context = this.getActivity();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {

    }
    @Override
    public void release() {

    }
}
