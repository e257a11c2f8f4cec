/*
 * Builds the requests for store registration: one sends a verification code to a phone number, the
 * other copies every settlement field into an UpLoadDPZCEntity and posts it. The uploaded image
 * names arrive in a map keyed file0, file1 and so on; each is turned into a full address under one
 * fixed prefix. Before posting, the entity is logged as JSON with the password left out. Both
 * methods hand back the home API's Observable unchanged.
 */
package com.obnevio.module.model;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.UpLoadDPZCEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.contract.RegisterContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    private static final String TAG = RegisterModel.class.getSimpleName();

    @Override
    public Observable<BaseEntity> sendVerifyCode(Context context, String phone) {

        // The phone number is appended exactly as given, with no encoding, so characters such as a
        // plus sign or a space reach the query string raw.
        String endPoint = "https://api.example/ayzk/appMnsTest/send?phone=" + phone;
        LogUtils.debug(TAG, "getCode endPoint:" + endPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchBaseStatus(endPoint);
    }

    /**
     * uploadNumberImg must not be null, because its size() is read before anything is sent. The
     * other strings are copied into the entity without any checks.
     */
    @Override
    public Observable<SettledEntity> submitSettlement(Context context,            String invitationCode, String commName, String commAdd,
                                                      String personName, String phoneNumber,
                                                      String pwd, HashMap<String, String> uploadNumberImg,
                                                      String provinceName, String cityName,
                                                      String areaName, String businessArea,
                                                      String staffQuantity, String houseQuantity, String sale
            , String companyId, String companyName,String lat,String lng
    ) {


        //封装实体类
        UpLoadDPZCEntity loadDPZCEntity = new UpLoadDPZCEntity();
        loadDPZCEntity.setCommAdd(commAdd);
        loadDPZCEntity.setCommName(commName);
        loadDPZCEntity.setCommPhone(phoneNumber);
        loadDPZCEntity.setPersonName(personName);
        loadDPZCEntity.setPwd(pwd);
        loadDPZCEntity.setInvitationCode(invitationCode);
        loadDPZCEntity.setProvinceName(provinceName);
        loadDPZCEntity.setCityName(cityName);
        loadDPZCEntity.setAreaName(areaName);
        loadDPZCEntity.setStoreSurare(businessArea);
        loadDPZCEntity.setStaffCount(staffQuantity);
        loadDPZCEntity.setRoomCount(houseQuantity);
        loadDPZCEntity.setUserReferrer(sale);
        loadDPZCEntity.setComPanyId(companyId);
        loadDPZCEntity.setComPanyName(companyName);
        loadDPZCEntity.setLat(lat);
        loadDPZCEntity.setLng(lng);

        List<String> upload1img = new ArrayList<>();

        // The map's size decides which keys get read. With size 4, file0 goes to upload0, file1 to
        // upload1, and file2 and file3 go into the indoor list. If a key in that range is missing,
        // get returns null and the address ends in the text null.
        if (uploadNumberImg.size()>0)
        {
            loadDPZCEntity.setUpload0("http://oss.example/" + uploadNumberImg.get("file0"));
            LogUtils.info(TAG,"upload0:"+loadDPZCEntity.getUpload0()+"  uploadN.size:"+uploadNumberImg.size());
        }
        if (uploadNumberImg.size()>1){
            loadDPZCEntity.setUpload1("http://oss.example/" + uploadNumberImg.get("file1"));
            LogUtils.info(TAG,"upload1:"+loadDPZCEntity.getUpload1());
        }




        // The loop starts at 2 because the first two images already went into upload0 and upload1.
        // With a size of 2 or less it never runs, and the indoor list stays empty.
        for (int i = 2; i < uploadNumberImg.size(); i++) {
            upload1img.add("http://oss.example/" + uploadNumberImg.get("file" + i));
        }


        loadDPZCEntity.setIndoorImgArray(upload1img);


        String endPoint = "https://api.example/ayzk/appmycomm/insertCommrep";
        LogUtil.info(TAG, endPoint);


        //打印json（不含密码）
        Gson gson = new Gson();
        loadDPZCEntity.setPwd(null);
        String extra = gson.toJson(loadDPZCEntity);
        loadDPZCEntity.setPwd(pwd);
        LogUtils.debug("insercommrep", "insercommrep:" + extra);


        // The entity passed here is the same object that was just logged, with the password
        // restored.
        return ApiManager.getInstance(context).getHomeApi().submitSettled(endPoint, loadDPZCEntity);
    }


}
