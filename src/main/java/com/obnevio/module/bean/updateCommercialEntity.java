/*
 * Wraps one nested myCommercial holder whose fields, all strings, describe a commercial: its
 * identity and descriptive text, an address with lat and lng, province, city and area names, and
 * figures such as staffCount and roomCount. Every getter and setter passes its value through
 * unchanged, so unset fields read back as null and numeric-looking values stay text. The outer
 * class only holds and replaces that single nested instance, which stays null until setCommercial
 * runs.
 */
package com.obnevio.module.bean;

public class updateCommercialEntity {

    /**
     * commercial : {"commercialCode":"6a0b37c649ec4eba8d9f853775dbfb9c","commName":"测试商家老大","commIntroduce":"一家提供AVC服务商","commEmail":"1"}
     */

    private myCommercial commercial;

    /**
     * Returns null until setCommercial has run, so callers must check it before reading any nested
     * field.
     */
    public myCommercial getCommercial() {
        return commercial;
    }

    public void setCommercial(myCommercial commercial) {
        this.commercial = commercial;
    }

    public static class myCommercial {
        /**
         * commercialCode : 6a0b37c649ec4eba8d9f853775dbfb9c
         * commName : 测试商家老大
         * commIntroduce : 一家提供AVC服务商
         * commEmail : 1
         */

        private String commercialCode;
        private String commName;
        private String commMb;
        private String commIntroduce;
        private String commEmail;
        private String commAdd;

        /**
         * Coordinates are kept as strings. Turning them into numbers needs Double.parseDouble or
         * similar, which throws on null or non-numeric text.
         */
        private String lat;
        private String lng;

        /**
         * The province, city and area names are stored apart from commAdd, and nothing here
         * combines them.
         */
        private String provinceName;
        private String cityName;

        private String areaName;
        /**
         * storeSurare is a string like the other figures, with no unit or format enforced here.
         */
        private String storeSurare;

        /**
         * staffCount and roomCount carry counts as strings, so a value such as "12" needs parsing
         * before comparison or arithmetic.
         */
        private String staffCount;
        private String roomCount;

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

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommMb() {
            return commMb;
        }

        public void setCommMb(String commMb) {
            this.commMb = commMb;
        }

        public String getCommIntroduce() {
            return commIntroduce;
        }

        public void setCommIntroduce(String commIntroduce) {
            this.commIntroduce = commIntroduce;
        }

        public String getCommEmail() {
            return commEmail;
        }

        public void setCommEmail(String commEmail) {
            this.commEmail = commEmail;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }
    }
}
