/*
 * Presenter for the guest booking screen, declaring nothing beyond a log tag.
 */
package com.obnevio.module.oncecard.my;

public class MyOppionmentGuestRecordPresenter extends MyOppionmentGuestRecordContract.Presenter{
    private static final String TAG = MyOppionmentGuestRecordPresenter.class.getSimpleName();
}
