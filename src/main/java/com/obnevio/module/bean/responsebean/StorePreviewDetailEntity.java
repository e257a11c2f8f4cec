/*
 * Holds a boolean flag, a message string and a single DataBean for one store: a CommercialBean
 * with the store's own details, two int values, a list of TeacherBean entries and four lists whose
 * element type is left open. As with the other beans, each class only stores and returns values,
 * with no checks, copies or derived values, so nulls pass straight through. None of these classes
 * implements Serializable, so writing one with Java object serialization throws
 * NotSerializableException.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

/**
 * Object fields start as null and flag as false, so a fresh instance reads as flag false with no
 * data until the setters run.
 */
public class StorePreviewDetailEntity {

    private boolean flag;
    private String msg;
    /**
     * A single DataBean, not a list as in ShoppingCarBuyGoodEntity3, so there is one store per
     * instance and getData is null until set.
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
     * Groups one store's details, two int values and several lists; each getter returns the stored
     * reference itself, so changes made through it change this object.
     */
    public static class DataBean {
        private CommercialBean commercial;
        /**
         * userMake and productDetail are primitive ints, so unset values read 0 and cannot be told
         * apart from a real zero.
         */
        private int userMake;
        private int productDetail;
        /**
         * Wildcard lists: the getters return List<?>, whose elements can only be read as Object,
         * and nothing but null can be added through that reference; the setters accept a list of
         * any element type.
         */
        private List<?> environment;
        private List<?> honour;
        /**
         * The only list here with a concrete element type, so callers can read TeacherBean fields
         * without casting.
         */
        private List<TeacherBean> teacher;
        private List<?> businessid;
        private List<?> certification;

        public CommercialBean getCommercial() {
            return commercial;
        }

        public void setCommercial(CommercialBean commercial) {
            this.commercial = commercial;
        }

        public int getUserMake() {
            return userMake;
        }

        public void setUserMake(int userMake) {
            this.userMake = userMake;
        }

        public int getProductDetail() {
            return productDetail;
        }

        public void setProductDetail(int productDetail) {
            this.productDetail = productDetail;
        }

        public List<?> getEnvironment() {
            return environment;
        }

        public void setEnvironment(List<?> environment) {
            this.environment = environment;
        }

        public List<?> getHonour() {
            return honour;
        }

        public void setHonour(List<?> honour) {
            this.honour = honour;
        }

        /**
         * Returns the live list, null until setTeacher runs, so callers iterating it must handle
         * null.
         */
        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public void setTeacher(List<TeacherBean> teacher) {
            this.teacher = teacher;
        }

        public List<?> getBusinessid() {
            return businessid;
        }

        public void setBusinessid(List<?> businessid) {
            this.businessid = businessid;
        }

        public List<?> getCertification() {
            return certification;
        }

        public void setCertification(List<?> certification) {
            this.certification = certification;
        }

        /**
         * One store's own details: name, contact and address strings, location names, two
         * coordinate strings, a creation time, counts and a verification value, each stored
         * exactly as set.
         */
        public static class CommercialBean {
            private String commIcon;
            private String commName;
            private String commMb;
            /**
             * Kept as a long rather than an int, so values past the int range fit; no unit or time
             * zone is fixed here.
             */
            private long createDate;
            private String commercialId;
            private String commIntroduce;
            private String commPhone;
            private String commEmail;
            private String commAdd;
            private String commercialCode;
            private String addUserid;
            /**
             * Verification is a String rather than a boolean, so checks must compare strings and
             * allow for null.
             */
            private String isVerify;
            private String personName;
            private String companyId;
            private String companyName;
            private String provinceName;
            private String cityName;
            private String areaName;
            /**
             * Store area and room count are ints that start at 0, while staffCount between them is
             * a String that starts as null.
             */
            private int storeSurare;
            private String staffCount;
            private int roomCount;
            /**
             * Typed Object, so callers must check the runtime type before casting.
             */
            private Object realname;
            /**
             * Coordinates are strings, so map or distance math needs a parse first, for example
             * Double.parseDouble on lat and lng, which throws on null or non-numeric text.
             */
            private String lat;
            private String lng;
            /**
             * A String rating, so numeric use needs a parse, and an unset value is null.
             */
            private String serviceStar;

            public String getCommercialId() {
                return commercialId;
            }

            public void setCommercialId(String commercialId) {
                this.commercialId = commercialId;
            }

            public String getCommIcon() {
                return commIcon;
            }

            public void setCommIcon(String commIcon) {
                this.commIcon = commIcon;
            }

            public String getCommName() {
                return commName;
            }

            public void setCommName(String commName) {
                this.commName = commName;
            }

            public String getCommMb() {
                return commMb;
            }

            public void setCommMb(String commMb) {
                this.commMb = commMb;
            }

            /**
             * Returns the raw long as stored; turning it into a date is up to the caller.
             */
            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getCommIntroduce() {
                return commIntroduce;
            }

            public void setCommIntroduce(String commIntroduce) {
                this.commIntroduce = commIntroduce;
            }

            public String getCommPhone() {
                return commPhone;
            }

            public void setCommPhone(String commPhone) {
                this.commPhone = commPhone;
            }

            public String getCommEmail() {
                return commEmail;
            }

            public void setCommEmail(String commEmail) {
                this.commEmail = commEmail;
            }

            public String getCommAdd() {
                return commAdd;
            }

            public void setCommAdd(String commAdd) {
                this.commAdd = commAdd;
            }

            public String getCommercialCode() {
                return commercialCode;
            }

            public void setCommercialCode(String commercialCode) {
                this.commercialCode = commercialCode;
            }

            public String getAddUserid() {
                return addUserid;
            }

            public void setAddUserid(String addUserid) {
                this.addUserid = addUserid;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            /**
             * Returns the stored int as is, 0 when never set.
             */
            public int getStoreSurare() {
                return storeSurare;
            }

            public void setStoreSurare(int storeSurare) {
                this.storeSurare = storeSurare;
            }

            public String getStaffCount() {
                return staffCount;
            }

            public void setStaffCount(String staffCount) {
                this.staffCount = staffCount;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public Object getRealname() {
                return realname;
            }

            public void setRealname(Object realname) {
                this.realname = realname;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getServiceStar() {
                return serviceStar;
            }

            public void setServiceStar(String serviceStar) {
                this.serviceStar = serviceStar;
            }

        }

        /**
         * One teacher entry: three int service scores, text for names, descriptions, images, level
         * and type, String values for cancel and top state, counts and a creation time.
         */
        public static class TeacherBean {
            /**
             * The three service scores are primitive ints and start at 0; nothing here limits
             * their range or combines them into a total.
             */
            private int serviceComfort;
            private int serviceManner;
            private int serviceQuiaty;
            private String teacherDesc;
            private String serviceScope;
            /**
             * isCancel and isTop are Strings rather than booleans, so checks must compare strings
             * and allow for null.
             */
            private String isCancel;
            private int attentionCnt;
            private String isTop;
            private String homeTeacherId;
            /**
             * defaultNumber and attentionCnt are ints that start at 0.
             */
            private int defaultNumber;
            private String teacherName;
            private String teacherDescimg;
            private String teacherImg;
            private String affiliationInfo;
            private String teacherLevel;
            private String talentedType;
            private String typeName;
            private String nowAdd;
            private String teacherCode;
            private String typeId;
            /**
             * Typed Object while attentionCnt beside it is an int, so callers must check the
             * runtime type before treating it as a number.
             */
            private Object shareCnt;
            /**
             * obtainTime is an int, while createDate below is a long.
             */
            private int obtainTime;
            private String dataId;
            /**
             * Kept as a long, so values past the int range fit; no unit is fixed here.
             */
            private long createDate;
            private String teacherPhone;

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
             * Returns whatever object was stored, possibly null, with no conversion.
             */
            public Object getShareCnt() {
                return shareCnt;
            }

            public void setShareCnt(Object shareCnt) {
                this.shareCnt = shareCnt;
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
}
