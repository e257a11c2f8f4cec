/*
 * Carries one video record in public fields that can be read and set directly; only id has
 * accessors, and it alone is not a String.
 */
package com.obnevio.module.bean;

public class KnowledgeVideo {
    public int id;


    public String adduserid;
    public String bookDesc;// 描述
    public String bookFm;// 首图
    public String bookSrc;
    public String bookType;
    public String commercialCode;// 商家编码
    public String createDate;
    public String type_id;
    public String lookCount;
    public String homeBookId;

    public String addUsername;// 添加人

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
