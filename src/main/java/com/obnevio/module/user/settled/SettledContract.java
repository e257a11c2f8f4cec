/*
 * Groups the view, model and presenter types for the settlement flow. The model returns rx
 * Observables, one for submitting the settlement form and one for looking up an invite code. The
 * Presenter ties a Model to a SettledView through BasePresenter.
 */
package com.obnevio.module.user.settled;

import android.content.Context;

import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.CicEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ItemListView;
import com.obnevio.shared.mvpframe.ViewMarker;

import java.util.HashMap;

public interface SettledContract {
    interface SettledView extends ItemListView {
        /**
         * Extra callback beyond ItemListView; it hands header parameters and a free-form object to
         * the view.
         */
        void onResult(HashMap<String, String> headerParams, Object customParam);
    }

    interface Model extends ViewMarker {
        /**
         * Every form value travels as a separate String. The image map carries uploaded file keys,
         * which the implementation turns into URLs.
         */
        rx.Observable<SettledEntity> submitSettlement(Context context, String inviteCode, String const_phone, String const_address, String const_name, String const_tele, String psw, HashMap<String, String> unloadImgArray,
                                                   String province, String city, String area, String storeSurare, String staffCount, String roomcount, String userReferrer, String comPanyId, String comPanyName, String lt, String lg);

        /**
         * Looks up the data tied to an invite code, such as referrer and company.
         */
        rx.Observable<CicEntity> fetchCicInfo(Context context, String inviteCode);
    }

    abstract class Presenter extends BasePresenter<Model, SettledView> {

    }
}
