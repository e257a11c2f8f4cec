/*
 * Models one category row that can hold child rows. It implements the adapter library's
 * IExpandable and MultiItemEntity, so an expandable list can nest rows by getLevel and
 * getSubItems, track isExpanded and choose a layout by getItemType. The typeLevel string alone
 * decides both the level and the item type, and the child list is created on the first addSubItem
 * call.
 */
package com.obnevio.module.bean.responsebean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A project category. Level "1" categories are the parents; the others hang under the
 * parent whose typeId equals their superId (addSubItem), for the expandable category lists.
 */
public class CategoryEntity implements IExpandable<CategoryEntity>, MultiItemEntity, Serializable {

    private String typeName;
    private boolean selected;
    private String typeLevel;
    private String typeId;
    private String superId;
    /**
     * Null until the first addSubItem or setSubItems call, so getSubItems can return null, while
     * hasSubItem and getSubItem handle that case.
     */
    private List<CategoryEntity> subItems;
    /**
     * Defaults to false, so each row starts as not expanded until setExpanded changes it.
     */
    private boolean expanded;
    private String commercialCode;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public List<CategoryEntity> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<CategoryEntity> subItems) {
        this.subItems = subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    /**
     * Creates the list on first use and then appends, with no check on superId or on duplicates,
     * so adding the same child twice lists it twice.
     */
    public void addSubItem(CategoryEntity subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    /**
     * Returns null instead of throwing when there is no list or the index is out of range; with
     * two children, position 1 gives the second child, while 2 or -1 give null.
     */
    public CategoryEntity getSubItem(int position) {
        if (subItems != null && position >= 0 && position < subItems.size()) {
            return subItems.get(position);
        }
        return null;
    }

    /**
     * False both when no list exists and when the list is empty.
     */
    public boolean hasSubItem() {
        return subItems != null && subItems.size() > 0;
    }

    /**
     * Any typeLevel other than "1", including null, gives level 1, and calling "1".equals keeps a
     * null typeLevel from throwing.
     */
    @Override
    public int getLevel() {
        return "1".equals(typeLevel) ? 0 : 1;
    }

    @Override
    public int getItemType() {
        // Level "1" categories are parent rows (0), all others child rows (1)
        return "1".equals(typeLevel) ? 0 : 1;
    }
}
