/*
 * Extends ConversationB2CContract.Presenter and adds no fields, methods or constructor logic.
 */
package com.obnevio.module.presenter.home;

import com.obnevio.module.contract.home.ConversationB2CContract;

public class ConversationB2CPresenter extends ConversationB2CContract.Presenter {

    public ConversationB2CPresenter() {
    }
}
