// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by any registry): only the members this app calls.
package com.lljjcoder.bean;

/**
 * A picked province: its name.
 */
public class ProvinceBean {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
