/*
 * Describes one specification model of a product: its id, up to two custom spec names and SKU
 * values, a price, and stock and order counts. Fields are set and read through plain accessors
 * with no validation or defaults.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

public class ModelData implements Serializable {
    private String modelsId;// 规格模型id
    private String modelsName1;// 自定义多规则名称1
    private String modelsName2;// 自定义多规则名称2
    private String sku1;// sku自定义
    private String sku2;// sku自定义
    private String price;// 价格模型价格
    /**
     * The stock value is kept as a String here, while repertoryCount and the order counts are
     * ints.
     */
    private String marketCount;// 商品库存值
    /**
     * Primitive int, so an unset minimum order count reads 0, which nothing here rejects.
     */
    private int minOrdercnt;
    /**
     * The field name is capitalised, but its accessors are getOrderSum and setOrderSum; the setter
     * can assign without this because the parameter is spelled orderSum.
     */
    private int OrderSum;
    private int repertoryCount;// 模型剩余库存

    public int getMinOrdercnt() {
        return minOrdercnt;
    }

    public void setMinOrdercnt(int minOrdercnt) {
        this.minOrdercnt = minOrdercnt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketCount() {
        return marketCount;
    }

    public void setMarketCount(String marketCount) {
        this.marketCount = marketCount;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public void setRepertoryCount(int repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getModelsName1() {
        return modelsName1;
    }

    public void setModelsName1(String modelsName1) {
        this.modelsName1 = modelsName1;
    }

    public String getModelsName2() {
        return modelsName2;
    }

    public void setModelsName2(String modelsName2) {
        this.modelsName2 = modelsName2;
    }

    public String getModelsId() {
        return modelsId;
    }

    public void setModelsId(String modelsId) {
        this.modelsId = modelsId;
    }

    public String getSku1() {
        return sku1;
    }

    public void setSku1(String sku1) {
        this.sku1 = sku1;
    }

    public String getSku2() {
        return sku2;
    }

    public void setSku2(String sku2) {
        this.sku2 = sku2;
    }

    public int getOrderSum() {
        return OrderSum;
    }

    public void setOrderSum(int orderSum) {
        OrderSum = orderSum;
    }
}
