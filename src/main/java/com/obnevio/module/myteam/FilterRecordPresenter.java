/*
 * Empty presenter subclass, used as the filter activity's presenter type argument.
 */
package com.obnevio.module.myteam;

public class FilterRecordPresenter extends FilterRecordContract.Presenter {
}
