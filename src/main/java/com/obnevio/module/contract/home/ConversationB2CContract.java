/*
 * Declares an empty conversation contract whose Model, View2 and Presenter add no members, so only
 * their supertypes' methods apply.
 */
package com.obnevio.module.contract.home;

import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface ConversationB2CContract {
    interface Model extends ViewMarker {

    }

    interface View2 extends BaseView2 {

    }

    abstract class Presenter extends BasePresenter<ConversationB2CContract.Model, ConversationB2CContract.View2> {
    }
}
