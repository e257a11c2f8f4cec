/*
 * Empty model that satisfies ApplyContract.Model so ApplyFragment's generic base has a model type.
 */
package com.obnevio.module.personnelmanagement;

public class ApplyModel implements ApplyContract.Model {
}
