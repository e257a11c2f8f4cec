/*
 * Holds a boolean flag and one DataBean whose city list gives, for each city, a name, a price, a
 * count and a check mark. Here data is a single object rather than a list, so callers reach the
 * cities through getData().getCity(), and both levels need null checks.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterCEntity {

    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public static class CityBean {

            /**
             * price and count are Strings, so they need parsing before any arithmetic.
             */
            private String price;
            private String cityName;
            private String count;
            /**
             * check has a getter but no setter, so it stays false unless set by reflection.
             */
            private boolean check;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public boolean isCheck() {
                return check;
            }
        }
    }
}
