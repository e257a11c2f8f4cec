/*
 * Public-field holder; unboxing a null flag throws NullPointerException.
 */
package com.obnevio.module.bean;

import java.util.List;

public class RechargeData {
    public Boolean flag;
    public String msg;
    public List<Recharge> data;
}
