/*
 * Pairs an int type with a patch String; type defaults to 0 and patch to null until set.
 */
package com.obnevio.module.bean;

public class UpdataCommPhotoEntity {

    private int type;
    private String patch;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPatch() {
        return patch;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }
}
