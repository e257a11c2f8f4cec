/*
 * Holds the user-info reply: a flag and a list of flat user records covering profile, store,
 * invitation, role and balance fields. Every record field is a String except the int grade. Most
 * fields have both getter and setter, so app code can adjust a record after it arrives.
 * surplus_money and gradeName have only getters, so nothing here ever sets them.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user-info request; the first DataBean is the signed-in user.
 */
public class UserInfoEntity {

    /**
     * data has no initializer, so it is null until set; code reading the first record must also
     * check that the list is not empty.
     */
    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Only DataBean is Serializable, not the wrapper, so a single record can be written out on its
     * own; its fields are all String or int. No serialVersionUID is declared, so the stream id is
     * computed from the class shape: adding or removing a field makes records serialized earlier
     * unreadable.
     */
    public static class DataBean implements Serializable {

        private String iocImg;
        private String companyId;
        private String authorizationTeamid;
        private String companyName;
        private String invitationCode;
        private String commercialCode;
        private String commercialName;
        private String userId;
        /**
         * grade is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int grade;
        private String unionid;
        private String commRoleId;
        private String bangCoin;
        private String myCnt;
        /**
         * The underscore name is carried into the getter getSurplus_money, so renaming the field
         * changes what callers use and, under name-based mapping, the key it is filled from.
         */
        private String surplus_money;
        private String userName;
        private String phone;
        private String realName;
        private String gradeName;
        private String sex;

        public String getIocImg() {
            return iocImg;
        }

        public void setIocImg(String iocImg) {
            this.iocImg = iocImg;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAuthorizationTeamid() {
            return authorizationTeamid;
        }

        public void setAuthorizationTeamid(String authorizationTeamid) {
            this.authorizationTeamid = authorizationTeamid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommercialName() {
            return commercialName;
        }

        public void setCommercialName(String commercialName) {
            this.commercialName = commercialName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getCommRoleId() {
            return commRoleId;
        }

        public void setCommRoleId(String commRoleId) {
            this.commRoleId = commRoleId;
        }

        public String getBangCoin() {
            return bangCoin;
        }

        public void setBangCoin(String bangCoin) {
            this.bangCoin = bangCoin;
        }

        public String getMyCnt() {
            return myCnt;
        }

        public void setMyCnt(String myCnt) {
            this.myCnt = myCnt;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * gradeName has no setter, so changing grade through setGrade leaves gradeName as it was;
         * the two can then disagree.
         */
        public String getGradeName() {
            return gradeName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
