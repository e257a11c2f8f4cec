/*
 * Holds a list-shaped result of flag, message and DataBean records, much like
 * FindTalenterHomeListEntity, but its DataBean has no jobIntend or shareCnt. Six of its fields,
 * dataId, teacherPhone, affiliationInfo, serviceScope, typeId and typeName, are typed Object, so
 * readers must check or convert their runtime type before treating them as text. Every member is a
 * private field with a plain getter and setter, with no validation or copying, and no constructor
 * is declared, so fields start as null, false or zero. Both classes implement Serializable, which
 * works only while the list and every Object field reached are serializable too.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class FindTalenterSearchEntity implements Serializable{

    private boolean flag;
    private String msg;
    /**
     * data stays null until setData is called, and getData hands back this same reference, so
     * changes made through the returned list alter this object.
     */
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
     * No serialVersionUID is declared, so the computed one changes whenever a field is added,
     * removed or retyped, and previously serialized instances then fail to read back with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private long createDate;
        /**
         * dataId is typed Object here, while FindTalenterHomeListEntity declares it as String, so
         * code moving values between the two must convert, for example with String.valueOf, which
         * yields "null" for a null value.
         */
        private Object dataId;
        private String teacherCode;
        private String teacherImg;
        private String teacherDescimg;
        private String teacherName;
        private String teacherLevel;
        private String teacherDesc;
        /**
         * teacherPhone, affiliationInfo, serviceScope, typeId and typeName share this Object
         * typing; each must hold a Serializable value, or null, for the enclosing record to
         * serialize.
         */
        private Object teacherPhone;
        private Object affiliationInfo;
        private String nowAdd;
        private String isCancel;
        private Object serviceScope;
        /**
         * The int counters and ratings read 0 when never set, so zero cannot be told apart from an
         * absent value.
         */
        private int obtainTime;
        private int attentionCnt;
        private int defaultNumber;
        private int serviceQuiaty;
        private int serviceManner;
        private int serviceComfort;
        private Object typeId;
        private Object typeName;
        /**
         * isTop and isCancel are strings rather than booleans, so tests against them compare text
         * and must allow for null.
         */
        private String isTop;
        private String talentedType;
        private String homeTeacherId;

        public String getHomeTeacherId() {
            return homeTeacherId;
        }

        public void setHomeTeacherId(String homeTeacherId) {
            this.homeTeacherId = homeTeacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Returns the object unchanged; casting it straight to String throws ClassCastException if
         * it holds a number, so String.valueOf or an instanceof check is the safer conversion.
         */
        public Object getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(Object teacherPhone) {
            this.teacherPhone = teacherPhone;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public void setTeacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public void setTeacherImg(String teacherImg) {
            this.teacherImg = teacherImg;
        }

        public String getTeacherCode() {
            return teacherCode;
        }

        public void setTeacherCode(String teacherCode) {
            this.teacherCode = teacherCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * Because the return type is Object, comparing two ids with == compares references; equals
         * must be used, and it fails across types, for example a Long and a String holding the
         * same digits are not equal.
         */
        public Object getDataId() {
            return dataId;
        }

        public void setDataId(Object dataId) {
            this.dataId = dataId;
        }

        public String getTeacherDescimg() {
            return teacherDescimg;
        }

        public void setTeacherDescimg(String teacherDescimg) {
            this.teacherDescimg = teacherDescimg;
        }

        public String getTeacherLevel() {
            return teacherLevel;
        }

        public void setTeacherLevel(String teacherLevel) {
            this.teacherLevel = teacherLevel;
        }

        public int getObtainTime() {
            return obtainTime;
        }

        public void setObtainTime(int obtainTime) {
            this.obtainTime = obtainTime;
        }

        public int getAttentionCnt() {
            return attentionCnt;
        }

        public void setAttentionCnt(int attentionCnt) {
            this.attentionCnt = attentionCnt;
        }

        public int getServiceQuiaty() {
            return serviceQuiaty;
        }

        public void setServiceQuiaty(int serviceQuiaty) {
            this.serviceQuiaty = serviceQuiaty;
        }

        public int getServiceManner() {
            return serviceManner;
        }

        public void setServiceManner(int serviceManner) {
            this.serviceManner = serviceManner;
        }

        public int getServiceComfort() {
            return serviceComfort;
        }

        public void setServiceComfort(int serviceComfort) {
            this.serviceComfort = serviceComfort;
        }

        /**
         * typeId and typeName come back untyped; code grouping records by type must convert both
         * the same way, or equal-looking values held as different types will land in different
         * groups.
         */
        public Object getTypeId() {
            return typeId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(String isCancel) {
            this.isCancel = isCancel;
        }

        public Object getServiceScope() {
            return serviceScope;
        }

        public void setServiceScope(Object serviceScope) {
            this.serviceScope = serviceScope;
        }

        public String getNowAdd() {
            return nowAdd;
        }

        public void setNowAdd(String nowAdd) {
            this.nowAdd = nowAdd;
        }

        public Object getAffiliationInfo() {
            return affiliationInfo;
        }

        public void setAffiliationInfo(Object affiliationInfo) {
            this.affiliationInfo = affiliationInfo;
        }

        public int getDefaultNumber() {
            return defaultNumber;
        }

        public void setDefaultNumber(int defaultNumber) {
            this.defaultNumber = defaultNumber;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getTalentedType() {
            return talentedType;
        }

        public void setTalentedType(String talentedType) {
            this.talentedType = talentedType;
        }
    }
}
