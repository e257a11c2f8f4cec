package com.obnevio.module.bean;

/**
 * One usage record of UseData; useDate is in epoch milliseconds.
 */
public class Use {

    public String itemName;
    public String infoRemark;
    public String isOpen;
    public long useDate;
    public int useCnt;
    public int useTime;
    public String howMuch;
}
