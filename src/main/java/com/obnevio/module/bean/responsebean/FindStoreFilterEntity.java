/*
 * Builds a two-level filter tree: a top entry with a name, a selected mark and a list of cities,
 * each city with its own name, selected mark and list of area names. It has no flag field.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterEntity {

    private String name;
    /**
     * selected can be set at both levels, so an entry's mark can change independently of its
     * cities' marks.
     */
    private boolean selected;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        private boolean selected;
        /**
         * area has no setter, so it stays null unless set by reflection; callers must null-check
         * it before iterating.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
