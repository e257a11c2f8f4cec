/*
 * Builds the network calls for the settlement flow. submitSettlement copies the form values into
 * an UpLoadDPZCEntity and turns uploaded file keys into full URLs. It then hands the entity to
 * ApiManager's main API as an upload to a fixed endpoint. fetchCicInfo puts the invite code into a
 * query URL and calls the main API's getCic. Both methods only return the Observable, and the
 * caller decides how to subscribe.
 */
package com.obnevio.module.user.settled;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.UpLoadDPZCEntity;
import com.obnevio.module.bean.responsebean.CicEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettledModel implements SettledContract.Model {
    /**
     * Log tag taken from the class's full name.
     */
    private static final String logTag = SettledModel.class.getCanonicalName();

    @Override
    public rx.Observable<SettledEntity> submitSettlement(Context context, String inviteCode, String const_phone, String const_address, String const_name, String const_tele, String psw, HashMap<String, String> unloadImgArray,
                                                      String province, String city, String area, String storeSurare, String staffCount, String roomcount, String userReferrer, String comPanyId, String comPanyName, String lt, String lg) {
        UpLoadDPZCEntity upLoadDPZCEntity = new UpLoadDPZCEntity();
        upLoadDPZCEntity.setCommAdd(const_address);
        upLoadDPZCEntity.setCommName(const_phone);
        upLoadDPZCEntity.setCommPhone(const_tele);
        upLoadDPZCEntity.setPersonName(const_name);
        upLoadDPZCEntity.setPwd(psw);
        upLoadDPZCEntity.setInvitationCode(inviteCode);
        upLoadDPZCEntity.setProvinceName(province);
        upLoadDPZCEntity.setCityName(city);
        upLoadDPZCEntity.setAreaName(area);
        upLoadDPZCEntity.setStoreSurare(storeSurare);
        upLoadDPZCEntity.setStaffCount(staffCount);
        upLoadDPZCEntity.setRoomCount(roomcount);
        upLoadDPZCEntity.setUserReferrer(userReferrer);
        upLoadDPZCEntity.setComPanyId(comPanyId);
        upLoadDPZCEntity.setComPanyName(comPanyName);
        upLoadDPZCEntity.setLat(lt);
        upLoadDPZCEntity.setLng(lg);
        // The map's keys are expected to run "file0", "file1", and so on. The first two go into
        // upload0 and upload1, and the rest go into the indoor list. For size 4: upload0 from
        // file0, upload1 from file1, and the indoor list holds file2 and file3.
        if (unloadImgArray.size() > 0) {
            upLoadDPZCEntity.setUpload0("http://oss.example/" + unloadImgArray.get("file0"));
            LogUtils.info(logTag, "upload0:" + upLoadDPZCEntity.getUpload0() + "  uploadN.size:" + unloadImgArray.size());
        }
        if (unloadImgArray.size() > 1) {
            upLoadDPZCEntity.setUpload1("http://oss.example/" + unloadImgArray.get("file1"));
            LogUtils.info(logTag, "upload1:" + upLoadDPZCEntity.getUpload1());
        }

        // Always set, even when empty, which happens when there are two images or fewer.
        List<String> indoorimgarray2 = new ArrayList<>();
        // Starts at 2 because indexes 0 and 1 were used above. With size 2 or less, the loop does
        // not run.
        for (int i = 2; i < unloadImgArray.size(); i++) {
            indoorimgarray2.add("http://oss.example/" + unloadImgArray.get("file" + i));
        }
        upLoadDPZCEntity.setIndoorImgArray(indoorimgarray2);
        LogUtil.info(logTag, "https://api.example/app/appmycomm/insertCommrep");
        return ApiManager.getInstance(context).getMainApi().uploadDpzc("https://api.example/app/appmycomm/insertCommrep", upLoadDPZCEntity);
    }

    @Override
    public rx.Observable<CicEntity> fetchCicInfo(Context context, String inviteCode) {
        // The invite code is appended to the query string exactly as given.
        String url="https://api.example/app/appmycomm/cic?invitationCode="+inviteCode;
        LogUtils.debug("cic","cic:"+url);
        return ApiManager.getInstance(context).getMainApi().getCic(url);
    }
}
