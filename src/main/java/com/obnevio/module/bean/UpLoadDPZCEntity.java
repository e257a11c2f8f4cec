/*
 * Gathers nineteen String fields and one List of Strings describing a place of business: contact
 * and address text, location, size figures, company link and image references. Every value is
 * stored exactly as passed, with no checks. pwd and indoorImgArray have setters but no getters
 * here, while every other field has both.
 */
package com.obnevio.module.bean;

import java.util.List;

public class UpLoadDPZCEntity {

    private String commAdd;
    private String commName;
    private String commPhone;
    private String personName;
    private String pwd;
    private String invitationCode;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * storeSurare, staffCount and roomCount are Strings, so a count like 12 arrives as text and
     * must be parsed before any arithmetic; empty or non-numeric text will fail that parse.
     */
    private String storeSurare;
    private String staffCount;
    private String roomCount;
    private String userReferrer;
    /**
     * comPanyId and comPanyName are separate Strings; nothing here checks that they refer to the
     * same company.
     */
    private String comPanyId;
    private String comPanyName;
    /**
     * Coordinates are Strings, not doubles, so their precision is whatever text is supplied. lat
     * and lng are set independently, and nothing stops one being set without the other.
     */
    private String lat;
    private String lng;
    /**
     * Two fixed upload slots held as separate fields, distinct from the variable-length indoor
     * image list below.
     */
    private String upload0;
    private String upload1;
    /**
     * Stored as the list reference passed in, not a copy, so later changes the caller makes to
     * that list show through here.
     */
    private List<String> indoorImgArray;

    public String getCommAdd() {
        return commAdd;
    }

    public void setCommAdd(String commAdd) {
        this.commAdd = commAdd;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommPhone() {
        return commPhone;
    }

    public void setCommPhone(String commPhone) {
        this.commPhone = commPhone;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStoreSurare() {
        return storeSurare;
    }

    public void setStoreSurare(String storeSurare) {
        this.storeSurare = storeSurare;
    }

    public String getStaffCount() {
        return staffCount;
    }

    public void setStaffCount(String staffCount) {
        this.staffCount = staffCount;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public String getUserReferrer() {
        return userReferrer;
    }

    public void setUserReferrer(String userReferrer) {
        this.userReferrer = userReferrer;
    }

    public String getComPanyId() {
        return comPanyId;
    }

    public void setComPanyId(String comPanyId) {
        this.comPanyId = comPanyId;
    }

    public String getComPanyName() {
        return comPanyName;
    }

    public void setComPanyName(String comPanyName) {
        this.comPanyName = comPanyName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getUpload0() {
        return upload0;
    }

    public void setUpload0(String upload0) {
        this.upload0 = upload0;
    }

    public String getUpload1() {
        return upload1;
    }

    public void setUpload1(String upload1) {
        this.upload1 = upload1;
    }

    public void setIndoorImgArray(List<String> indoorImgArray) {
        this.indoorImgArray = indoorImgArray;
    }
}
