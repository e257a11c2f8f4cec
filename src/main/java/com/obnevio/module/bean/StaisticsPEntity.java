/*
 * Holds a title, a description, an expanded state and a lazily created list of StaisticsCEntity
 * children, serving both IExpandable and MultiItemEntity. Its lookup helpers treat a null child
 * list the same as an empty one.
 */
package com.obnevio.module.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row of the attendance statistics list; its StaisticsCEntity rows open below it.
 */
public class StaisticsPEntity implements IExpandable<StaisticsCEntity>, MultiItemEntity {

    private String title;
    private String desc;
    private boolean expanded;
    private List<StaisticsCEntity> subItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<StaisticsCEntity> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<StaisticsCEntity> subItems) {
        this.subItems = subItems;
    }

    /**
     * Creates the list on first use, so a fresh entity ends up with a one-element ArrayList. After
     * setSubItems, the caller's own list is appended to.
     */
    public void addSubItem(StaisticsCEntity subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    /**
     * Returns null instead of throwing when the list is null or the position lies outside
     * 0..size-1; with two children, position 2 or -1 both give null.
     */
    public StaisticsCEntity getSubItem(int position) {
        if (subItems != null && position >= 0 && position < subItems.size()) {
            return subItems.get(position);
        }
        return null;
    }

    public boolean hasSubItem() {
        return subItems != null && subItems.size() > 0;
    }

    /**
     * Level 0 marks the top tier for the expandable adapter.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
