/*
 * Builds GET request URLs for the team-user list and the device-use ranking and hands them to
 * ApiManager's team and main APIs. Those APIs return the Observables. Each URL is built and logged
 * when the method is called.
 */
package com.obnevio.module.myteam;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class MyTeamUserModel implements MyTeamUserContract.Model{

        private static final String TAG = MyTeamUserModel.class.getCanonicalName();

        @Override
        public Observable<MyTeamDetailListEntity> getTeamUsers(Context context,String companyId,String userId,String userRoleId,
                                                               String province,String city,int page){
            // The token part is kept as its own string so the exact same text can be found and
            // masked in the logged URL.
            String tokenParam = "tokenCode="+ AppSession.getToken();
            // Values are concatenated as they are. The province and city arguments go out under
            // provinceName and cityName, and page goes out under page.
            String reqUrl = "https://api.example/ayzk/appmycomm/getCommcompany?"
                    +tokenParam
                    +"&companyId="+companyId
                    +"&userId="+userId
                    +"&userRoleid="+userRoleId
                    +"&provinceName="+province
                    +"&cityName="+city
                    +"&page="+page;
            // the session token is masked before logging
            LogUtil.info(TAG, reqUrl.replace(tokenParam, "tokenCode=***"));

            return ApiManager.getInstance(context).getTeamApi().getMyTeamDetailList(reqUrl);
        }

        @Override
        public Observable<GetDeviceUseRanking> getDeviceUseRanking(Context context,String companyId,int page){
            String reqUrl = "https://api.example/ayzk/appequipmentsdesc/getdeviceuseranking?"
                    +"ordercompanyId="+companyId
                    +"&page="+page;


            LogUtils.debug(TAG,reqUrl);
            return ApiManager.getInstance(context).getMainApi().getDeviceUseRanking(reqUrl);
        }

}
