// Stand-in for the RxTool (RxKit) library (not served by any registry): only the members this app calls.
package com.vondear.rxtool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Data formatting helpers.
 */
public class RxDataTool {

    /**
     * The amount with two decimals, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String getAmountValue(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
