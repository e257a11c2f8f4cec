/*
 * Builds one shop order from the take address, payment type, user phone, id and name, a commercial
 * code and a list of ShoppingListBean lines. Each line names a shop item with its sku, model name,
 * remark and quantity. The order keeps the list reference it is given rather than a copy, so later
 * changes to that list show up in the order.
 */
package com.obnevio.module.bean;

import java.util.List;

public class InsertshoporderEntity {

    private String takeAddress;
    private String payType;
    /**
     * No getter is declared for shoppingList; it is filled only through setShoppingList and stays
     * null if that is never called.
     */
    private List<ShoppingListBean> shoppingList;
    private String userPhone;
    private String userId;
    private String userName;
    private String commercialCode;

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setShoppingList(List<ShoppingListBean> shoppingList) {
        this.shoppingList = shoppingList;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    /**
     * A static nested type, so lines can be built on their own before being added to the list
     * passed to setShoppingList.
     */
    public static class ShoppingListBean {

        private String sku;
        private String remark;
        private String shopId;
        /**
         * The quantity is held as a primitive int that defaults to 0, and setShopNumber stores
         * zero or negative values unchanged.
         */
        private int shopNumber;
        private String modelsName;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(int shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getModelsName() {
            return modelsName;
        }

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }
    }
}
