// Stand-in for the RxTool (RxKit) library (not served by any registry): only the members this app calls.
package com.vondear.rxtool;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RxRegTool {

    /**
     * A mainland China mobile number: 11 digits starting with 1 and a network digit 3-9.
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$";

    public static boolean isMobileExact(String string) {
        return string != null && Pattern.matches(REGEX_MOBILE_EXACT, string);
    }

    public static boolean isEmail(String string) {
        return string != null && Pattern.matches(REGEX_EMAIL, string);
    }
}
