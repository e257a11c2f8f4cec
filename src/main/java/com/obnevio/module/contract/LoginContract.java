/*
 * Declares the login flow's pieces: a Model whose login emits a String for a username and password
 * with an isTalent flag, an empty View2 that gets PositionView callbacks, and a Presenter typed on
 * both.
 */
package com.obnevio.module.contract;

import android.content.Context;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface LoginContract {

    interface Model extends ViewMarker {
        Observable<String> login(Context mContext, boolean isTalent, String username, String password);
    }

    interface View2 extends PositionView {

    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * Fetches the login key; the view gets it through updateItem with id 0.
         */
        public abstract void getKeyData(Context mContext, boolean isPsw, String username, String password);
    }

}
