/*
 * Holds the three text values for one photo record, a photo path plus the id and name of the
 * client it belongs to, each null until its setter is called.
 */
package com.obnevio.module.bean;

public class InsertPhotoEntity {

    private String photoPath;
    private String clientId;
    private String clientName;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
