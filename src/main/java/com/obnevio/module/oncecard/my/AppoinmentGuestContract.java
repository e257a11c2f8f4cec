/*
 * Ties together the booking screen's parts. The view only has DataView callbacks. The model turns
 * a context and request entity into an Observable of BaseSimpleEntity. The presenter base is typed
 * on both, and AppoinmentGuestPresenter supplies the behaviour.
 */
package com.obnevio.module.oncecard.my;

import android.content.Context;

import com.obnevio.module.bean.requestbean.AoppinmentGuessEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

/**
 * 预约卡项
 */
public interface AppoinmentGuestContract {
    interface AppoinmentGuestView extends DataView {
    }

    interface Model extends ViewMarker {
        Observable<BaseSimpleEntity> insertAppointment(Context context, AoppinmentGuessEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, AppoinmentGuestView> {

    }
}
