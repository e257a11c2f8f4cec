// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by any registry): only the members this app calls.
package com.lljjcoder.bean;

/**
 * A picked city: its name.
 */
public class CityBean {
    private String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
