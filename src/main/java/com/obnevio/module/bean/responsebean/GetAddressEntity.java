/*
 * Holds an int status and a ResultBean whose LocationBean carries latitude and longitude as
 * Strings.
 */
package com.obnevio.module.bean.responsebean;

public class GetAddressEntity {

    /**
     * status is an int that reads 0 when absent, and nothing here interprets its values.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * location has no setter, so getResult().getLocation() is null unless set by reflection;
         * callers need null checks at both levels.
         */
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {

            /**
             * lat and lng are Strings, so numeric use needs Double.parseDouble, which throws on
             * null or non-numeric text.
             */
            private String lat;
            private String lng;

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
}
