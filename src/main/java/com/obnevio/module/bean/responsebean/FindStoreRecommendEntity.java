/*
 * Holds one DataBean with a count, a price and a list of stores, each with a name, an address and
 * a distance. It has no flag field, so there is no status to check and callers test data for null
 * instead.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindStoreRecommendEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is an int that reads 0 when absent, while price is a String; nothing here ties
         * count to the size of list.
         */
        private int count;
        private String price;
        /**
         * list has no setter, so it stays null unless set by reflection.
         */
        private List<DataBean.ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String commName;
            private String commAdd;
            private String distance;

            public String getCommName() {
                return commName;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public String getCommAdd() {
                return commAdd;
            }

            public void setCommAdd(String commAdd) {
                this.commAdd = commAdd;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
