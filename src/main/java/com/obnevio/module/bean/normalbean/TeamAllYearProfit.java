/*
 * Holds a month and a profit as strings from the constructor. Each getter yields an empty string
 * for null or empty, and profit needs parsing before any arithmetic.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

public class TeamAllYearProfit {

    /**
     * month : 2019-02
     * profit : 0.00
     */

    public TeamAllYearProfit(String month, String profit) {
        this.month = month;
        this.profit = profit;
    }

    private String month;
    private String profit;

    public String getMonth() {
        return TextUtils.isEmpty(month)?"":month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProfit() {
        return TextUtils.isEmpty(profit)?"":profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
