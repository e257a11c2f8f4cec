/*
 * Models a catalog tree for an expandable multi-type list: each DataBean is a row that can hold
 * child rows, and logLevel alone decides both its nesting level and its view type. getLevel,
 * getItemType, isExpanded, setExpanded and getSubItems serve the adapter library's IExpandable and
 * MultiItemEntity contracts, while addSubItem, getSubItem and hasSubItem let callers build and
 * inspect the children.
 */
package com.obnevio.module.bean.responsebean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class GdEntity {

    private boolean flag;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IExpandable<DataBean>, MultiItemEntity {

        private String catalogContent;
        private String courseTitle;
        private int mPosition;
        /**
         * expanded starts false, so every row begins collapsed until setExpanded(true) is called.
         */
        private boolean expanded;
        private String dataType;
        private String logLevel;
        private String superCatalogid;
        /**
         * subItems may be null: addSubItem creates it on first use, and getSubItem and hasSubItem
         * treat null as empty.
         */
        private List<DataBean> subItems;

        public String getCatalogContent() {
            return catalogContent;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getDataType() {
            return dataType;
        }

        public String getLogLevel() {
            return logLevel;
        }

        public String getSuperCatalogid() {
            return superCatalogid;
        }

        public List<DataBean> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<DataBean> subItems) {
            this.subItems = subItems;
        }

        /**
         * Creates the ArrayList lazily on the first call; for example, three calls on a fresh row
         * leave subItems with size 3, in insertion order.
         */
        public void addSubItem(DataBean subItem) {
            if (subItems == null) {
                subItems = new ArrayList<>();
            }
            subItems.add(subItem);
        }

        /**
         * Returns null instead of throwing for any position outside 0 to size minus 1; with 3
         * children, positions 0 to 2 return rows while -1 or 3 return null.
         */
        public DataBean getSubItem(int position) {
            if (subItems != null && position >= 0 && position < subItems.size()) {
                return subItems.get(position);
            }
            return null;
        }

        /**
         * True only when subItems exists and holds at least one row, so an empty list and a null
         * list both give false.
         */
        public boolean hasSubItem() {
            return subItems != null && subItems.size() > 0;
        }

        /**
         * Maps logLevel "2" to level 1 and every other value, including null, to level 0; calling
         * "2".equals keeps a null logLevel from throwing.
         */
        @Override
        public int getLevel() {
            return "2".equals(logLevel) ? 1 : 0;
        }

        @Override
        public int getItemType() {
            // logLevel "2" entries are child rows (2), all others catalog rows (1)
            return "2".equals(logLevel) ? 2 : 1;
        }
    }
}
