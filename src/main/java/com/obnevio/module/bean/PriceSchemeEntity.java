/*
 * Holds a reply of a boolean flag, a message and a data payload that groups an account-type
 * pricing record with its list of detail entries, a user record and a wireless record of three
 * strings. Each type is a plain holder: getters return fields as last set and setters store
 * arguments unchanged, with no checks, copies or defaults beyond Java's null, 0 and false. Callers
 * fill the tree through the setters and walk it top-down through the getters, checking each
 * reference for null. Every type implements Serializable, so a whole tree can go through Java
 * object serialization.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java serialization derives one
 * from each class's structure. Adding, removing or retyping a field then makes previously
 * serialized copies fail to load with InvalidClassException.
 */
public class PriceSchemeEntity implements Serializable {

    /**
     * False until set; the isFlag/setFlag pair follows the JavaBeans rule for boolean properties,
     * so introspection sees a property named flag.
     */
    private boolean flag;
    private String msg;
    /**
     * Null until setData runs, and then whatever reference was passed; the nested records below
     * are reached only through it.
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this reply. A
     * chain such as getData().getAccountType() throws NullPointerException when data was never
     * set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created on its own with new PriceSchemeEntity.DataBean() and holds
     * no link to an outer reply; each of its three references starts null.
     */
    public static class DataBean implements Serializable {

        private AccountTypeBean accountType;
        private NrbUserBean nrbUser;
        /**
         * Its type is an inner class of DataBean, so a value for it must be created from some
         * DataBean instance.
         */
        private WirelessEntity wireless;

        public AccountTypeBean getAccountType() {
            return accountType;
        }

        public void setAccountType(AccountTypeBean accountType) {
            this.accountType = accountType;
        }

        public NrbUserBean getNrbUser() {
            return nrbUser;
        }

        public void setNrbUser(NrbUserBean nrbUser) {
            this.nrbUser = nrbUser;
        }

        /**
         * Stores the given object as is; that object keeps the enclosing DataBean it was created
         * from, which need not be this one.
         */
        public void setWireless(WirelessEntity wireless) {
            this.wireless = wireless;
        }

        public WirelessEntity getWireless() {
            return wireless;
        }



        /**
         * Inner (non-static) class: each instance carries a hidden reference to the DataBean that
         * made it, so it is created as dataBean.new WirelessEntity() and cannot exist without one.
         * Because that hidden reference is a field, serializing a WirelessEntity also writes its
         * enclosing DataBean and everything that DataBean holds.
         */
        public class WirelessEntity implements Serializable{

            /**
             * The three strings are null until set and are stored exactly as given, with no format
             * check on any of them.
             */
            private String bluetoothName;
            private String addr;
            private String uuid;

            public void setBluetoothName(String bluetoothName) {
                this.bluetoothName = bluetoothName;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getBluetoothName() {
                return bluetoothName;
            }

            public String getAddr() {
                return addr;
            }

            public String getUuid() {
                return uuid;
            }
        }

        /**
         * Most fields are typed Object, so they accept any value, and a reader must test the
         * runtime type before casting; a wrong cast throws ClassCastException. For serialization,
         * each Object field's current value must itself be Serializable, otherwise
         * ObjectOutputStream.writeObject throws NotSerializableException.
         */
        public static class NrbUserBean implements Serializable {

            private Object userId;
            private Object userName;
            private Object userCode;
            private Object phone;
            private Object email;
            private Object isLose;
            private Object sex;
            private Object pwd;
            private Object createDate;
            /**
             * These three ints default to 0 when never set, so an unset value cannot be told apart
             * from a real zero.
             */
            private int myIntegral;
            private int myExperience;
            private int myCnt;
            private Object isVerify;
            /**
             * Held as a binary double, so decimal amounts are not exact: storing 0.1 + 0.2 gives
             * 0.30000000000000004, and sums or comparisons of money need rounding first.
             */
            private double surplusMoney;
            private Object realName;
            private Object iocImg;
            private Object invitationCode;
            private Object commercialCode;
            private Object grade;
            private Object isLevel;
            private Object userReferrer;
            private Object wxOpenid;
            private Object companyId;
            private Object companyName;
            private Object unionid;

            private Object authorizationTeamid;
            private Object authorizationTeamname;

            /**
             * Returns the value as Object; to treat it as text a caller can use
             * String.valueOf(getUserId()), which yields the text null when the field was never
             * set.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getUserCode() {
                return userCode;
            }

            public void setUserCode(Object userCode) {
                this.userCode = userCode;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getIsLose() {
                return isLose;
            }

            public void setIsLose(Object isLose) {
                this.isLose = isLose;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getPwd() {
                return pwd;
            }

            public void setPwd(Object pwd) {
                this.pwd = pwd;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public int getMyIntegral() {
                return myIntegral;
            }

            public void setMyIntegral(int myIntegral) {
                this.myIntegral = myIntegral;
            }

            public int getMyExperience() {
                return myExperience;
            }

            public void setMyExperience(int myExperience) {
                this.myExperience = myExperience;
            }

            public int getMyCnt() {
                return myCnt;
            }

            public void setMyCnt(int myCnt) {
                this.myCnt = myCnt;
            }

            public Object getIsVerify() {
                return isVerify;
            }

            public void setIsVerify(Object isVerify) {
                this.isVerify = isVerify;
            }

            public double getSurplusMoney() {
                return surplusMoney;
            }

            public void setSurplusMoney(double surplusMoney) {
                this.surplusMoney = surplusMoney;
            }

            public Object getRealName() {
                return realName;
            }

            public void setRealName(Object realName) {
                this.realName = realName;
            }

            public Object getIocImg() {
                return iocImg;
            }

            public void setIocImg(Object iocImg) {
                this.iocImg = iocImg;
            }

            public Object getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(Object invitationCode) {
                this.invitationCode = invitationCode;
            }

            public Object getCommercialCode() {
                return commercialCode;
            }

            public void setCommercialCode(Object commercialCode) {
                this.commercialCode = commercialCode;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public Object getIsLevel() {
                return isLevel;
            }

            public void setIsLevel(Object isLevel) {
                this.isLevel = isLevel;
            }

            public Object getUserReferrer() {
                return userReferrer;
            }

            public void setUserReferrer(Object userReferrer) {
                this.userReferrer = userReferrer;
            }

            public Object getWxOpenid() {
                return wxOpenid;
            }

            public void setWxOpenid(Object wxOpenid) {
                this.wxOpenid = wxOpenid;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getUnionid() {
                return unionid;
            }

            public void setUnionid(Object unionid) {
                this.unionid = unionid;
            }

            public Object getAuthorizationTeamid() {
                return authorizationTeamid;
            }

            public void setAuthorizationTeamid(Object authorizationTeamid) {
                this.authorizationTeamid = authorizationTeamid;
            }

            public Object getAuthorizationTeamname() {
                return authorizationTeamname;
            }

            public void setAuthorizationTeamname(Object authorizationTeamname) {
                this.authorizationTeamname = authorizationTeamname;
            }
        }

        /**
         * Static nested pricing record whose numeric fields mix double, int and long, while some
         * amount-like values are held as Strings. Each field's declared type therefore decides how
         * a reader must convert it.
         */
        public static class AccountTypeBean implements Serializable {

            private String typeId;
            private String typeCode;
            private int cnt;
            /**
             * A plain long with no conversion in this class; its unit is whatever value was passed
             * to setCreateDate, and it is 0 when never set.
             */
            private long createDate;
            private String deviceName;
            /**
             * A double, so a decimal value is stored as the nearest binary fraction; for example
             * 0.1 * 3 evaluates to 0.30000000000000004 rather than 0.3.
             */
            private double price;
            private String typeIcon;
            private String deviceTypename;
            private String isReturn;
            /**
             * Held as text, so arithmetic needs a parse first: Double.parseDouble("2.5") gives
             * 2.5, while a null value throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            private String handworkMoney;
            /**
             * Whole units only; an int cannot store a fraction such as 2.5.
             */
            private int serviceCharge;
            private String typeSubject;
            private String typeDesc;
            private String companyId;
            private String companyName;
            /**
             * These three are Strings with no meaning attached by this class, so tests compare
             * text with equals. Calling equals on one that was never set throws
             * NullPointerException, so put the known string first, as in
             * expected.equals(getIscoupon()).
             */
            private String iscoupon;
            private String issyscard;
            private String isBb;
            /**
             * An int, unlike the double price, so any fraction has to be dropped before
             * setBbPrice; for example (int) 12.9 stores 12.
             */
            private int bbPrice;
            /**
             * Null until set; the list is neither copied nor checked, so its elements may include
             * nulls.
             */
            private List<AccountDetailListBean> accountDetailList;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getTypeIcon() {
                return typeIcon;
            }

            public void setTypeIcon(String typeIcon) {
                this.typeIcon = typeIcon;
            }

            public String getDeviceTypename() {
                return deviceTypename;
            }

            public void setDeviceTypename(String deviceTypename) {
                this.deviceTypename = deviceTypename;
            }

            public String getIsReturn() {
                return isReturn;
            }

            public void setIsReturn(String isReturn) {
                this.isReturn = isReturn;
            }

            public String getHandworkMoney() {
                return handworkMoney;
            }

            public void setHandworkMoney(String handworkMoney) {
                this.handworkMoney = handworkMoney;
            }

            public int getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(int serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public String getTypeSubject() {
                return typeSubject;
            }

            public void setTypeSubject(String typeSubject) {
                this.typeSubject = typeSubject;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public void setTypeDesc(String typeDesc) {
                this.typeDesc = typeDesc;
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

            public String getIscoupon() {
                return iscoupon;
            }

            public void setIscoupon(String iscoupon) {
                this.iscoupon = iscoupon;
            }

            public String getIssyscard() {
                return issyscard;
            }

            public void setIssyscard(String issyscard) {
                this.issyscard = issyscard;
            }

            public String getIsBb() {
                return isBb;
            }

            public void setIsBb(String isBb) {
                this.isBb = isBb;
            }

            public int getBbPrice() {
                return bbPrice;
            }

            public void setBbPrice(int bbPrice) {
                this.bbPrice = bbPrice;
            }

            /**
             * Returns the stored list itself, so adding or removing through it changes this
             * record. Serializing the record needs the list's own class to be Serializable as
             * well, as ArrayList is.
             */
            public List<AccountDetailListBean> getAccountDetailList() {
                return accountDetailList;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * are seen here too.
             */
            public void setAccountDetailList(List<AccountDetailListBean> accountDetailList) {
                this.accountDetailList = accountDetailList;
            }

            /**
             * Static nested entry of the detail list; like its parent it has no logic, and every
             * reference field starts null.
             */
            public static class AccountDetailListBean implements Serializable {

                private String accoutDetailId;
                private String cardType;
                private String cardName;
                private String deviceName;
                private String deviceFlag;
                /**
                 * oncePrice is a double and onceTime an int, so a value like 1.5 fits the price
                 * but would be cut to 1 if cast into the time.
                 */
                private double oncePrice;
                private int onceTime;
                private String otherDesc;
                /**
                 * A long with no unit conversion here; it is independent of the parent record's
                 * createDate field of the same name.
                 */
                private long createDate;
                private String accountId;

                public String getAccoutDetailId() {
                    return accoutDetailId;
                }

                public void setAccoutDetailId(String accoutDetailId) {
                    this.accoutDetailId = accoutDetailId;
                }

                public String getAccountId() {
                    return accountId;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public int getOnceTime() {
                    return onceTime;
                }

                public void setOnceTime(int onceTime) {
                    this.onceTime = onceTime;
                }

                public double getOncePrice() {
                    return oncePrice;
                }

                public void setOncePrice(double oncePrice) {
                    this.oncePrice = oncePrice;
                }

                public String getOtherDesc() {
                    return otherDesc;
                }

                public void setOtherDesc(String otherDesc) {
                    this.otherDesc = otherDesc;
                }

                public String getCardType() {
                    return cardType;
                }

                public void setCardType(String cardType) {
                    this.cardType = cardType;
                }

                public String getCardName() {
                    return cardName;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                /**
                 * Distinct from AccountTypeBean.deviceName; setting one leaves the other
                 * unchanged.
                 */
                public String getDeviceName() {
                    return deviceName;
                }

                public void setDeviceName(String deviceName) {
                    this.deviceName = deviceName;
                }

                public String getDeviceFlag() {
                    return deviceFlag;
                }

                /**
                 * Stores the text as given; deviceFlag is a String, so any check on it is a text
                 * comparison made by the caller.
                 */
                public void setDeviceFlag(String deviceFlag) {
                    this.deviceFlag = deviceFlag;
                }
            }
        }
    }


}
