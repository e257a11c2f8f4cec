/*
 * Data holder for a result with a string message, a flag and a single data object. That data
 * object pairs a pay part, holding one orderInfo string, with an order part holding the order's
 * fields. The nested classes are inner, not static, so each DataEntity belongs to an outer
 * instance, and each PayEntity or OrderEntity belongs to a DataEntity. Setters store values
 * unchecked and getters return them as stored.
 */
package com.obnevio.module.bean.responsebean;

public class FindStoreOrder_AliPayEntity {

    /**
     * A String here, unlike the Object-typed msg of the other response classes in this package.
     */
    private String msg;
    /**
     * A single object, not a list. It is null until setData runs.
     */
    private DataEntity data;
    private boolean flag;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Inner class, so creating one directly needs an outer instance, as in outer.new DataEntity().
     */
    public class DataEntity {

        private PayEntity pay;
        private OrderEntity order;

        public void setPay(PayEntity pay) {
            this.pay = pay;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public PayEntity getPay() {
            return pay;
        }

        public OrderEntity getOrder() {
            return order;
        }

        /**
         * Inner class of DataEntity, so direct creation needs a DataEntity, as in data.new
         * PayEntity().
         */
        public class PayEntity {

            /**
             * Stored and returned as an opaque string. This class neither parses nor splits it.
             */
            private String orderInfo;

            public void setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
            }

            public String getOrderInfo() {
                return orderInfo;
            }
        }

        public class OrderEntity {

            private String orderType;
            private String orderSource;
            /**
             * A double, so amounts are binary approximations. For example, 0.1 is not held
             * exactly, and sums of such values can show extra rounding digits.
             */
            private double money;
            private String orderId;
            private String orderCode;
            private String remark;
            private String shopId;
            private String userId;
            /**
             * A String rather than a boolean, so callers compare text values instead of testing
             * true or false.
             */
            private String isSucceed;
            /**
             * A String here, while the other response classes in this package keep createDate as a
             * long.
             */
            private String createDate;

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setIsSucceed(String isSucceed) {
                this.isSucceed = isSucceed;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public double getMoney() {
                return money;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getRemark() {
                return remark;
            }

            public String getShopId() {
                return shopId;
            }

            public String getUserId() {
                return userId;
            }

            public String getIsSucceed() {
                return isSucceed;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
