/*
 * Holds a boolean flag, a message and a list of DataBean holders. Each holder groups four further
 * lists of nested records: device entries, order entries, monthly usage entries and entries of the
 * ReturnEmbeBean type. Data goes in only through setters and comes out only through getters that
 * return the stored references, with no copying, checks or arithmetic. No field is shared between
 * instances and no call order is required, but every list stays null until its setter runs. The
 * outer class and DataBean do not implement Serializable, while all four innermost record types
 * do.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CountAllEntity {

    private boolean flag;
    private String msg;
    /**
     * Each element is a DataBean that itself holds lists, so reaching a record takes two steps,
     * for example getData().get(0).getOrderData().get(0). Either list may be null or empty.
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
     * A holder of four independent lists. Nothing ties their sizes or order together, so index 2
     * of orderData has no defined link to index 2 of myUserMonth.
     */
    public static class DataBean {
        private List<DeviceNumberBean> deviceNumber;
        private List<OrderDataBean> orderData;
        private List<MyUserMonthBean> myUserMonth;
        /**
         * All four lists start null, so a holder built without calling setReturnEmbe returns null
         * from getReturnEmbe, not an empty list.
         */
        private List<ReturnEmbeBean> returnEmbe;

        /**
         * Returns the stored list itself, so changes made through the result are visible in this
         * holder.
         */
        public List<OrderDataBean> getOrderData() {
            return orderData;
        }

        public void setOrderData(List<OrderDataBean> orderData) {
            this.orderData = orderData;
        }

        public List<MyUserMonthBean> getMyUserMonth() {
            return myUserMonth;
        }

        public void setMyUserMonth(List<MyUserMonthBean> myUserMonth) {
            this.myUserMonth = myUserMonth;
        }

        public List<DeviceNumberBean> getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(List<DeviceNumberBean> deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public List<ReturnEmbeBean> getReturnEmbe() {
            return returnEmbe;
        }

        public void setReturnEmbe(List<ReturnEmbeBean> returnEmbe) {
            this.returnEmbe = returnEmbe;
        }


        /**
         * Only createDate, rembMoney, rembRemark and rembType have concrete types. The five Object
         * fields accept any value and need an instanceof check before casting.
         */
        public static class ReturnEmbeBean implements Serializable {

            private long createDate;
            /**
             * A double, so a decimal amount such as 0.1 is stored as the nearest binary fraction.
             * An unset value reads 0.0.
             */
            private double rembMoney;
            private String rembRemark;
            private String rembType;
            private Object returnEmbellishId;
            private Object otherInfo;

            /**
             * Typed Object rather than boolean, so getIsSuccess may return null, a Boolean, a
             * String or any other object that was stored.
             */
            private Object isSuccess;
            private Object remark;
            private Object userId;

            public Object getReturnEmbellishId() {
                return returnEmbellishId;
            }

            public void setReturnEmbellishId(Object returnEmbellishId) {
                this.returnEmbellishId = returnEmbellishId;
            }

            public String getRembRemark() {
                return rembRemark;
            }

            public void setRembRemark(String rembRemark) {
                this.rembRemark = rembRemark;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public double getRembMoney() {
                return rembMoney;
            }

            public void setRembMoney(double rembMoney) {
                this.rembMoney = rembMoney;
            }

            public Object getIsSuccess() {
                return isSuccess;
            }

            public void setIsSuccess(Object isSuccess) {
                this.isSuccess = isSuccess;
            }

            public String getRembType() {
                return rembType;
            }

            public void setRembType(String rembType) {
                this.rembType = rembType;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getOtherInfo() {
                return otherInfo;
            }

            public void setOtherInfo(Object otherInfo) {
                this.otherInfo = otherInfo;
            }
        }

        /**
         * Serialization succeeds only if each Object field holds null or a serializable value.
         * Otherwise writeObject throws NotSerializableException.
         */
        public static class OrderDataBean implements Serializable {

            private long createDate;
            /**
             * A float keeps about seven significant decimal digits, so a money value with more
             * digits than that is rounded to the nearest representable float. An unset value reads
             * 0.0.
             */
            private float money;
            /**
             * createDate1 is an Object alongside the long createDate. The two are set separately,
             * and nothing here derives one from the other.
             */
            private Object createDate1;
            private Object remark;
            private Object orderSource;
            private Object orderType;
            private Object orderId;
            private Object userId;
            private Object shopId;
            private Object orderCode;
            /**
             * getIsSucceed returns the stored Object as is, so a caller testing it for true must
             * first check that it is a Boolean.
             */
            private Object isSucceed;

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public float getMoney() {
                return money;
            }

            public void setMoney(float money) {
                this.money = money;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getIsSucceed() {
                return isSucceed;
            }

            public void setIsSucceed(Object isSucceed) {
                this.isSucceed = isSucceed;
            }

            public Object getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(Object orderCode) {
                this.orderCode = orderCode;
            }

            public Object getCreateDate1() {
                return createDate1;
            }

            public void setCreateDate1(Object createDate1) {
                this.createDate1 = createDate1;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(Object orderSource) {
                this.orderSource = orderSource;
            }

            public Object getOrderType() {
                return orderType;
            }

            public void setOrderType(Object orderType) {
                this.orderType = orderType;
            }
        }

        public static class MyUserMonthBean implements Serializable{

            /**
             * useDate is a primitive long and useTime an int, so both read 0 when never set.
             */
            private long useDate;
            private int useTime;
            private Object deviceId;
            /**
             * howMuch is a double while moneys is an Object, so only howMuch can be summed
             * directly. moneys needs its runtime type checked first.
             */
            private double howMuch;
            private String itemName;
            /**
             * useCnt is held as a String, so arithmetic on it needs parsing first. For example,
             * Integer.parseInt("3") gives 3, and non-numeric text throws NumberFormatException.
             */
            private String useCnt;
            private Object isOpen;
            private Object originalTcnt;
            private Object moneys;
            private Object useId;
            private Object userId;

            public Object getUseId() {
                return useId;
            }

            public void setUseId(Object useId) {
                this.useId = useId;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public long getUseDate() {
                return useDate;
            }

            public void setUseDate(long useDate) {
                this.useDate = useDate;
            }

            public int getUseTime() {
                return useTime;
            }

            public void setUseTime(int useTime) {
                this.useTime = useTime;
            }

            public Object getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(Object deviceId) {
                this.deviceId = deviceId;
            }

            public double getHowMuch() {
                return howMuch;
            }

            public void setHowMuch(double howMuch) {
                this.howMuch = howMuch;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getUseCnt() {
                return useCnt;
            }

            public void setUseCnt(String useCnt) {
                this.useCnt = useCnt;
            }

            public Object getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(Object isOpen) {
                this.isOpen = isOpen;
            }

            public Object getOriginalTcnt() {
                return originalTcnt;
            }

            public void setOriginalTcnt(Object originalTcnt) {
                this.originalTcnt = originalTcnt;
            }

            public Object getMoneys() {
                return moneys;
            }

            public void setMoneys(Object moneys) {
                this.moneys = moneys;
            }
        }

        /**
         * Mixes naming styles: the accessors getCreate_time and getEquipment_code keep the
         * underscores, so bean introspection reports properties create_time and equipment_code
         * alongside equipmentName.
         */
        public static class DeviceNumberBean implements Serializable {

            /**
             * A primitive long, so an entry whose create_time was never set reads 0.
             */
            private long create_time;
            private String equipment_code;
            private String equipmentName;

            public String getEquipmentName() {
                return equipmentName;
            }

            public void setEquipmentName(String equipmentName) {
                this.equipmentName = equipmentName;
            }

            public String getEquipment_code() {
                return equipment_code;
            }

            public void setEquipment_code(String equipment_code) {
                this.equipment_code = equipment_code;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }


        }
    }
}
