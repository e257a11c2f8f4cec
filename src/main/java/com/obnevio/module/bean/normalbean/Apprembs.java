/*
 * Mutable record of one news or notice item: title, content, a type name plus an int type, a
 * creation time, links, images and ids. It implements Serializable and holds only String, long and
 * int fields with none marked transient, so Java serialization covers the whole object.
 */
package com.obnevio.module.bean.normalbean;

import java.io.Serializable;

public class Apprembs implements Serializable {

    private String title;
    /**
     * Stored as a long exactly as given; no unit or conversion is applied here.
     */
    private long creatTime;
    private String content;
    private String typeName;
    /**
     * isNew and isClicklink are Strings, not booleans, so any test on them is a text comparison,
     * and an unset one is null rather than false.
     */
    private String isNew;
    private String url;
    private String frontImg;
    private String frontId;
    /**
     * int, so it reads 0 when never set. It is separate from the textual typeName, and nothing
     * here keeps the two in step.
     */
    private int type;
    private String isClicklink;
    private String frontSrc;
    /**
     * Ids are held as Strings, so leading zeros or non-numeric ids pass through unchanged.
     */
    private String newsId;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getFrontId() {
        return frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsClicklink() {
        return isClicklink;
    }

    public void setIsClicklink(String isClicklink) {
        this.isClicklink = isClicklink;
    }

    public String getFrontSrc() {
        return frontSrc;
    }

    public void setFrontSrc(String frontSrc) {
        this.frontSrc = frontSrc;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
