/*
 * Model for the use-detail screen; it adds nothing beyond a log tag.
 */
package com.obnevio.module.scan.offline;

public class UseDetailModel implements UseDetailContract.Model {

    private static final String TAG = UseDetailModel.class.getCanonicalName();
}
