/*
 * Declares the model and view contracts for the user profile and teacher data screens, plus an
 * abstract presenter base that ties UserContract.Model to UserView. Each model call returns an rx
 * Observable, so the presenter decides how to subscribe and on which threads.
 */
package com.obnevio.module.user;

import android.content.Context;

import com.obnevio.module.bean.SelteacherdataResEntity;
import com.obnevio.module.bean.requestbean.UpdateteacheriscancelReqEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface UserContract {

    interface Model extends ViewMarker {
        /**
         * iocImg may be empty; UserModel then leaves it out of the request.
         */
        Observable<BaseEntity> updateUserInfo(Context context,String realName, int sex ,String iocImg );
        Observable<SelteacherdataResEntity> getTeacherData(Context context, String userId);
        Observable<SelteachertradeResEntity> getTradeList(Context context);
        Observable<BaseEntity> updateTeacherIsCancel(Context context, UpdateteacheriscancelReqEntity entity);
        Observable<BaseEntity> installTeacherInfo(Context context, UpdateteacheriscancelReqEntity entity);
    }


    /**
     * Adds no methods. View callbacks such as updateItem(Object, int) come from
     * PositionView.
     */
    interface UserView extends PositionView {


    }

    /**
     * Only fixes the generic types; concrete presenters supply the logic.
     */
    abstract class Presenter extends BasePresenter<Model, UserView> {


    }

}
