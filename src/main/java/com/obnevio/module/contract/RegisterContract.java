package com.obnevio.module.contract;

import android.content.Context;

import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

import java.util.HashMap;

import rx.Observable;

public interface RegisterContract {

    interface Model extends ViewMarker {
        /**
         * Takes only the phone number and emits the generic BaseEntity rather than a dedicated
         * response type.
         */
        Observable<BaseEntity> sendVerifyCode(Context context, String phone);

        /**
         * Every argument except storeImages is a String. Swapping two of them, such as storeProv
         * and bossProv, still compiles, so keep this exact order in implementations and callers.
         */
        Observable<SettledEntity> submitSettlement(Context context,
                                  String type,           // 门店类型
                                  String storeProv,      // 门店省份
                                  String storeCity,      // 门店城市
                                  String storeDistrict,  // 门店区县
                                  String storeName,      // 门店名称
                                  String storeAddress,   // 门店地址
                                  HashMap<String, String> storeImages, // 门店图
                                  String bossName,       // 法人名字
                                  String bossPhone,      // 法人手机号
                                  String bossSex,        // 法人性别
                                  String bossProv,       // 法人省份
                                  String bossCity,       // 法人城市
                                  String bossDistrict,   // 法人区县
                                  String bossChat,       // 法人微信号
                                  String bossCardInfo,   // 法人身份证号
                                  String bossEmail,      // 法人邮箱
                                  String bossCardFront,  // 法人身份证正面
                                  String bossCardReverse // 法人身份证反面
        );
    }

    interface View2 extends PositionView {

    }

    abstract class Presenter extends BasePresenter<RegisterContract.Model, RegisterContract.View2> {
        /**
         * Sends the SMS verification code to mobile; the view gets the reply through updateItem
         * with code 0.
         */
        public abstract void getCode(Context mContext, String mobile);

        /**
         * Registers the store with the fields in the model's submitSettlement order; the view gets
         * the reply, which carries the new token, through updateItem with code 1.
         */
        public abstract void insertCommRep(Context context, String commName, String commFullname, String mobile,
                                           String email, String provincial, String city, HashMap<String, String> hashMap,
                                           String Area, String address, String user_name, String user_bank_name,
                                           String user_bank_account, String opening_bank, String taxpayer_number,
                                           String commPositve, String commNege, String logo, String captcha);
    }

}
