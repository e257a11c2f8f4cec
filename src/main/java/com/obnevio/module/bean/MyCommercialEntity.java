/*
 * Holds a response with a list of DataBean records, a boolean flag and a msg text, and msg has
 * only a getter. Each record stores an icon, names, a phone, an email, provinceName, cityName and
 * areaName beside commAdd, a commercialId, an introduction, three count-like values and a lat and
 * lng pair. Every DataBean field has both a getter and a setter, so records can be built or edited
 * in place as well as read.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MyCommercialEntity {

    private List<DataBean> data;
    private boolean flag;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Every field starts as null, so a caller reading a record that was never filled must
         * handle null from each getter.
         */
        private String commIcon;
        private String commName;
        private String personName;
        private String commPhone;
        /**
         * provinceName, cityName and areaName are separate fields next to commAdd, and nothing
         * here joins them into one line.
         */
        private String provinceName;
        private String cityName;
        private String areaName;
        private String commAdd;
        private String commercialId;
        private String commEmail;
        private String commIntroduce;
        /**
         * storeSurare, staffCount and roomCount are kept as Strings, so a caller must parse them
         * before numeric use, and parsing fails on null or non-digit text.
         */
        private String storeSurare;
        private String staffCount;
        private String roomCount;
        /**
         * lat and lng are Strings here, unlike the double coordinates in
         * SearchAddress.LocationBean, so they need parsing, for example with Double.parseDouble,
         * before use as numbers.
         */
        private String lat;
        private String lng;

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getCommPhone() {
            return commPhone;
        }

        public void setCommPhone(String commPhone) {
            this.commPhone = commPhone;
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

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(String commercialId) {
            this.commercialId = commercialId;
        }

        public String getCommEmail() {
            return commEmail;
        }

        public void setCommEmail(String commEmail) {
            this.commEmail = commEmail;
        }

        public String getCommIntroduce() {
            return commIntroduce;
        }

        public void setCommIntroduce(String commIntroduce) {
            this.commIntroduce = commIntroduce;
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
    }
}
