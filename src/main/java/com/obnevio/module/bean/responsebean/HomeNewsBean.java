/*
 * Models a response whose data is a list of groups, each pairing a message type (name and
 * description) with a list of post entries. Each entry holds a title, counters, icons and a
 * typeId. The outer flag and data list have setters, but the inner lists and most entry fields
 * have only getters, so they read as null unless their fields are filled directly. Getters return
 * the stored objects themselves, so a change made through a returned list is seen by every later
 * reader.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class HomeNewsBean {

    private boolean flag;
    /**
     * Null until set, and an empty list and null are distinct states that callers may meet.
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

        /**
         * No setter exists, so this list stays null unless filled directly; check for null before
         * iterating.
         */
        private List<DataBean.NurseblogsBean> nurseblogs;
        private MessageTypeBean messageType;

        public List<DataBean.NurseblogsBean> getNurseblogs() {
            return nurseblogs;
        }

        public MessageTypeBean getMessageType() {
            return messageType;
        }

        public static class MessageTypeBean {

            private String typeName;
            private String typeDesc;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeDesc() {
                return typeDesc;
            }
        }

        public static class NurseblogsBean {

            private String courseTitle;
            /**
             * Counts are held as strings, so numeric use needs parsing, which fails on null or
             * non-numeric text.
             */
            private String shareNumber;
            private String flowNumber;
            private String coverIcon;
            private String companyName;
            /**
             * Primitive long, so an absent value reads as 0 rather than null.
             */
            private long createDate;
            private String companyuserIcon;
            private String contentDesc;
            /**
             * Kept as a string with a setter, so an entry's type can be changed after the entry is
             * built.
             */
            private String typeId;

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getShareNumber() {
                return shareNumber;
            }

            public String getFlowNumber() {
                return flowNumber;
            }

            public String getCoverIcon() {
                return coverIcon;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getCompanyuserIcon() {
                return companyuserIcon;
            }

            public String getContentDesc() {
                return contentDesc;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }
        }
    }
}
