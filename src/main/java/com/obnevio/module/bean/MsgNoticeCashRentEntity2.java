/*
 * Holds a response whose single DataBean wraps a list of NewListBean notices and an int nread, so
 * it nests one level deeper than MsgNoticeCashRentEntity. Each notice adds an icon, a newsId and a
 * likePath to the title, content, time, isNew marker and content type of the flat version. Only
 * the time, isNew, icon and newsId have setters; the rest are read through getters only.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MsgNoticeCashRentEntity2 {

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

        private List<NewListBean> newList;
        /**
         * nread is an int, so it reads 0 when never assigned, and this class gives it no setter.
         */
        private int nread;

        public List<NewListBean> getNewList() {
            return newList;
        }

        public int getNread() {
            return nread;
        }

        public static class NewListBean {

            private String newTitle;
            private String newsCont;
            /**
             * createDate is a long, so an absent value reads 0 rather than null.
             */
            private long createDate;
            private String isNew;
            private String icon;
            private String newsId;
            private String likePath;
            private String contType;

            public String getNewTitle() {
                return newTitle;
            }

            public String getNewsCont() {
                return newsCont;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getIsNew() {
                return isNew;
            }

            public void setIsNew(String isNew) {
                this.isNew = isNew;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getLikePath() {
                return likePath;
            }

            public String getContType() {
                return contType;
            }
        }
    }
}
