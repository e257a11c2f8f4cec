/*
 * Declares an empty class with no fields or methods beyond the implicit default constructor.
 */
package com.obnevio.module.bean.responsebean;

public class AddShoppingCarBean {
}
