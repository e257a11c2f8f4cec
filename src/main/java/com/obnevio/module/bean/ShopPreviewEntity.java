/*
 * Holds a response made of a success flag, a String message and one DataBean payload. The payload
 * groups a userMake string, one commercial record, a list of product entries typed by
 * GetProjectListEntity.DataBean, and a list of teacher records. Every class here is a plain
 * holder: values go in through setters and come back unchanged through getters, with no checks,
 * copies or conversions. A field that is never set stays null, or false or 0 for primitives, and
 * no call order is needed between any of the accessors.
 */
package com.obnevio.module.bean;

import com.obnevio.module.bean.responsebean.GetProjectListEntity;

import java.io.Serializable;
import java.util.List;

public class ShopPreviewEntity {

    /**
     * A single payload object rather than a list; it stays null until setData is called, so a
     * caller reaching into getData().getCommercial() must check for null first.
     */
    private DataBean data;
    /**
     * A primitive boolean, so a response that never set it reads as false, the same as an explicit
     * false.
     */
    private boolean flag;
    /**
     * Typed String here, while ShopTugEntity and TalldetailEntity in this package type msg as
     * Object.
     */
    private String msg;

    /**
     * Uses the is prefix because the field is a primitive boolean; under JavaBeans naming, tools
     * pair isFlag with setFlag.
     */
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
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload; nothing is merged with a previously set DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer ShopPreviewEntity and keeps no
     * link back to the flag or message.
     */
    public static class DataBean {

        private String userMake;
        private CommercialBean commercial;
        /**
         * Reuses the element type of GetProjectListEntity, so any field added to or removed from
         * that class changes what each product entry here can hold.
         */
        private List<GetProjectListEntity.DataBean> productDetail;
        /**
         * The list is kept by reference, because setHometeacher does not copy it, so later edits
         * to the caller's list show up here.
         */
        private List<HometeacherBean> hometeacher;

        public String getUserMake() {
            return userMake;
        }

        public void setUserMake(String userMake) {
            this.userMake = userMake;
        }

        /**
         * Returns null when no commercial record was set; nothing here builds a default.
         */
        public CommercialBean getCommercial() {
            return commercial;
        }

        public void setCommercial(CommercialBean commercial) {
            this.commercial = commercial;
        }

        /**
         * Returns null when no list was set, which callers must handle separately from an empty
         * list.
         */
        public List<GetProjectListEntity.DataBean> getProductDetail() {
            return productDetail;
        }

        public void setProductDetail(List<GetProjectListEntity.DataBean> productDetail) {
            this.productDetail = productDetail;
        }

        public List<HometeacherBean> getHometeacher() {
            return hometeacher;
        }

        public void setHometeacher(List<HometeacherBean> hometeacher) {
            this.hometeacher = hometeacher;
        }

        /**
         * The only class in this file that implements Serializable. The enclosing DataBean and
         * CommercialBean do not, so Java serialization of a DataBean would fail with
         * NotSerializableException, while a single teacher entry can be written on its own. No
         * serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
         * removing or retyping a field changes that value and makes previously serialized entries
         * fail to read back with InvalidClassException.
         */
        public static class HometeacherBean implements Serializable {

            private String homeTeacherId;
            private String teacherName;
            private String teacherPhone;
            private String teacherDesc;
            private String teacherImg;
            private String teacherCode;
            /**
             * A primitive long, unlike the String fields around it, so a missing value reads as 0
             * rather than null.
             */
            private long createDate;
            private String dataId;
            private String teacherDescimg;
            private String teacherLevel;
            private String obtainTime;
            /**
             * Held as a String like most fields here, so any numeric use needs parsing by the
             * caller, along with handling of null or non-numeric text.
             */
            private String attentionCnt;
            private String serviceQuiaty;
            private String serviceManner;
            private String serviceComfort;
            private String typeId;
            private String typeName;
            /**
             * Although the name starts with is, this is a String, so callers compare text instead
             * of testing a boolean; that is also why its getter is getIsCancel rather than
             * isCancel.
             */
            private String isCancel;
            private String serviceScope;
            private String nowAdd;
            private String affiliationInfo;
            private String defaultNumber;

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

            public String getObtainTime() {
                return obtainTime;
            }

            public void setObtainTime(String obtainTime) {
                this.obtainTime = obtainTime;
            }

            public String getAttentionCnt() {
                return attentionCnt;
            }

            public void setAttentionCnt(String attentionCnt) {
                this.attentionCnt = attentionCnt;
            }

            public String getServiceQuiaty() {
                return serviceQuiaty;
            }

            public void setServiceQuiaty(String serviceQuiaty) {
                this.serviceQuiaty = serviceQuiaty;
            }

            public String getServiceManner() {
                return serviceManner;
            }

            public void setServiceManner(String serviceManner) {
                this.serviceManner = serviceManner;
            }

            public String getServiceComfort() {
                return serviceComfort;
            }

            public void setServiceComfort(String serviceComfort) {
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

            public String getDefaultNumber() {
                return defaultNumber;
            }

            public void setDefaultNumber(String defaultNumber) {
                this.defaultNumber = defaultNumber;
            }
        }

        /**
         * Not Serializable, and held once per DataBean, while teachers and products are lists.
         * Apart from createDate and roomCount, every field is a String that is stored exactly as
         * given.
         */
        public static class CommercialBean {

            /**
             * lat and lng are kept as Strings, so any numeric use has to parse them and handle
             * null or malformed text.
             */
            private String lat;
            private String lng;
            private String commercialId;
            private String commIcon;
            private String commName;
            private String commMb;
            /**
             * A primitive long, so an unset value reads as 0.
             */
            private long createDate;
            private String commIntroduce;
            private String commPhone;
            private String commEmail;
            private String commAdd;
            private String commercialCode;
            private String addUserid;
            private String isVerify;
            private String personName;
            private String companyId;
            private String companyName;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String realname;
            /**
             * Of roomCount and staffCount, only roomCount is an int: it defaults to 0 when never
             * set, whereas staffCount is a String and defaults to null.
             */
            private int roomCount;
            private String storeSurare;
            private String staffCount;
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
             * The accessors for the last four fields appear in a different order from the field
             * declarations; member order has no effect on behaviour.
             */
            public String getStoreSurare() {
                return storeSurare;
            }

            public void setStoreSurare(String storeSurare) {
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

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }



}
