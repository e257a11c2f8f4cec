/*
 * Wraps a boolean flag and a list of DataBean records, each describing one brand entry with
 * identifiers, display text, an icon and two booleans callers can change. getData returns the
 * stored list itself rather than a copy, so edits made through it change this object's list.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindInstrumentSecondEntity {

    /**
     * flag defaults to false, so a missing value reads the same as false.
     */
    private boolean flag;
    /**
     * data stays null until set, so callers must null-check it before iterating.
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

    /**
     * One brand row whose selected and frist values have setters, so they can be changed locally
     * after the row is built.
     */
    public static class DataBean {

        private String brandsName;
        private boolean selected;
        private String brandsId;
        private String typeId;
        private boolean frist;
        private String companyId;
        /**
         * brandsIntroduce and brandsIcon have getters but no setters, so outside code can fill
         * them only by reflection; otherwise they stay null.
         */
        private String brandsIntroduce;
        private String brandsIcon;

        public String getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public boolean isFrist() {
            return frist;
        }

        public void setFrist(boolean frist) {
            this.frist = frist;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getBrandsIntroduce() {
            return brandsIntroduce;
        }

        public String getBrandsIcon() {
            return brandsIcon;
        }
    }
}
