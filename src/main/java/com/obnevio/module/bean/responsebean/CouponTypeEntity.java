/*
 * Holds a boolean flag, an untyped message and a list of DataBean records with five String fields
 * and one long timestamp, all reached through plain getters and setters with no checks. Unlike the
 * records in sibling classes, neither this holder nor its DataBean implements Serializable.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CouponTypeEntity {

    private boolean flag;
    /**
     * Typed Object, so getMsg returns whatever was stored, which may be null or any type. Check it
     * with instanceof before casting.
     */
    private Object msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String addUserid;
        private String barndDesc;
        /**
         * A primitive long, so a record whose createDate was never set reads 0.
         */
        private long createDate;
        private String couponBackground;
        private String brandTypeid;
        private String brandTypename;

        public String getBrandTypeid() {
            return brandTypeid;
        }

        public void setBrandTypeid(String brandTypeid) {
            this.brandTypeid = brandTypeid;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCouponBackground() {
            return couponBackground;
        }

        public void setCouponBackground(String couponBackground) {
            this.couponBackground = couponBackground;
        }

        /**
         * The property is barndDesc as spelled, matching the getBarndDesc and setBarndDesc pair
         * that bean introspection matches by name.
         */
        public String getBarndDesc() {
            return barndDesc;
        }

        public void setBarndDesc(String barndDesc) {
            this.barndDesc = barndDesc;
        }

        public String getBrandTypename() {
            return brandTypename;
        }

        public void setBrandTypename(String brandTypename) {
            this.brandTypename = brandTypename;
        }
    }
}
