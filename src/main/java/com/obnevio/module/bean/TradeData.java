/*
 * Holds a flag, a message and a list of Trade in public fields without accessors.
 */
package com.obnevio.module.bean;

import java.util.List;

public class TradeData {
    /**
     * A boxed Boolean, so it can be null, and unboxing a null throws NullPointerException.
     */
    public java.lang.Boolean flag;
    public java.lang.String msg;
    public List<Trade> data;
}
