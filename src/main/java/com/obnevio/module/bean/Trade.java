package com.obnevio.module.bean;

/**
 * One trade record of TradeData; no field of it is read yet.
 */
public class Trade {
}
