/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.obnevio.module.bean.responsebean;

public class HomeStarLessionBean {
}
