/*
 * Holds a response made of a boolean flag, a message string and a list of DataBean groups. Each
 * group pairs one SubtypeBean with a list of DataArrayBean items, and each item carries a list of
 * ProductModelsBean entries and a list of banner strings. Nothing here computes or checks
 * anything: every setter stores what it is given and every getter returns it unchanged. The tree
 * is therefore only as complete as the code that filled it. Lists and nested objects are held by
 * reference, so a caller that changes a list it got from a getter changes the list held by this
 * bean.
 */
package com.obnevio.module.bean.responsebean;

import java.util.ArrayList;
import java.util.List;

/**
 * Until its setters run, flag reads false and msg and data read null, so a caller reading data
 * before it is set gets null rather than an empty list.
 */
public class HomeEverydayBean2 {

    /**
     * A primitive, so an unset flag reads as false and cannot be told apart from one explicitly
     * set to false.
     */
    private boolean flag;
    private String msg;
    /**
     * Stays null until setData is called; getData then hands back that same list object, not a
     * copy.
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

    /**
     * Stores the caller's list itself, so elements the caller adds or removes afterwards show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an instance of HomeEverydayBean2; it ties one
     * SubtypeBean to the DataArrayBean items under it, and either field is null until set.
     */
    public static class DataBean {

        private SubtypeBean subtype;
        private List<DataArrayBean> dataArray;

        public SubtypeBean getSubtype() {
            return subtype;
        }

        public void setSubtype(SubtypeBean subtype) {
            // Replaces the whole SubtypeBean reference; no copy is taken, so later edits to the
            // passed object are seen here.
            this.subtype = subtype;
        }

        public List<DataArrayBean> getDataArray() {
            return dataArray;
        }

        public void setDataArray(List<DataArrayBean> dataArray) {
            this.dataArray = dataArray;
        }

        /**
         * Holds the descriptive values for one group; the String fields read null when unset,
         * while the primitive fields read 0.
         */
        public static class SubtypeBean {

            private String labelId;
            private String labelName;
            /**
             * Kept as a raw long, so any conversion to a date or display text has to happen in
             * calling code.
             */
            private long createDate;
            private String labelDesc;
            /**
             * Stored as a String rather than a boolean, so callers must compare its text, and the
             * getter returns null when nothing was set.
             */
            private String isHomeshow;
            /**
             * An int that reads 0 when unset, so a zero here does not show whether the value was
             * ever provided.
             */
            private int labelNumber;

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getLabelDesc() {
                return labelDesc;
            }

            public void setLabelDesc(String labelDesc) {
                this.labelDesc = labelDesc;
            }

            public String getIsHomeshow() {
                return isHomeshow;
            }

            public void setIsHomeshow(String isHomeshow) {
                this.isHomeshow = isHomeshow;
            }

            public int getLabelNumber() {
                return labelNumber;
            }

            public void setLabelNumber(int labelNumber) {
                this.labelNumber = labelNumber;
            }
        }

        /**
         * One item in a group; its fields are declared in several blocks mixed in among the
         * accessors, which Java allows, so the full field list runs from here down to
         * productModels.
         */
        public static class DataArrayBean {

            /**
             * Each ProductModelsBean entry below also carries its own homeshopId, and no code here
             * keeps the two values equal.
             */
            private String homeshopId;
            private String shopName;
            private String shopCode;
            /**
             * A raw long like SubtypeBean's createDate; the two are separate fields, and setting
             * one leaves the other unchanged.
             */
            private long createDate;
            private String remary;
            private String commercialCode;
            private String commercialName;
            private String commIcon;
            private String expressage;
            /**
             * An int here, while the same-named field in SearchProductEntity.DataBean is a String,
             * so values cannot be copied between the two beans without conversion.
             */
            private int expressageMoney;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getCommIcon() {
                return commIcon;
            }

            public void setCommIcon(String commIcon) {
                this.commIcon = commIcon;
            }

            /**
             * Field declarations resume after the first accessors; their position in the class
             * changes neither access nor default values.
             */
            private String expadd;
            private String typeName;
            private String typeId;
            private String homeshopState;
            private String brandsId;
            private String brandsName;
            private String labelId;
            private String labelName;
            /**
             * An int, so it can hold only whole numbers, and it reads 0 when unset;
             * SearchProductEntity.DataBean keeps the same name as a String.
             */
            private int marketPrice;
            private String pushHome;
            private String shareDesc;
            private String keyMsg;
            private String standardName;
            private String clearingDesc;
            private String propertyId;
            private String propertyName;
            /**
             * rowNumber and soldCnt are ints that default to 0, unlike the String fields here,
             * which default to null.
             */
            private int rowNumber;
            private String productDescription;
            private int soldCnt;
            /**
             * Reached through getUrl and setUrl just below, which sit ahead of the remaining field
             * declarations.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Typed as ArrayList rather than List, so setBannerImg accepts only an ArrayList;
             * SearchProductEntity.DataBean declares the same name as List<String>.
             */
            private ArrayList<String> bannerImg;
            /**
             * Null until setProductModels runs; getProductModels returns that same list object.
             */
            private List<ProductModelsBean> productModels;

            public String getHomeshopId() {
                return homeshopId;
            }

            public void setHomeshopId(String homeshopId) {
                this.homeshopId = homeshopId;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getRemary() {
                return remary;
            }

            public void setRemary(String remary) {
                this.remary = remary;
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

            public String getExpressage() {
                return expressage;
            }

            public void setExpressage(String expressage) {
                this.expressage = expressage;
            }

            public int getExpressageMoney() {
                return expressageMoney;
            }

            public void setExpressageMoney(int expressageMoney) {
                this.expressageMoney = expressageMoney;
            }

            public String getExpadd() {
                return expadd;
            }

            public void setExpadd(String expadd) {
                this.expadd = expadd;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getHomeshopState() {
                return homeshopState;
            }

            public void setHomeshopState(String homeshopState) {
                this.homeshopState = homeshopState;
            }

            public String getBrandsId() {
                return brandsId;
            }

            public void setBrandsId(String brandsId) {
                this.brandsId = brandsId;
            }

            public String getBrandsName() {
                return brandsName;
            }

            public void setBrandsName(String brandsName) {
                this.brandsName = brandsName;
            }

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getPushHome() {
                return pushHome;
            }

            public void setPushHome(String pushHome) {
                this.pushHome = pushHome;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getKeyMsg() {
                return keyMsg;
            }

            public void setKeyMsg(String keyMsg) {
                this.keyMsg = keyMsg;
            }

            public String getStandardName() {
                return standardName;
            }

            public void setStandardName(String standardName) {
                this.standardName = standardName;
            }

            public String getClearingDesc() {
                return clearingDesc;
            }

            public void setClearingDesc(String clearingDesc) {
                this.clearingDesc = clearingDesc;
            }

            public String getPropertyId() {
                return propertyId;
            }

            public void setPropertyId(String propertyId) {
                this.propertyId = propertyId;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public int getRowNumber() {
                return rowNumber;
            }

            public void setRowNumber(int rowNumber) {
                this.rowNumber = rowNumber;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public int getSoldCnt() {
                return soldCnt;
            }

            public void setSoldCnt(int soldCnt) {
                this.soldCnt = soldCnt;
            }

            public ArrayList<String> getBannerImg() {
                return bannerImg;
            }

            /**
             * Stores the caller's list itself, so later changes the caller makes to it show
             * through getBannerImg.
             */
            public void setBannerImg(ArrayList<String> bannerImg) {
                this.bannerImg = bannerImg;
            }

            public List<ProductModelsBean> getProductModels() {
                return productModels;
            }

            public void setProductModels(List<ProductModelsBean> productModels) {
                this.productModels = productModels;
            }

            /**
             * One entry under an item; most of its fields are declared at the top, while url,
             * repertoryCount and marketCount are declared further down among the accessors.
             */
            public static class ProductModelsBean {
                private String modelsId;
                private String sku;
                /**
                 * Kept separately from the parent item's homeshopId, and setting one does not
                 * update the other.
                 */
                private String homeshopId;
                private String baseModelsid;
                private String modelsidLevel;
                /**
                 * A double here but a String in SearchProductEntity's ProductModelsBean, so moving
                 * values between the two needs formatting or parsing.
                 */
                private double goldPrice;
                /**
                 * exclusivePrice and memberPrice are Strings while goldPrice is a double, so
                 * comparing these prices needs parsing first.
                 */
                private String exclusivePrice;
                private String memberPrice;
                private String modelsName;

                public String getModelsId() {
                    return modelsId;
                }

                public void setModelsId(String modelsId) {
                    this.modelsId = modelsId;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getHomeshopId() {
                    return homeshopId;
                }

                public void setHomeshopId(String homeshopId) {
                    this.homeshopId = homeshopId;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Declared after its accessors; like the other reference fields it reads null
                 * until set.
                 */
                private String url;

                public String getExclusivePrice() {
                    return exclusivePrice;
                }

                public void setExclusivePrice(String exclusivePrice) {
                    this.exclusivePrice = exclusivePrice;
                }

                public int getRepertoryCount() {
                    return repertoryCount;
                }

                public void setRepertoryCount(int repertoryCount) {
                    this.repertoryCount = repertoryCount;
                }

                /**
                 * Declared after its accessors; as an int it reads 0 when unset.
                 */
                private int repertoryCount;

                public String getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(String memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public String getModelsName() {
                    return modelsName;
                }

                public void setModelsName(String modelsName) {
                    this.modelsName = modelsName;
                }

                public int getMarketCount() {
                    return marketCount;
                }

                public void setMarketCount(int marketCount) {
                    this.marketCount = marketCount;
                }

                /**
                 * Declared after its accessors; as an int it reads 0 when unset, so a zero does
                 * not show whether a count was provided.
                 */
                private int marketCount;

                public String getBaseModelsid() {
                    return baseModelsid;
                }

                public void setBaseModelsid(String baseModelsid) {
                    this.baseModelsid = baseModelsid;
                }

                public String getModelsidLevel() {
                    return modelsidLevel;
                }

                public void setModelsidLevel(String modelsidLevel) {
                    this.modelsidLevel = modelsidLevel;
                }

                public double getGoldPrice() {
                    return goldPrice;
                }

                public void setGoldPrice(double goldPrice) {
                    this.goldPrice = goldPrice;
                }
            }
        }
    }
}
