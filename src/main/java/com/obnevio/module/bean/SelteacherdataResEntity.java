/*
 * Wraps a boolean flag, a message and a single DataBean that holds one teacher profile: contact
 * details, descriptive texts, location, service ratings and counters, type and state markers. Both
 * the outer class and DataBean implement Serializable, and every DataBean field is a String, int
 * or long, so the whole object can be written with Java serialization as one unit. Field
 * declarations are scattered among the accessors, which Java allows because a method can name any
 * instance field of its class wherever that field is declared.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared for either class, so the default one is computed from each
 * class's shape; changing any field alters it and breaks reading data serialized before the
 * change.
 */
public class SelteacherdataResEntity implements Serializable {

    /**
     * Primitive boolean: false when never set.
     */
    private boolean flag;
    private String msg;
    /**
     * A single DataBean, not a list; getData returns null until setData runs, so check it before
     * reading its fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The String fields default to null and the int and long fields to 0, so an unset rating such
     * as serviceQuiaty cannot be told apart from a real 0 through its getter.
     */
    public static class DataBean implements Serializable {

        private String homeTeacherId;
        private String teacherName;
        private String teacherPhone;
        private String teacherDesc;
        private String teacherImg;
        private String teacherCode;
        /**
         * isCancel and isTop are Strings, so compare them with equals against the expected text; a
         * null matches nothing.
         */
        private String isCancel;

        public String getHomeTeacherId() {
            return homeTeacherId;
        }

        public void setHomeTeacherId(String homeTeacherId) {
            this.homeTeacherId = homeTeacherId;
        }

        /**
         * createDate is a long with no unit recorded here; 0 means it was never set or was set to
         * 0.
         */
        private long createDate;
        private String dataId;
        private String teacherDescimg;
        private String teacherLevel;
        private String nowAdd;
        private String affiliationInfo;
        private int defaultNumber;
        private String isTop;
        private String talentedType;
        private String teacherProfile;
        private String jobIntend;
        private String jobExperience;
        private String teacherSex;
        private String teacherIndustry;
        private String province;
        private String city;
        /**
         * province, city and districe are three independent Strings; nothing here checks that they
         * agree or builds a combined address from them.
         */
        private String districe;

        /**
         * obtainTime's getter appears here before its field, declared further down with the other
         * counters; the order makes no difference to Java.
         */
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
         * shareCnt is a String while attentionCnt beside it is an int, so totals over both need
         * shareCnt parsed first: Integer.parseInt of the text 12 gives 12, and parseInt of null
         * throws NumberFormatException.
         */
        public String getShareCnt() {
            return shareCnt;
        }

        public void setShareCnt(String shareCnt) {
            this.shareCnt = shareCnt;
        }

        /**
         * serviceQuiaty, serviceManner and serviceComfort are int scores with no range check;
         * averaging them needs floating division, for example (4 + 5 + 4) / 3 in int arithmetic
         * gives 4, while dividing by 3.0 gives about 4.33.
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



        /**
         * The counters and ratings are declared here, after the accessors that use them.
         */
        private int obtainTime;
        private int attentionCnt;
        private String shareCnt;
        private int serviceQuiaty;
        private int serviceManner;
        private int serviceComfort;
        private String typeId;
        private String typeName;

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

        /**
         * serviceScope is declared after its own getter and setter, which Java allows; it is a
         * String and null until set.
         */
        private String serviceScope;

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

        public String getTeacherProfile() {
            return teacherProfile;
        }

        public void setTeacherProfile(String teacherProfile) {
            this.teacherProfile = teacherProfile;
        }

        public String getJobIntend() {
            return jobIntend;
        }

        public void setJobIntend(String jobIntend) {
            this.jobIntend = jobIntend;
        }

        public String getJobExperience() {
            return jobExperience;
        }

        public void setJobExperience(String jobExperience) {
            this.jobExperience = jobExperience;
        }

        public String getTeacherSex() {
            return teacherSex;
        }

        public void setTeacherSex(String teacherSex) {
            this.teacherSex = teacherSex;
        }

        public String getTeacherIndustry() {
            return teacherIndustry;
        }

        public void setTeacherIndustry(String teacherIndustry) {
            this.teacherIndustry = teacherIndustry;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrice() {
            return districe;
        }

        public void setDistrice(String districe) {
            this.districe = districe;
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

        /**
         * teacherDescimg and teacherImg are separate Strings; the class never derives one from the
         * other.
         */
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
    }
}
