/*
 * Empty Model implementation, used as the filter activity's model type argument.
 */
package com.obnevio.module.myteam;

public class FilterRecordModel implements FilterRecordContract.Model {
}
