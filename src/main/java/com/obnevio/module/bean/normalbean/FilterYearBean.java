/*
 * Year kept as text next to a checked flag. The constructor sets both, and setters can change
 * either later.
 */
package com.obnevio.module.bean.normalbean;

/**
 * A selectable year in the yearly profit filter.
 */
public class FilterYearBean {

    /**
     * Nothing here limits how many years are checked, so a list of these can have any number
     * checked at once.
     */
    private boolean checked;
    private String year;

    public FilterYearBean(String year, boolean checked) {
        this.year = year;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
