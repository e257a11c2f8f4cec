package com.obnevio.module.bean;

/**
 * One recharge record of RechargeData: money, creation time in epoch milliseconds and id.
 */
public class Recharge {

    public long id;
    public double money;
    public long create_date;

    public long getId() {
        return id;
    }
}
