/*
 * Declares the model, view and presenter roles for a screen that lists team users and device-use
 * rankings. The model returns an Observable for each request, and the view gets either a filled
 * result or an empty signal for each. The presenter ties the two together through BasePresenter's
 * generics.
 */
package com.obnevio.module.myteam;

import android.content.Context;

import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface MyTeamUserContract {
	interface Model extends ViewMarker {
		Observable<MyTeamDetailListEntity> getTeamUsers(Context context, String companyId, String userId, String userRoleId, String provinceId, String cityId, int pageNo);

		Observable<GetDeviceUseRanking> getDeviceUseRanking(Context context, String orderId, int pageNo);
	}

	interface MyTeamUserView extends DataView {

		void showTeamUsers(MyTeamDetailListEntity d);
		void showDeviceRanking(GetDeviceUseRanking g);

		void showDeviceRankingEmpty();

		void showEmpty();
	}

	abstract class Presenter extends BasePresenter<Model, MyTeamUserView> {

	}

}
