/*
 * Carries a flag and a list of rows, each with a makeTeacherid string and two long values,
 * makestateDate and makestopDate. The class holds the values as given and computes nothing from
 * them.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetWeekMakeEntity {

    private boolean flag;
    /**
     * Null until setData is called; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String makeTeacherid;
        /**
         * Both longs default to 0 when unset. Nothing here checks that makestateDate is not after
         * makestopDate, so any such check belongs to the caller.
         */
        private long makestateDate;
        private long makestopDate;

        public String getMakeTeacherid() {
            return makeTeacherid;
        }

        public void setMakeTeacherid(String makeTeacherid) {
            this.makeTeacherid = makeTeacherid;
        }

        public long getMakestateDate() {
            return makestateDate;
        }

        public void setMakestateDate(long makestateDate) {
            this.makestateDate = makestateDate;
        }

        public long getMakestopDate() {
            return makestopDate;
        }

        public void setMakestopDate(long makestopDate) {
            this.makestopDate = makestopDate;
        }
    }
}
