package com.obnevio.testing;

import com.obnevio.shared.util.AppSession;

import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

/** Helpers of the card part's tests: a signed-in store owner, and a brand's card published by the store. */
public final class CardSupport {

    private CardSupport() {
    }

    /**
     * A store owner whose session the app holds as after login and the profile request (the
     * customers part's owner, plus the phone and store name the home tab keeps).
     */
    public static Users.User signIn(String phone) {
        Users.User user = CustomerSupport.signInOwner(phone);
        AppSession.userPhone = phone;
        AppSession.setCommercialName("美丽人生店");
        return user;
    }

    /**
     * A template of the store's company (the owner's own store, as registration makes it) published
     * by the store, on the shelf: the row the store's card lists hold.
     */
    public static Map<String, Object> publish(Users.User owner, String projectName, String typeName, String cardType,
                                              String money, String count, String onceTime) {
        Map<String, Object> template = CardEndpoints.addTemplate("companyId", CustomerSupport.store(owner), "projectName", projectName, "typeName", typeName,
                "typeId", typeName, "cardType", cardType, "projectMoney", money, "includeCnt", count, "onceTime", onceTime,
                "projectDesc", projectName + "护理", "otherDesc", count + "次疗程", "projectIocn", "", "brandsId", "B1");
        return CardEndpoints.addProject(CustomerSupport.store(owner), template);
    }
}
