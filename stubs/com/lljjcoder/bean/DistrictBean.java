// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by any registry): only the members this app calls.
package com.lljjcoder.bean;

/**
 * A picked district: its name.
 */
public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }
}
