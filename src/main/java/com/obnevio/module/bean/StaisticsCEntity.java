/*
 * Stores a title and reports a fixed view type for multi-type lists.
 */
package com.obnevio.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A child row of the attendance statistics list.
 */
public class StaisticsCEntity implements MultiItemEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always 1, unlike StaisticsPEntity's 0, which lets an adapter tell the two row kinds apart.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
