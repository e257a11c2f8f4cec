/*
 * Holds a response with a flag, a String message and a list of DataBean entries. Each entry is a
 * flat set of String fields plus a long createDate. Values pass through setters and getters
 * unchanged, with no checks or copies, so unset Strings read as null and createDate as 0.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SkintypeEntity {

    private boolean flag;
    private String msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested holder for one entry. Every field except createDate is a String, so any
     * numeric or enumerated use of skinType or propertyType is left to the caller.
     */
    public static class DataBean {

        private String contrastId;
        private long createDate;
        private String propertyType;
        private String skinType;
        private String professorSuggest;
        private String synthesizeSuggest;
        private String repairSuggest;

        public String getContrastId() {
            return contrastId;
        }

        public void setContrastId(String contrastId) {
            this.contrastId = contrastId;
        }

        public String getSkinType() {
            return skinType;
        }

        public void setSkinType(String skinType) {
            this.skinType = skinType;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getProfessorSuggest() {
            return professorSuggest;
        }

        public void setProfessorSuggest(String professorSuggest) {
            this.professorSuggest = professorSuggest;
        }

        public String getRepairSuggest() {
            return repairSuggest;
        }

        public void setRepairSuggest(String repairSuggest) {
            this.repairSuggest = repairSuggest;
        }

        public String getSynthesizeSuggest() {
            return synthesizeSuggest;
        }

        public void setSynthesizeSuggest(String synthesizeSuggest) {
            this.synthesizeSuggest = synthesizeSuggest;
        }
    }
}
