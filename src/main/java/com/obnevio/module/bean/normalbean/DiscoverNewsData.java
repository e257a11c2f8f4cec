/*
 * Pairs a Boolean flag and a message with a list of DiscoverNews items.
 */
package com.obnevio.module.bean.normalbean;

import java.util.List;

public class DiscoverNewsData {
    public Boolean flag;
    public String msg;
    public List<DiscoverNews> data;
}
