/*
 * Mutable record of one image attachment: an image id, the owning data id and table name, and the
 * image's type, name, size and path.
 */
package com.obnevio.module.bean.requestbean;

public class CommInPhotoEntity {

    private String imgId;
    /**
     * dataId and tableName are set-only; this class exposes no getter for either.
     */
    private String dataId;
    private String tableName;
    private String imgType;
    private String imgName;
    /**
     * The size is text, so no numeric unit or limit is applied here, and an unset size is null.
     */
    private String imgSize;
    private String path;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgSize() {
        return imgSize;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
