/*
 * Empty model for the guest booking screen, holding only a log tag.
 */
package com.obnevio.module.oncecard.my;

public class MyOppionmentGuestRecordModel implements MyOppionmentGuestRecordContract.Model {
    private static final String TAG = MyOppionmentGuestRecordModel.class.getSimpleName();
}
