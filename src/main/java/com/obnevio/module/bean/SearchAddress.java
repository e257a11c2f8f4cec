/*
 * Holds an address search response: an int status, a message and a list of DataBean results. Each
 * result has an address, title, province, city and a nested LocationBean of double lat and lng.
 * Unlike the other response types here, it reports an int status rather than a boolean flag.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SearchAddress {

    /**
     * status is an int, so a response that never sets it reads 0.
     */
    private int status;
    private List<DataBean> data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String address;
        private String title;
        private String province;
        private String city;
        /**
         * location has no setter and is null on a new DataBean, so the result of getLocation()
         * must be checked before reading coordinates.
         */
        private LocationBean location;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {

            /**
             * Coordinates are doubles here, so they need no parsing, and unset ones read 0.0.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
