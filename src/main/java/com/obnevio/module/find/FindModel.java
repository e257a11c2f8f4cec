/*
 * Model layer of the find screen; it holds only a log tag and adds no data access.
 */
package com.obnevio.module.find;

public class FindModel implements FindContract.Model {

    private static final String TAG = FindModel.class.getCanonicalName();


}
