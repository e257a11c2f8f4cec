/*
 * Pairs a Boolean flag and a message with a list of Use entries.
 */
package com.obnevio.module.bean;

import java.util.List;

public class UseData {
    public Boolean flag;
    public String msg;
    public List<Use> data;
}
