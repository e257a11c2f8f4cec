/*
 * Implements the team contract's view callbacks with empty bodies. Success and failure results for
 * team users, team detail lists and company lookups, and the loading and message calls, are
 * received but change nothing. The activity declares no layout, lifecycle or view binding code of
 * its own.
 */
package com.obnevio.module.myteam;

import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;

public class MyTeamActivity extends BaseMvpActivity<MyTeamPresenter, MyTeamModel> implements MyTeamContract.View2 {



    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void getTeamUserSuccess(MyTeamUserEntity entity) {

    }

    @Override
    public void getTeamUserFail() {

    }

    @Override
    public void getTeamDetailListSuccess(MyTeamDetailListEntity entity) {

    }

    @Override
    public void getTeamDetailListFail() {

    }

    @Override
    public void getCompanySuccess(IbcompanyEntity entity) {

    }

    @Override
    public void getCompanyFail() {

    }
}
