/*
 * Holds public fields describing one item, mostly strings plus an int id and a long frontDate.
 * Only id also has a getter and setter; the other fields are read and written directly.
 */
package com.obnevio.module.bean.normalbean;

public class DiscoverNews {
    public int id;
    public String frontImg;
    public String frontTitle;
    public String addUsericon;
    public String addUsername;
    public String shareUrl;
    public String frontId;
    public String frontSrc;
    public String typeState;
    public String  remark;
    public String  bntText;
    public String otnerInfo;
    public long  frontDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
