/*
 * Concrete presenter adding nothing to ApplyContract.Presenter, used as ApplyFragment's presenter
 * type.
 */
package com.obnevio.module.personnelmanagement;

public class ApplyPresenter extends ApplyContract.Presenter {
}
