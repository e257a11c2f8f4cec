/*
 * Holds a list-shaped result made of a boolean flag, a message string and a list of DataBean
 * records, each carrying one profile's text fields, counters and ratings. Every member is a
 * private field with a getter and a setter, with no validation, defaults or copying, so whatever
 * code fills the object decides every value. Both the outer class and DataBean implement
 * Serializable. An instance can be written by Java serialization only while the list and every
 * shareCnt value it reaches are themselves serializable. No constructor is declared, so every
 * field starts as null, false or zero until a setter runs.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declaring Serializable here is not enough on its own: writeObject walks into data, so the List
 * implementation and each DataBean must also be serializable, or writing fails with
 * NotSerializableException.
 */
public class FindTalenterHomeListEntity implements Serializable {

    /**
     * flag starts false, and msg and data start null; nothing in this class ties them together, so
     * a true flag does not guarantee a non-null or non-empty data list.
     */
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

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing through the
     * result changes this object; the result is null until setData is called, so callers must
     * check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getData, and passing null puts the field back to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared in this class or the outer one, so Java computes one from
     * the class shape; adding, removing or retyping any field changes it, and instances written
     * before the change then fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * createDate is a primitive long, so when it is never set it reads 0, and a stored zero
         * cannot be told apart from a missing value.
         */
        private long createDate;
        private String dataId;
        private String teacherCode;
        private String teacherImg;
        private String teacherDescimg;
        private String teacherName;
        private String teacherLevel;
        private String teacherDesc;
        private String teacherPhone;
        private String affiliationInfo;
        private String nowAdd;
        /**
         * isCancel and isTop hold text rather than booleans, so callers compare string values and
         * must allow for null when the field was never set.
         */
        private String isCancel;
        private String jobIntend;
        private String serviceScope;
        /**
         * obtainTime, attentionCnt, defaultNumber and the three service ratings are primitive ints
         * that read 0 when never set, so a real zero and an absent value look the same to callers.
         */
        private int obtainTime;
        private int attentionCnt;
        /**
         * shareCnt is the only field typed Object, so its getter gives no type guarantee; when an
         * instance is serialized, the held object must also be Serializable or writeObject throws
         * NotSerializableException.
         */
        private Object shareCnt;
        private int defaultNumber;
        private int serviceQuiaty;
        private int serviceManner;
        private int serviceComfort;
        private String typeId;
        private String typeName;
        private String isTop;
        private String talentedType;
        private String homeTeacherId;

        public String getJobIntend() {
            return jobIntend;
        }

        public void setJobIntend(String jobIntend) {
            this.jobIntend = jobIntend;
        }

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

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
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

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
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

        /**
         * Returns the held object unchanged, so a caller that casts it, for example to Integer,
         * gets a ClassCastException if it actually holds a Double or a String, and a
         * NullPointerException on unboxing if it is null.
         */
        public Object getShareCnt() {
            return shareCnt;
        }

        /**
         * Accepts any object, null included, with no type check, so the type seen later by
         * getShareCnt is whatever was stored here.
         */
        public void setShareCnt(Object shareCnt) {
            this.shareCnt = shareCnt;
        }

        /**
         * Like the other rating getters, this returns the raw int with no range check, so any
         * value the setter received, negative ones included, comes back unchanged.
         */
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

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(String isCancel) {
            this.isCancel = isCancel;
        }

        public String getServiceScope() {
            return serviceScope;
        }

        public void setServiceScope(String serviceScope) {
            this.serviceScope = serviceScope;
        }

        public String getNowAdd() {
            return nowAdd;
        }

        public void setNowAdd(String nowAdd) {
            this.nowAdd = nowAdd;
        }

        public String getAffiliationInfo() {
            return affiliationInfo;
        }

        public void setAffiliationInfo(String affiliationInfo) {
            this.affiliationInfo = affiliationInfo;
        }

        public int getDefaultNumber() {
            return defaultNumber;
        }

        public void setDefaultNumber(int defaultNumber) {
            this.defaultNumber = defaultNumber;
        }

        /**
         * Returns the stored text or null; any ordering of records by this value is left to the
         * caller, since nothing in the class compares or sorts records.
         */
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
