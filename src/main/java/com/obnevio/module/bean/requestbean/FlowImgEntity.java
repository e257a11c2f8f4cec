/*
 * Wraps a list of image records. Each DataBean holds a path, size, owning data id, name, type and
 * table name as Strings. These are the same fields as CommInPhotoEntity except the image id.
 */
package com.obnevio.module.bean.requestbean;

import java.util.List;

public class FlowImgEntity {

    /**
     * setData keeps the caller's list reference, so later changes to that list show through
     * getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String path;
        private String imgSize;
        private String dataId;
        private String imgName;
        private String imgType;
        private String tableName;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getImgSize() {
            return imgSize;
        }

        public void setImgSize(String imgSize) {
            this.imgSize = imgSize;
        }

        /**
         * dataId and tableName have setters only, so this class gives no way to read them back.
         */
        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }
    }
}
