/*
 * Declares WelfareCardBean as an empty class with no fields or methods.
 */
package com.obnevio.module.bean.responsebean;

public class WelfareCardBean {
}
