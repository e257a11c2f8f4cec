/*
 * Holds a boolean flag, an untyped message and a list of DataBean records, each field reached
 * through a plain getter and setter with no checks or conversions. Several record fields are
 * declared as Object, so their runtime type is whatever the caller stored, and readers must test
 * it before casting. Unset references stay null and primitives stay 0 or false. Only the nested
 * DataBean implements Serializable.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CommTookeenEntity {

    private boolean flag;
    /**
     * Typed Object, unlike the String message of sibling holders, so getMsg can return any type
     * and callers must check it with instanceof before casting.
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


    /**
     * Serializing a record works only when every Object-typed field holds a serializable value or
     * null. Any other value makes writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String addUserid;
        private String commTookeenId;
        private String commercialCode;
        /**
         * The four counters are primitive ints, so an unset count reads 0 and no value above
         * 2147483647 can be stored.
         */
        private int consumeCount;
        private long createDate;
        private int getCount;
        private String isProceed;
        /**
         * markMoney is an int while originalMoney is an Object, so the two amounts cannot be
         * compared without first checking the stored type of originalMoney.
         */
        private int markMoney;
        /**
         * openDate and overDate are primitive longs that read 0 when never set. Nothing here
         * checks that one precedes the other.
         */
        private long openDate;
        private Object originalMoney;
        private String other;
        private long overDate;
        private String projectContent;
        private String shareIcon;
        private String shareUrl;
        private String state;
        private Object templateId;
        private String tookeenName;
        private Object typeId;
        private Object typeName;
        private int useCount;
        private String useRule;

        public String getProjectContent() {
            return projectContent;
        }

        public void setProjectContent(String projectContent) {
            this.projectContent = projectContent;
        }

        public String getCommTookeenId() {
            return commTookeenId;
        }

        public void setCommTookeenId(String commTookeenId) {
            this.commTookeenId = commTookeenId;
        }

        public String getTookeenName() {
            return tookeenName;
        }

        public void setTookeenName(String tookeenName) {
            this.tookeenName = tookeenName;
        }

        public int getMarkMoney() {
            return markMoney;
        }

        public void setMarkMoney(int markMoney) {
            this.markMoney = markMoney;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        public int getConsumeCount() {
            return consumeCount;
        }

        public void setConsumeCount(int consumeCount) {
            this.consumeCount = consumeCount;
        }

        /**
         * The accessor name getGetCount keeps the field name getCount whole, so bean introspection
         * reports the property as getCount.
         */
        public int getGetCount() {
            return getCount;
        }

        public void setGetCount(int getCount) {
            this.getCount = getCount;
        }

        /**
         * isProceed is a String, so the getter uses the get prefix and returns whatever text was
         * set. No boolean parsing happens here.
         */
        public String getIsProceed() {
            return isProceed;
        }

        public void setIsProceed(String isProceed) {
            this.isProceed = isProceed;
        }

        public Object getOriginalMoney() {
            return originalMoney;
        }

        public void setOriginalMoney(Object originalMoney) {
            this.originalMoney = originalMoney;
        }

        public Object getTemplateId() {
            return templateId;
        }

        public void setTemplateId(Object templateId) {
            this.templateId = templateId;
        }

        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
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

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        /**
         * Returns whatever object was stored, possibly null. typeName and typeId are set
         * independently, and nothing keeps them consistent.
         */
        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getTypeId() {
            return typeId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public long getOpenDate() {
            return openDate;
        }

        public void setOpenDate(long openDate) {
            this.openDate = openDate;
        }

        public long getOverDate() {
            return overDate;
        }

        public void setOverDate(long overDate) {
            this.overDate = overDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
