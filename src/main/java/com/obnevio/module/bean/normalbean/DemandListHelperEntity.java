package com.obnevio.module.bean.normalbean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the sectioned symptom list: a header row or an item row whose parent is its header name.
 */
public class DemandListHelperEntity extends SectionEntity {

    private String name;
    private String parent;

    public DemandListHelperEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
