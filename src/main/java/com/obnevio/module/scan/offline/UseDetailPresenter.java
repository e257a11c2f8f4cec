/*
 * Presenter for the use-detail screen; it adds nothing beyond a log tag.
 */
package com.obnevio.module.scan.offline;

public class UseDetailPresenter extends UseDetailContract.Presenter {

    private static final String TAG = UseDetailPresenter.class.getCanonicalName();
}
