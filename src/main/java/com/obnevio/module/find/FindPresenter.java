/*
 * Presenter of the find screen; it adds nothing to FindContract.Presenter beyond a log tag.
 */
package com.obnevio.module.find;

public class FindPresenter extends FindContract.Presenter {
    private static final String TAG = FindPresenter.class.getSimpleName();
}
