/*
 * Pairs a time string with a profit string; time can be set, but profit can only be read.
 */
package com.obnevio.module.bean.responsebean;

public class ProfitPageItemBean {

    private String time;
    private String profit;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProfit() {
        return profit;
    }
}
