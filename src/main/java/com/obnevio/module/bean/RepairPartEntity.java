package com.obnevio.module.bean;

/**
 * A device part that can be chosen in a repair request: name, icon resource and part id.
 */
public class RepairPartEntity {

    private String name;
    private int img;
    private boolean select;
    private String id;

    public RepairPartEntity(String name, int img, String id) {
        this.name = name;
        this.img = img;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
