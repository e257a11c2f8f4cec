/*
 * Pairs an int image reference with a display name; they stay 0 and null until set.
 */
package com.obnevio.module.bean.normalbean;

public class DiscoverTopEntity {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
