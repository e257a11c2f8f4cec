/*
 * Holds an int sex and a surplus_money amount kept as a string.
 */
package com.obnevio.module.bean;

public class User {
    public int sex;
    public String surplus_money;
}
